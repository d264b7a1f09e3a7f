package tortevan.transforms;

import tortevan.gui.PanelCreationTools;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.transforms.weightfunctions.WeightFunctionPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Asks for the radius and weight function of the neighborhood average and installs the configured
 * transform.
 */
public class NeighborhoodAverageWindow extends JFrame {

	NetworkEnvironment ne;
	WeightFunctionPanel weightPanel;

	public NeighborhoodAverageWindow(NetworkEnvironment ne) {
		super("Neighborhood Average");
		this.ne = ne;
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		PanelCreationTools panelset = new PanelCreationTools();
		panelset.newSet("Neighborhood Average Settings");
		// The panel starts at radius 3, which averages the default networks within seconds.
		weightPanel = new WeightFunctionPanel();
		panelset.add(weightPanel);
		panelset.newLine();
		JButton setButton = new JButton("Set Transform");
		setButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setTransform();
			}
		});
		panelset.add(setButton);
		panelset.finish();

		add(panelset.getCurrentPanel());
		pack();
		setLocationRelativeTo(null);
	}

	private void setTransform() {
		ne.setTransform(new NeighborhoodAverageTransform(ne, weightPanel.getTransformRadius(),
				weightPanel.getWeightFunction()));
		dispose();
	}
}
