/*
 * Builds a Graphics Options panel with two checkboxes and a colour scheme label, and keeps them in
 * step with a NetworkEnvironment. Ticking Edges stores the flag and repaints, while ticking Show
 * Calculation only stores its flag. neChanged refreshes the colour scheme text whenever the
 * environment announces a change.
 */
package tortevan.networkenvironment;

import tortevan.gui.CustomPanel;
import tortevan.gui.PanelCreationTools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OptionsPanel implements CustomPanel, Serializable {

    NetworkEnvironment ne;
    PanelCreationTools panelset;
    JCheckBox showEdges;
    JCheckBox showAnimation;
    JLabel color;

    public OptionsPanel(NetworkEnvironment ne){
        this.ne = ne;
        panelset = new PanelCreationTools();

        color = new JLabel();
        // Reads the environment's field directly, so the label shows the colour function's
        // toString text.
        color.setText("Current Color scheme: " + ne.colorfunction);

        panelset.newSet("Graphics Options");
        // Both checkboxes start from the environment's current flags.
        showEdges = new JCheckBox("Edges", ne.getShowEdges());
        showEdges.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
                setEdges();
            }
        });
        showAnimation = new JCheckBox("Show Calculation", ne.getShowAnimation());
        showAnimation.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
                setAnimation();
            }
        });
         panelset.add(showEdges);
         panelset.strut(3);
         panelset.add(showAnimation);
         panelset.newLine();
         panelset.add(color);

         panelset.finish();
    }
    public void setEdges(){
        ne.setShowEdges(showEdges.isSelected());
        ne.pushUpdate();
    }
    /**
     * Unlike setEdges, nothing is repainted here.
     */
    public void setAnimation(){
        ne.setShowAnimation(showAnimation.isSelected());
    }

    public JPanel getPanels(){
        return panelset.getCurrentPanel();
    }

    /**
     * Runs on every announceChange, for example after setColorFunction.
     */
    public void neChanged() {

        
        color.setText("Current Color scheme: " + ne.colorfunction);
    }
    /**
     * Nothing here needs disabling during a calculation.
     */
    public void calculationRunning(){
        
    }
    public void calculationStopped(){

    }

}
