/*
 * Offers spinners for a node count and an edge length, plus a button that rebuilds the random
 * network from them. Creating a network resets the view to 0, moves the targets of the old network
 * onto the new one, and repaints. The button is disabled while a calculation runs.
 */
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

public class RandomNetworkCreationPanel implements CustomPanel, Serializable{

    /**
     * Spinner bounds: 0 to 125000 nodes starting at 10000, and edge length 0.001 to 0.1 starting
     * at 0.03 in steps of 0.001. The start values match the network that
     * RandomNetworkEnvironment's constructor builds.
     */
    private static final int MINIMUM_NODES = 0;
    private static final int MAXIMUM_NODES = 125000;
    private static final int STARTING_NODES = 10000;
    private static final double  MINIMUM_RADIUS = .001;
    private static final double  MAXIMUM_RADIUS = .1;
    private static final double  STARTING_RADIUS = .03;
    JSpinner numNodesSpin;
    JSpinner nodeRadiusSpin;
    JButton makeNetworkButton;
    RandomNetworkEnvironment randne;
    PanelCreationTools panelset;

    public RandomNetworkCreationPanel(RandomNetworkEnvironment randne){
        this.randne = randne;
        panelset = new PanelCreationTools();

        panelset.newSet("Network Settings");
        panelset.add("Number of nodes: ");
        numNodesSpin = new JSpinner(new SpinnerNumberModel(STARTING_NODES, MINIMUM_NODES, MAXIMUM_NODES, 1));

         panelset.add(numNodesSpin);
         panelset.newLine();
         panelset.add("Edge Length: ");
         nodeRadiusSpin = new JSpinner(new SpinnerNumberModel(STARTING_RADIUS, MINIMUM_RADIUS, MAXIMUM_RADIUS, .001));
         panelset.strut(33);
         panelset.add(nodeRadiusSpin);
         makeNetworkButton = new JButton("Create Ad Hoc Network");
         makeNetworkButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
                createNetwork();
            }
        });
         panelset.newLine();
         panelset.add(makeNetworkButton);
         panelset.newLine();
         panelset.finish();
    }
    private void createNetwork(){
        // An integer number model yields Integer and the double-valued model yields Double, so
        // these casts match the two spinner models.
        int numNodes = ((Integer)numNodesSpin.getValue()).intValue();
        float nodeRadius = ((Double)nodeRadiusSpin.getValue()).floatValue();
        // The view is set to 0 first, so the history entry that createNetwork logs at the current
        // view lands at index 0.
        randne.setCurrentView(0);
        // Targets are read before createNetwork swaps the network, because afterwards getNetwork
        // returns the new one.
        ArrayList<Target> oldTargets = randne.getNetwork().getTargets();
        randne.createNetwork(numNodes, nodeRadius);
        randne.addTargets(oldTargets);
        randne.pushUpdate();
    }



    public JPanel getPanels(){
        return panelset.getCurrentPanel();
    }

    public void neChanged() {
        
    }
    /**
     * Keeps a new network from being built while a calculation runs.
     */
    public void calculationRunning(){
        makeNetworkButton.setEnabled(false);
    }
    public void calculationStopped(){
        makeNetworkButton.setEnabled(true);
    }

}
