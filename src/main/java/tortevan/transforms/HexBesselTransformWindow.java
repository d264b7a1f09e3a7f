package tortevan.transforms;

import tortevan.gui.PanelCreationTools;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.transforms.weightfunctions.WeightFunctionPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

/**
 * Asks for the radius, the weight function and whether the node's own value is included, and
 * installs the configured hexagonal Bessel transform.
 */
public class HexBesselTransformWindow extends JFrame {

	NetworkEnvironment ne;
	WeightFunctionPanel weightPanel;
	JCheckBox includeBox;

	public HexBesselTransformWindow(NetworkEnvironment ne) {
		super("Hexagonal Bessel");
		this.ne = ne;
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		PanelCreationTools panelset = new PanelCreationTools();
		panelset.newSet("Hexagonal Bessel Settings");
		weightPanel = new WeightFunctionPanel();
		panelset.add(weightPanel);
		panelset.newLine();
		includeBox = new JCheckBox("Include node value", false);
		panelset.add(includeBox);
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
		ne.setTransform(new HexBesselTransform(ne, weightPanel.getTransformRadius(),
				weightPanel.getWeightFunction(), includeBox.isSelected()));
		dispose();
	}
}
