package tortevan.networkenvironment;

import tortevan.gui.CustomPanel;
import tortevan.gui.PanelCreationTools;
import tortevan.targets.Target;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * An instance of the CustomPanel class.  This panel is displayed when using
 * a HexNetworkEnvironment.  It provides the user with a button to create
 * a new hexagonal lattice network.
 *
 */
public class HexNetworkCreationPanel implements CustomPanel, Serializable {
	
	/**
	 * The range 0 to 100 in steps of 1 is an int model, so getValue returns an Integer.
	 */
	private static final int MINIMUM_ROWS = 0;
	private static final int MAXIMUM_ROWS = 100;
	/**
	 * The starting value matches the 100 rows of the environment's default network.
	 */
	private static final int STARTING_ROWS = 100;

    //JSpinner controlling how many rows the new lattice will have
	JSpinner numRowsSpin;
	
	//Button used to create new network
	JButton makeNetworkButton;

	HexNetworkEnvironment hexne;
	PanelCreationTools panelset;

	public HexNetworkCreationPanel(HexNetworkEnvironment hexne) {
		this.hexne = hexne;
		
		panelset = new PanelCreationTools();
		panelset.newSet("Network Settings");
		panelset.add("Number of rows: ");
		panelset.strut(40);
        numRowsSpin = new JSpinner(new SpinnerNumberModel(
                STARTING_ROWS, MINIMUM_ROWS, MAXIMUM_ROWS, 1));
		panelset.add(numRowsSpin);
		panelset.newLine();
		makeNetworkButton = new JButton("Create Hex Lattice");
		makeNetworkButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				createNetwork();
			}
		});
		panelset.add(makeNetworkButton);
		panelset.finish();
	}
		
    //The contents of this method will execute when the makeNetworkButton is
    //clicked
	private void createNetwork() {
        // Resets the view to 0 before the network is replaced.
        int numRows = (Integer) numRowsSpin.getValue();
        hexne.setCurrentView(0);
        // Targets must be read before createNetwork, because the new network starts with an empty
        // target list.
        ArrayList<Target> oldTargets = hexne.getNetwork().getTargets();
		hexne.createNetwork(numRows);
		// The old targets are passed on to the new network, so its nodes are hit again by the same
		// targets.
		hexne.addTargets(oldTargets);
		hexne.pushUpdate();
	}

	@Override
	public JPanel getPanels() {
		return panelset.getCurrentPanel();
	}

	@Override
	public void neChanged() {

	}

	@Override
	public void calculationRunning() {
		// Disabling the button while a calculation runs keeps the network from being replaced
		// during it.
		makeNetworkButton.setEnabled(false);
	}

	@Override
	public void calculationStopped() {
		makeNetworkButton.setEnabled(true);
	}
	
}
