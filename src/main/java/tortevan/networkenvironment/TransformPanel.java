/*
 * Controls transforms for a NetworkEnvironment. Buttons run or cancel the current transform, wipe
 * all transform results and start an Euler integration, while a label and a progress bar show the
 * transform's text and the environment's progress. neChanged pulls that text and progress from the
 * environment. calculationRunning and calculationStopped switch which buttons are usable and reset
 * the bar.
 */
package tortevan.networkenvironment;

import tortevan.gui.CustomPanel;
import tortevan.gui.PanelCreationTools;
import tortevan.transforms.EulerCalcTransform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class TransformPanel implements CustomPanel, Serializable{

    NetworkEnvironment ne;
    PanelCreationTools panelset;
    JButton doTransformButton;
    JButton cancelTransformButton;
    JButton clearResultsButton;
    JButton doEulerButton;
    JLabel currentTransformLabel;
    JProgressBar progressbar;
    JLabel progresslabel;

    public TransformPanel(NetworkEnvironment ne){
        this.ne = ne;
        panelset = new PanelCreationTools();

        panelset.newSet("Transform Controls");
        
        progressbar = new JProgressBar();
        progresslabel = new JLabel();
        panelset.add(progressbar);
        panelset.add(progresslabel);
        panelset.newLine();
        
        panelset.add(new JLabel("Current: "));
        currentTransformLabel = new JLabel("Null");
        panelset.add(currentTransformLabel);
        panelset.newLine();

        doTransformButton = new JButton("Do Transform");
        doTransformButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    doTransform();
                }
        });
        cancelTransformButton = new JButton("Cancel");
        cancelTransformButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    cancelTransform();
                    
                }
        });
        panelset.add(doTransformButton);
        panelset.add(cancelTransformButton);
        panelset.newLine();

        clearResultsButton = new JButton("Clear All Transform Results");
        clearResultsButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    clearResults();
                }
        });
        panelset.add(clearResultsButton);
        panelset.newLine();

        doEulerButton = new JButton("Begin Euler Integration");
        doEulerButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    doEulerCalc();
                }
        });
        panelset.add(doEulerButton);

        panelset.finish();
        // Fills the label and bar from the environment once every widget exists.
        neChanged();
    }
    /**
     * Creates a fresh EulerCalcTransform on each click and calls execute on it.
     */
    public void doEulerCalc(){
        EulerCalcTransform temp = new EulerCalcTransform(ne);
        temp.execute();
    }
    public void doTransform(){
        ne.doTransform();
    }
    /**
     * Acts on whatever transform the environment holds at the time of the click, which must be
     * non-null.
     */
    public void cancelTransform(){
        ne.getTransform().cancelTransform();
    }
    public void clearResults(){
        ne.clearTransformResults();
    }

    public JPanel getPanels(){
        return panelset.getCurrentPanel();
    }

    /**
     * Example: a progress of 42 sets the bar to 42 and the label to "42%"; a progress of 0 leaves
     * the label blank, so an idle bar shows no text.
     */
    public void neChanged() {

        currentTransformLabel.setText(""+ne.getTransform());
        int prog = ne.getProgress();
        progressbar.setValue(prog);
        if(prog == 0)
            progresslabel.setText("");
        else
            progresslabel.setText(prog+"%");

    }
    public void calculationRunning(){
        doTransformButton.setEnabled(false);
        // Only Cancel is enabled during a calculation, so this panel offers no way to start
        // another transform or clear results until calculationStopped runs.
        cancelTransformButton.setEnabled(true);
        clearResultsButton.setEnabled(false);
        progressbar.setValue(0);
        progresslabel.setText("");
    }
    public void calculationStopped(){
        doTransformButton.setEnabled(true);
        cancelTransformButton.setEnabled(false);
        clearResultsButton.setEnabled(true);
        // The bar and label go back to empty whether the calculation finished or was cancelled.
        progressbar.setValue(0);
        progresslabel.setText("");
    }

}
