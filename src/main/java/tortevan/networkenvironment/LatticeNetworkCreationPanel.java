package tortevan.networkenvironment;

import tortevan.gui.CustomPanel;
import tortevan.gui.PanelCreationTools;
import tortevan.targets.Target;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * An instance of the CustomPanel class.  This panel is displayed when using
 * a LatticeNetworkEnvironment.  It provides the user with a button to create
 * a new lattice network.
 *
 */

public class LatticeNetworkCreationPanel implements CustomPanel {

    /**
     * Float constants select the double SpinnerNumberModel constructor, so getValue returns a
     * Double. The minimum above zero keeps the builder's loops advancing.
     */
    private static final float MINIMUM_DIST = 0.001f;
    private static final float MAXIMUM_DIST = 0.1f;
    /**
     * The starting value matches the 0.007 default of the environment. That gives about 143 nodes
     * per row, or about 20,000 in all.
     */
    private static final float STARTING_DIST = 0.007f;
    private static final float DIST_STEP = 0.001f;

    //JSpinner controlling distance between nodes along the horizontal axis
	JSpinner horizontalSpin;
	//JSpinner controlling distance between nodes along vertical axis
	JSpinner verticalSpin;
	//JButton that creates new network when clicked
	JButton makeNetworkButton;

	LatticeNetworkEnvironment lattne;
	PanelCreationTools panelset;

	public LatticeNetworkCreationPanel(LatticeNetworkEnvironment latt) {
		lattne = latt;
		
		panelset = new PanelCreationTools();
		panelset.newSet("Network Settings");
		
		panelset.add("Horizontal Distance: ");
		horizontalSpin = new JSpinner(new SpinnerNumberModel(STARTING_DIST,
                MINIMUM_DIST, MAXIMUM_DIST, DIST_STEP));
		panelset.add(horizontalSpin);
		
		panelset.newLine();
		
		panelset.add("Vertical Distance: ");
		panelset.strut(8);
		verticalSpin = new JSpinner(new SpinnerNumberModel(STARTING_DIST,
                MINIMUM_DIST, MAXIMUM_DIST, DIST_STEP));
		panelset.add(verticalSpin);
		
		panelset.newLine();
		
		makeNetworkButton = new JButton("Create Rectangular Lattice");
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
		// The spinner holds a Double, which is narrowed to float for the builder.
		float x_separation = ((Double)horizontalSpin.getValue()).floatValue();
		float y_separation = ((Double)verticalSpin.getValue()).floatValue();
		// The view goes back to 0 first, as the new network has only its original node function.
		lattne.setCurrentView(0);
        // Targets must be read before createNetwork, because the new network starts with an empty
        // target list.
        ArrayList<Target> oldTargets = lattne.getNetwork().getTargets();
		lattne.createNetwork(x_separation, y_separation);
		// The old targets are passed on to the new network, so its nodes are hit again by the same
		// targets.
		lattne.addTargets(oldTargets);
		lattne.pushUpdate();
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
