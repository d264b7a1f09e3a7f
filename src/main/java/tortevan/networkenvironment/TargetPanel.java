/*
 * Shows the current renderer's text and two buttons that remove targets from the network.
 * neChanged rewires the second button. When the renderer's text is Zoom, it hides Clear Last and
 * turns Clear All into a zoom reset that installs a BasicRenderer; otherwise it restores both
 * buttons and the clearing action. Both buttons are disabled while a calculation runs.
 */
package tortevan.networkenvironment;

import tortevan.BasicRenderer;
import tortevan.NetworkRenderer;
import tortevan.gui.CustomPanel;
import tortevan.gui.PanelCreationTools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TargetPanel implements CustomPanel, Serializable{

    NetworkEnvironment ne;
    PanelCreationTools panelset;
    JLabel targetType;
    JButton clearLastButton;
    JButton clearAllButton;

    public TargetPanel(NetworkEnvironment ne){
        this.ne = ne;
        panelset = new PanelCreationTools();

        panelset.newSet("Targets");
        panelset.add(new JLabel("Current: "));
        targetType = new JLabel("Null");
        panelset.add(targetType);
        panelset.newLine();

        clearLastButton = new JButton("Clear Last");
        clearAllButton = new JButton("Clear All");
        // This first Clear All listener is removed by the neChanged call at the end of the
        // constructor and replaced with one that does the same thing.
        clearLastButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    removeLastTarget();
                }
        });
        clearAllButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    clearTargets();
                }
            });
        panelset.add(clearLastButton);
        panelset.strut(8);
        panelset.add(clearAllButton);
        
        panelset.finish();
        // Sets the label and button wiring for whichever renderer is current, so the environment's
        // renderer must already be set.
        neChanged();
    }
    public void removeLastTarget(){
        ne.getNetwork().removeLastTarget();
        ne.pushUpdate();
    }
    /**
     * The renderer is saved before clearing and set again afterwards; setRenderer also notifies
     * every panel, which refreshes this panel's label and buttons.
     */
    public void clearTargets(){
        NetworkRenderer renderer = ne.getRenderer();
        ne.getNetwork().clearTargets();
        ne.pushUpdate();
         ne.setRenderer(renderer);
    }

    

    public JPanel getPanels(){
        return panelset.getCurrentPanel();
    }

    public void neChanged() {
        targetType.setText(""+ ne.getRenderer());
        // The renderer is recognised by its toString text.
        if(ne.getRenderer().toString().equals("Zoom")){
            clearLastButton.setVisible(false);
            clearAllButton.setText("Reset zoom");
            // All listeners are removed before one is added, so repeated neChanged calls leave the
            // button with one action instead of piling them up.
            for(ActionListener a: clearAllButton.getActionListeners()){
                clearAllButton.removeActionListener(a);
            }
            clearAllButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    // Zoom reset: a new BasicRenderer replaces the zoom renderer, and
                    // setRenderer's change notice runs neChanged again, which restores the Clear
                    // All wiring.
                    ne.setRenderer(new BasicRenderer(ne));
                    ne.pushUpdate();
                }
            });
        }
        else{
            clearLastButton.setVisible(true);
            clearAllButton.setText("Clear All");
            for(ActionListener a: clearAllButton.getActionListeners()){
                clearAllButton.removeActionListener(a);
            }
            clearAllButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    clearTargets();
                }
            });
        }
    }
    /**
     * Stops targets from being cleared while a calculation runs.
     */
    public void calculationRunning(){
        clearLastButton.setEnabled(false);
        clearAllButton.setEnabled(false);
    }
    public void calculationStopped(){
        clearLastButton.setEnabled(true);
        clearAllButton.setEnabled(true);
    }
}
