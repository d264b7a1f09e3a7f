/*
 * Builds a Swing panel in which the user picks one of five weight-function shapes by tab and sets
 * a transform radius with a spinner. Each shape except Flat has sliders for its parameters. A
 * read-only text field shows each slider's scaled value, and a PlotPanel draws the curve. A slider
 * change rebuilds that tab's function and sends it to that tab's plot, along with the current
 * radius. A radius change redraws every plot. getWeightFunction turns the selected tab's current
 * slider positions into a new WeightFunction object.
 */
package tortevan.transforms.weightfunctions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This panel shows parameters for weight functions in tabs.
 */
public class WeightFunctionPanel extends JPanel implements Serializable{

    /**
     * All components and listeners are built in initComponents. No plot receives parameters during
     * construction, because no listener is attached until its component already holds its start
     * value.
     */
    public WeightFunctionPanel(){
        initComponents();
    }
    
    /**
     * The int is autoboxed to Integer, which keeps getTransformRadius's cast valid.
     * SpinnerNumberModel fires a change only when the new value differs from the old one. A
     * different radius therefore runs radiusSpinnerStateChanged and redraws all four plots, while
     * setting the same radius does nothing.
     */
    public void setTransformRadius(int radius){
        radiusSpinner.setValue(radius);
    }
    
    /**
     * The spinner model is built with Integer value, minimum and step, so the arrow buttons keep
     * producing Integer values and this cast holds. Unboxing cannot meet null, because
     * SpinnerNumberModel refuses a null value.
     */
    public int getTransformRadius(){
        return (Integer)radiusSpinner.getValue();
    }
    
    /**
     * Maps the selected tab index to a new function object, following the order in which
     * initComponents adds the tabs: 0 Flat, 1 Raised Cosine, 2 Power Law, 3 Linear, 4 Cosine.
     * Reordering or inserting tabs there means updating these indices too. Every branch except
     * Flat goes through a getter that also rewrites that tab's text fields, so calling this also
     * refreshes what the user sees.
     */
    public WeightFunction getWeightFunction(){
        
        // JTabbedPane reports -1 when no tab is selected.
        int panelNum = functionTabs.getSelectedIndex();
        if (panelNum == 0)
        {
            
            // The flat shape has no sliders, so it needs no parameters.
            return new FlatWeightFunction();
        }
        if (panelNum == 1)
        {
            return getRaisedCosineFunction();
        }
        if (panelNum == 2)
        {
            return getPowerLawFunction();
        }
        if (panelNum == 3)
        {
            return getLinearFunction();
        }
        if (panelNum == 4)
        {
            return getCosineFunction();
        }
        // Reached only for an index outside 0 to 4. Since exactly five tabs are added, that is the
        // -1 case, and the caller gets null.
        return null;
    }
    
    /**
     * For each tab in turn, this sets the formula text, sets up the fields and sliders, gives the
     * plot a border and preferred size, lays out the tab and adds it. It then sets up the radius
     * spinner and lays out the outer panel. The tab order here fixes the indices used by
     * getWeightFunction.
     */
    private void initComponents() {
        functionTabs = new JTabbedPane();
        flatPanel = new JPanel();
        flatFormulaLabel = new JLabel();
        raisedCosinePanel = new JPanel();
        raisedCosineFormulaLabel = new JLabel();
        centerLabel = new JLabel();
        centerField = new JTextField();
        spreadLabel = new JLabel();
        spreadField = new JTextField();
        centerSlider = new JSlider();
        spreadSlider = new JSlider();
        raisedCosinePlot = new PlotPanel();
        powerLawPanel = new JPanel();
        powerLawFormulaLabel = new JLabel();
        offsetLabel = new JLabel();
        offsetField = new JTextField();
        coefficientLabel = new JLabel();
        coefficientField = new JTextField();
        exponentLabel = new JLabel();
        exponentField = new JTextField();
        offsetSlider = new JSlider();
        coefficientSlider = new JSlider();
        exponentSlider = new JSlider();
        powerLawPlot = new PlotPanel();
        linearPanel = new JPanel();
        linearFormulaLabel = new JLabel();
        slopeLabel = new JLabel();
        slopeField = new JTextField();
        interceptLabel = new JLabel();
        interceptField = new JTextField();
        slopeSlider = new JSlider();
        interceptSlider = new JSlider();
        linearPlot = new PlotPanel();
        cosinePanel = new JPanel();
        cosineFormulaLabel = new JLabel();
        frequencyLabel = new JLabel();
        frequencyField = new JTextField();
        frequencySlider = new JSlider();
        cosinePlot = new PlotPanel();
        radiusLabel = new JLabel();
        radiusSpinner = new JSpinner();

        // The flat tab has only this formula label, with no sliders, fields or plot.
        flatFormulaLabel.setText("f(x) = 1");

        // The flat tab's layout holds just the formula label in its top-left corner.
        GroupLayout flatPanelLayout = new GroupLayout(flatPanel);
        flatPanel.setLayout(flatPanelLayout);
        // The trailing container gap has a preferred size of 476 and an unbounded maximum, so it
        // takes all extra width and keeps the label at the left.
        flatPanelLayout.setHorizontalGroup(
            flatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(flatPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(flatFormulaLabel)
                .addContainerGap(476, Short.MAX_VALUE))
        );
        // The unbounded gap below the label likewise takes the extra height and keeps the label at
        // the top.
        flatPanelLayout.setVerticalGroup(
            flatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(flatPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(flatFormulaLabel)
                .addContainerGap(219, Short.MAX_VALUE))
        );
        // The flat tab becomes index 0.
        functionTabs.addTab("Flat", flatPanel);

        // This label only describes the shape. It plays no part in computing u or s.
        raisedCosineFormulaLabel.setText("Support: [u-s,u+s]. Centered at x = u, with f(u) = 1/s");

        centerLabel.setText("u:");

        // The field is read-only, so it only shows values that getRaisedCosineFunction writes. The
        // starting text "20" equals the value from the default slider position of 100, which is
        // 100 * 100 / 500. After the first update it reads "20.0", because a float is turned into
        // a string.
        centerField.setEditable(false);
        centerField.setText("20");
        centerField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                centerFieldActionPerformed(evt);
            }
        });

        spreadLabel.setText("s:");

        spreadField.setEditable(false);
        spreadField.setText("20");

        // The maximum must be set before the value. A new JSlider has a maximum of 100, and its
        // bounded range model would clamp 100 to itself but would clamp 180 or 350 down to 100.
        // The minimum stays at 0, so u can reach 0.
        centerSlider.setMaximum(500);
        centerSlider.setValue(100);
        centerSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                centerSliderStateChanged(evt);
            }
        });

        // This uses the same 0 to 500 scale and default of 100 as centerSlider, so s also starts
        // at 20 and can fall to 0 at the left end.
        spreadSlider.setMaximum(500);
        spreadSlider.setValue(100);
        spreadSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                spreadSliderStateChanged(evt);
            }
        });

        // Each of the four plots gets an etched border to frame the drawing area.
        raisedCosinePlot.setBorder(BorderFactory.createEtchedBorder());

        // The plot holds no child components. Its layout has only a gap of preferred size 420 by
        // 144, which gives the empty panel a preferred size while still letting it grow.
        GroupLayout raisedCosinePlotLayout = new GroupLayout(raisedCosinePlot);
        raisedCosinePlot.setLayout(raisedCosinePlotLayout);
        raisedCosinePlotLayout.setHorizontalGroup(
            raisedCosinePlotLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 420, Short.MAX_VALUE)
        );
        raisedCosinePlotLayout.setVerticalGroup(
            raisedCosinePlotLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 144, Short.MAX_VALUE)
        );

        // The formula label sits on top. Below it, the u and s label-field pairs form a column,
        // with the two sliders in a column to their right. The plot sits on a separate
        // right-aligned row beneath, pushed right by a gap of preferred size 90.
        GroupLayout raisedCosinePanelLayout = new GroupLayout(raisedCosinePanel);
        raisedCosinePanel.setLayout(raisedCosinePanelLayout);
        raisedCosinePanelLayout.setHorizontalGroup(
            raisedCosinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(raisedCosinePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(raisedCosinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(raisedCosineFormulaLabel)
                    .addGroup(raisedCosinePanelLayout.createSequentialGroup()
                        .addGroup(raisedCosinePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addGroup(GroupLayout.Alignment.LEADING, raisedCosinePanelLayout.createSequentialGroup()
                                .addComponent(spreadLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(spreadField))
                            .addGroup(GroupLayout.Alignment.LEADING, raisedCosinePanelLayout.createSequentialGroup()
                                .addComponent(centerLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(centerField, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(raisedCosinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(centerSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(spreadSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(252, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, raisedCosinePanelLayout.createSequentialGroup()
                .addContainerGap(90, Short.MAX_VALUE)
                .addComponent(raisedCosinePlot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The label-field rows and the center slider start together. The spread slider sits in a
        // separate branch 30 pixels lower, so that it lines up roughly with the s row. The plot
        // comes after an unrelated gap.
        raisedCosinePanelLayout.setVerticalGroup(
            raisedCosinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, raisedCosinePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(raisedCosineFormulaLabel)
                .addGroup(raisedCosinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(raisedCosinePanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(raisedCosinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(raisedCosinePanelLayout.createSequentialGroup()
                                .addGroup(raisedCosinePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(centerLabel)
                                    .addComponent(centerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(raisedCosinePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(spreadLabel)
                                    .addComponent(spreadField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(centerSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(raisedCosinePanelLayout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addComponent(spreadSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(raisedCosinePlot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The raised cosine tab becomes index 1.
        functionTabs.addTab("Raised Cosine", raisedCosinePanel);

        // The label shows the formula only. The values of a, c and k come from the sliders through
        // getPowerLawFunction.
        powerLawFormulaLabel.setText("f(x) = 1/(a+c*x)^k");

        offsetLabel.setText("a:");

        // This field and the next two are read-only, so they only show values written by
        // getPowerLawFunction.
        offsetField.setEditable(false);
        offsetField.setText("0.36");
        offsetField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                offsetFieldActionPerformed(evt);
            }
        });

        coefficientLabel.setText("c:");

        coefficientField.setEditable(false);
        coefficientField.setText("0.07");
        coefficientField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                coefficientFieldActionPerformed(evt);
            }
        });

        exponentLabel.setText("k:");

        exponentField.setEditable(false);
        exponentField.setText("1.0");
        exponentField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exponentFieldActionPerformed(evt);
            }
        });

        // The maximum is set first, then the minimum, then the value, so that 180 lies inside 1 to
        // 500 when it is set and is not clamped.
        offsetSlider.setMaximum(500);
        offsetSlider.setMinimum(1);
        offsetSlider.setValue(180);
        offsetSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                offsetSliderStateChanged(evt);
            }
        });

        // c runs from 0 to 1 across this slider, because the minimum stays at the default 0.
        coefficientSlider.setMaximum(500);
        coefficientSlider.setValue(35);
        coefficientSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                coefficientSliderStateChanged(evt);
            }
        });

        // The starting value equals the maximum, so k starts at the top of its range.
        exponentSlider.setMaximum(500);
        exponentSlider.setValue(500);
        exponentSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                exponentSliderStateChanged(evt);
            }
        });

        powerLawPlot.setBorder(BorderFactory.createEtchedBorder());

        // As with the other plots, a single gap of preferred size 369 by 119 gives the empty plot
        // panel a size.
        GroupLayout powerLawPlotLayout = new GroupLayout(powerLawPlot);
        powerLawPlot.setLayout(powerLawPlotLayout);
        powerLawPlotLayout.setHorizontalGroup(
            powerLawPlotLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 369, Short.MAX_VALUE)
        );
        powerLawPlotLayout.setVerticalGroup(
            powerLawPlotLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 119, Short.MAX_VALUE)
        );

        // The formula label and the a label share the first row. The c and k labels sit below in
        // the same column, and fields and sliders form the next two columns. The plot takes a
        // separate right-aligned row.
        GroupLayout powerLawPanelLayout = new GroupLayout(powerLawPanel);
        powerLawPanel.setLayout(powerLawPanelLayout);
        powerLawPanelLayout.setHorizontalGroup(
            powerLawPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(powerLawPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(powerLawPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(powerLawPanelLayout.createSequentialGroup()
                        .addComponent(powerLawFormulaLabel)
                        .addGap(18, 18, 18)
                        .addComponent(offsetLabel))
                    .addGroup(powerLawPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(exponentLabel)
                        .addComponent(coefficientLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(powerLawPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(exponentField)
                    .addComponent(coefficientField)
                    .addComponent(offsetField, GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(powerLawPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(exponentSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(coefficientSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(offsetSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(142, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, powerLawPanelLayout.createSequentialGroup()
                .addContainerGap(141, Short.MAX_VALUE)
                .addComponent(powerLawPlot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The three label-field rows and the three sliders are stacked side by side as parallel
        // columns. The plot follows after an 18-pixel gap and may stretch vertically to fill the
        // tab.
        powerLawPanelLayout.setVerticalGroup(
            powerLawPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(powerLawPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(powerLawPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(powerLawPanelLayout.createSequentialGroup()
                        .addGroup(powerLawPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(powerLawFormulaLabel)
                            .addComponent(offsetLabel)
                            .addComponent(offsetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(powerLawPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(coefficientLabel)
                            .addComponent(coefficientField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(powerLawPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exponentLabel)
                            .addComponent(exponentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(powerLawPanelLayout.createSequentialGroup()
                        .addComponent(offsetSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(coefficientSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exponentSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addComponent(powerLawPlot, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The power law tab becomes index 2.
        functionTabs.addTab("Power Law", powerLawPanel);

        // The label shows the formula only. The values of a and b come from the sliders through
        // getLinearFunction.
        linearFormulaLabel.setText("f(x) = ax+ b");

        slopeLabel.setText("a:");

        // Read-only. The text "-0.11" matches the default slider position, as traced in
        // getLinearFunction.
        slopeField.setEditable(false);
        slopeField.setText("-0.11");
        slopeField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                slopeFieldActionPerformed(evt);
            }
        });

        interceptLabel.setText("b:");

        interceptField.setEditable(false);
        interceptField.setText("7.0");

        // Setting the maximum to 500 before the value keeps 55 from being clamped. The minimum of
        // 0 gives a slope of 0 at the left end, and 500 gives -1 at the right end.
        slopeSlider.setMaximum(500);
        slopeSlider.setValue(55);
        slopeSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                slopeSliderStateChanged(evt);
            }
        });

        // 350 of 500 is the default. It is set after the maximum so it is not clamped to the old
        // maximum of 100.
        interceptSlider.setMaximum(500);
        interceptSlider.setValue(350);
        interceptSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                interceptSliderStateChanged(evt);
            }
        });

        // The plot's inner layout below gives it a preferred size of 421 by 160.
        linearPlot.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout linearPlotLayout = new GroupLayout(linearPlot);
        linearPlot.setLayout(linearPlotLayout);
        linearPlotLayout.setHorizontalGroup(
            linearPlotLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 421, Short.MAX_VALUE)
        );
        linearPlotLayout.setVerticalGroup(
            linearPlotLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );

        // The formula label sits at the left. To its right, the field rows and sliders sit above a
        // plot that stretches to the right edge. A fixed 170-pixel gap follows the slider column.
        GroupLayout linearPanelLayout = new GroupLayout(linearPanel);
        linearPanel.setLayout(linearPanelLayout);
        linearPanelLayout.setHorizontalGroup(
            linearPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(linearPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(linearFormulaLabel)
                .addGap(18, 18, 18)
                .addGroup(linearPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, linearPanelLayout.createSequentialGroup()
                        .addComponent(linearPlot, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(linearPanelLayout.createSequentialGroup()
                        .addGroup(linearPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(linearPanelLayout.createSequentialGroup()
                                .addComponent(interceptLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(interceptField))
                            .addGroup(linearPanelLayout.createSequentialGroup()
                                .addComponent(slopeLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(slopeField, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(linearPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(interceptSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(slopeSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(170, 170, 170))))
        );
        // The a and b rows and the two sliders stack as parallel columns. The plot fills the
        // remaining height below them.
        linearPanelLayout.setVerticalGroup(
            linearPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(linearPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(linearPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(linearPanelLayout.createSequentialGroup()
                        .addGroup(linearPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(linearFormulaLabel)
                            .addComponent(slopeLabel)
                            .addComponent(slopeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(linearPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(interceptLabel)
                            .addComponent(interceptField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(linearPanelLayout.createSequentialGroup()
                        .addComponent(slopeSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(interceptSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(linearPlot, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The linear tab becomes index 3.
        functionTabs.addTab("Linear", linearPanel);

        // The label shows the formula only. The value of a comes from frequencySlider through
        // getCosineFunction.
        cosineFormulaLabel.setText("f(x) = Cos(a*x)");

        frequencyLabel.setText("a:");

        // Read-only. It only shows the value written by getCosineFunction, starting at "0.5".
        frequencyField.setEditable(false);
        frequencyField.setText("0.5");

        // The maximum is raised to 500 before the value 250 is set, so the value is not clamped.
        // The minimum stays at 0, so a spans 0 to 1.
        frequencySlider.setMaximum(500);
        frequencySlider.setValue(250);
        frequencySlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                frequencySliderStateChanged(evt);
            }
        });

        cosinePlot.setBorder(BorderFactory.createEtchedBorder());

        // The plot gets a preferred size of 392 by 171 from a single gap.
        GroupLayout cosinePlotLayout = new GroupLayout(cosinePlot);
        cosinePlot.setLayout(cosinePlotLayout);
        cosinePlotLayout.setHorizontalGroup(
            cosinePlotLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 392, Short.MAX_VALUE)
        );
        cosinePlotLayout.setVerticalGroup(
            cosinePlotLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 171, Short.MAX_VALUE)
        );

        // The formula, the a label and the field sit in one row with the slider. The plot, which
        // can stretch horizontally, shares the column that starts at the field.
        GroupLayout cosinePanelLayout = new GroupLayout(cosinePanel);
        cosinePanel.setLayout(cosinePanelLayout);
        cosinePanelLayout.setHorizontalGroup(
            cosinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(cosinePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(cosineFormulaLabel)
                .addGap(18, 18, 18)
                .addComponent(frequencyLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(cosinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cosinePlot, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(cosinePanelLayout.createSequentialGroup()
                        .addComponent(frequencyField, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(frequencySlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The plot sits below a gap of at least 24 pixels that can grow, so extra height goes
        // above the plot rather than into it.
        cosinePanelLayout.setVerticalGroup(
            cosinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(cosinePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(cosinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(cosinePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(cosineFormulaLabel)
                        .addComponent(frequencyLabel)
                        .addComponent(frequencyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(frequencySlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 24, Short.MAX_VALUE)
                .addComponent(cosinePlot, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The cosine tab becomes index 4, the last index that getWeightFunction handles.
        functionTabs.addTab("Cosine", cosinePanel);

        radiusLabel.setText("Transform Radius: ");

        // The model starts at 3, with a minimum of 0, no maximum (null) and a step of 1. The
        // radius is therefore a whole number of 0 or more when changed through the arrows.
        radiusSpinner.setModel(new SpinnerNumberModel(Integer.valueOf(3), Integer.valueOf(0), null, Integer.valueOf(1)));
        // The listener is attached after the model is set, so installing the model does not redraw
        // the plots during construction.
        radiusSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                radiusSpinnerStateChanged(evt);
            }
        });

        // The radius label and spinner form a row above the tab pane. The tab pane takes the full
        // width with a preferred width of 529.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(functionTabs, GroupLayout.DEFAULT_SIZE, 529, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(radiusLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(radiusSpinner, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The tab pane has a fixed height of 272. The gap above it, of preferred size 14 and
        // unbounded, takes any extra height, so the radius row stays at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(radiusLabel)
                    .addComponent(radiusSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 14, Short.MAX_VALUE)
                .addComponent(functionTabs, GroupLayout.PREFERRED_SIZE, 272, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }

    
    private void centerFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * Moving u redraws only the raised cosine plot and rewrites its fields.
     */
    private void centerSliderStateChanged(ChangeEvent evt) {
        setUpRaisedCosinePanel();
    }
    
    /**
     * Scales each slider from 0 to 500 onto 0 to 100. For example, a position of 250 gives 100 *
     * 250 / 500 = 50.0. Both u and s reach 0 at the left end, because neither slider raises its
     * minimum. Writing the field text here means any call, whether from a slider handler or from
     * getWeightFunction, keeps the display in step with the returned function.
     */
    private WeightFunction getRaisedCosineFunction(){
    
        // The float literal 100f makes the multiplication and the division float arithmetic. With
        // int arithmetic, 100 * 1 / 500 would truncate to 0 instead of giving 0.2.
        float u = 100f * centerSlider.getValue() / centerSlider.getMaximum();
        centerField.setText(""+u);
        float s = 100f * spreadSlider.getValue() / spreadSlider.getMaximum();
        spreadField.setText(""+s);
        return new RaisedCosFunction(u,s);
    
    }
    
    /**
     * Reads the current radius, builds a fresh function from the slider positions and hands both
     * to the plot. repaint only asks Swing to schedule a redraw, so the plot must already hold the
     * new parameters when it paints.
     */
    private void setUpRaisedCosinePanel() {
        int maxRange = (Integer)radiusSpinner.getValue();
        
        // The getter also refreshes the u and s fields, so the plot and the shown numbers come
        // from the same slider positions.
        raisedCosinePlot.setParameters(maxRange, getRaisedCosineFunction());
        raisedCosinePlot.repaint();
        
    }

    
    /**
     * Moving s redraws the raised cosine plot in the same way as moving u.
     */
    private void spreadSliderStateChanged(ChangeEvent evt) {
        setUpRaisedCosinePanel();
    }

    private void offsetFieldActionPerformed(ActionEvent evt) {
    }

    private void coefficientFieldActionPerformed(ActionEvent evt) {
    }

    private void exponentFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * Any of the three power law sliders leads to setUpPowerLawPanel, which recomputes a, c and k
     * together.
     */
    private void offsetSliderStateChanged(ChangeEvent evt) {
        setUpPowerLawPanel();
    }

    /**
     * Each parameter is its slider position divided by 500. a lies in [0.002, 1], and c and k lie
     * in [0, 1]. The three fields are rewritten before the function is built.
     */
    private WeightFunction getPowerLawFunction(){
    
        // The cast to float comes before the division. Without it, integer division would give 0
        // for every position below the maximum. offsetSlider has a minimum of 1, so a is at least
        // 1/500 = 0.002 and the label's a+c*x is never zero at x = 0. The default 180 gives a =
        // 180/500 = 0.36, which matches the initial text of offsetField.
        float a = (float)offsetSlider.getValue() / offsetSlider.getMaximum();
        // String concatenation with a float uses Float.toString, so 0.36f shows as "0.36". Values
        // that are not short decimals may show more digits.
        offsetField.setText(""+a);

        // With both maxima at 500, the default 35 gives c = 35/500 = 0.07, matching the initial
        // text of coefficientField. The range is 0 to 1.
        float c =  (float)coefficientSlider.getValue() / exponentSlider.getMaximum();
        coefficientField.setText(""+c);

        // The default 500 gives k = 500/500 = 1.0, matching the initial text of exponentField. The
        // range is 0 to 1.
        float k = (float)exponentSlider.getValue() / coefficientSlider.getMaximum();
        exponentField.setText(""+k);
        
        // A new object is returned on every call, so a plot and a caller never share one function
        // instance.
        return new PowerLawFunction(a,c,k);
    
    }
    
    
    /**
     * This follows the same pattern as the other setUp methods: current radius plus freshly built
     * function, then a repaint request.
     */
    private void setUpPowerLawPanel() {
        int maxRange = (Integer)radiusSpinner.getValue();
        
        powerLawPlot.setParameters(maxRange, getPowerLawFunction());
        powerLawPlot.repaint();
        
    }
    
    
    /**
     * Both the c and k sliders lead to the same method, which reads all three sliders each time.
     */
    private void coefficientSliderStateChanged(ChangeEvent evt) {
        setUpPowerLawPanel();
    }

    private void exponentSliderStateChanged(ChangeEvent evt) {
        setUpPowerLawPanel();
    }

    private void slopeFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * The slope and intercept sliders both go through setUpLinearPanel, which reads both sliders
     * again each time.
     */
    private void slopeSliderStateChanged(ChangeEvent evt) {
        setUpLinearPanel();
    }
    
    /**
     * Builds the line from both sliders and writes their scaled values to the read-only fields.
     */
    private WeightFunction getLinearFunction(){
   
        // a runs from -1 to 0. The default 55 gives -1 * 55 / 500 = -0.11, matching the initial
        // text of slopeField.
        float a = -1f * slopeSlider.getValue() / slopeSlider.getMaximum();
        slopeField.setText("" + a);

        // b runs from 0 to 10. The default 350 gives 10 * 350 / 500 = 7.0, matching the initial
        // text of interceptField.
        float b = 10f * interceptSlider.getValue() / interceptSlider.getMaximum();
        interceptField.setText("" + b);
        
        
        // The returned object takes a as slope and b as intercept, in the order shown on the tab's
        // formula label.
        return new LinearFunction(a,b);
    
    }
    
    
    /**
     * Redraws the linear plot with the current radius. It also runs when the radius spinner
     * changes.
     */
    private void setUpLinearPanel() {
        int maxRange = (Integer)radiusSpinner.getValue();
        
        linearPlot.setParameters(maxRange, getLinearFunction());
        linearPlot.repaint();
        
    }


    /**
     * A change in b redraws the linear plot through the same path as a change in slope.
     */
    private void interceptSliderStateChanged(ChangeEvent evt) {
        setUpLinearPanel();
    }

    /**
     * The cosine tab has one slider, so this is the only path that redraws its plot apart from a
     * radius change.
     */
    private void frequencySliderStateChanged(ChangeEvent evt) {
        setUpCosinePanel();
    }

    /**
     * The radius feeds every plot, so all four are rebuilt here, not just the visible tab. This
     * way a tab already shows the current radius when it is selected. Each setUp call also
     * rewrites that tab's fields, but since their sliders did not move, the text stays the same.
     */
    private void radiusSpinnerStateChanged(ChangeEvent evt) {
        setUpCosinePanel();
        setUpLinearPanel();
        setUpPowerLawPanel();
        setUpRaisedCosinePanel();

    }


    /**
     * Builds the cosine function from one slider and writes its scaled value to frequencyField.
     */
    private WeightFunction getCosineFunction(){
    
        // The cast to float avoids integer division. a runs from 0 to 1, and the default 250 gives
        // 250 / 500 = 0.5, matching the initial text of frequencyField.
        float val = (float)frequencySlider.getValue() / frequencySlider.getMaximum();
        frequencyField.setText("" + val);
        // A slider at 0 gives a = 0, so the function is built with a zero argument.
        return new CosineFunction(val);
    
    }
    
    /**
     * Passes the current radius and a fresh cosine function to the plot, then requests a repaint.
     */
    private void setUpCosinePanel() {
        int maxRange = (Integer)radiusSpinner.getValue();
        
        cosinePlot.setParameters(maxRange, getCosineFunction());
        cosinePlot.repaint();
        
    }

    /**
     * Every component field is assigned only in initComponents, which the constructor runs before
     * anything else, so the other methods can read them without null checks.
     */
    private JLabel radiusLabel;
    private JLabel offsetLabel;
    private JLabel coefficientLabel;
    private JLabel linearFormulaLabel;
    private JLabel slopeLabel;
    private JLabel interceptLabel;
    private JLabel raisedCosineFormulaLabel;
    private JLabel centerLabel;
    private JLabel spreadLabel;
    private JLabel exponentLabel;
    private JLabel cosineFormulaLabel;
    private JLabel frequencyLabel;
    private JLabel flatFormulaLabel;
    private JLabel powerLawFormulaLabel;
    private JPanel flatPanel;
    private JPanel powerLawPanel;
    private JPanel linearPanel;
    private JPanel raisedCosinePanel;
    private JPanel cosinePanel;
    private JSlider frequencySlider;
    private JSlider centerSlider;
    private JSlider spreadSlider;
    private JSlider slopeSlider;
    private JSlider interceptSlider;
    private JSlider offsetSlider;
    private JSlider coefficientSlider;
    private JSlider exponentSlider;
    /**
     * The radius spinner is shared state. All four setUp methods read it, and getTransformRadius
     * and setTransformRadius go through it.
     */
    private JSpinner radiusSpinner;
    /**
     * Its tab order, fixed in initComponents, decides which function getWeightFunction returns.
     */
    private JTabbedPane functionTabs;
    private JTextField spreadField;
    private JTextField exponentField;
    private JTextField frequencyField;
    private JTextField offsetField;
    private JTextField coefficientField;
    private JTextField slopeField;
    private JTextField interceptField;
    private JTextField centerField;
    /**
     * The four plots get data only through setParameters in the setUp methods. The flat tab has no
     * plot.
     */
    private PlotPanel cosinePlot;
    private PlotPanel raisedCosinePlot;
    private PlotPanel linearPlot;
    private PlotPanel powerLawPlot;
    
}
