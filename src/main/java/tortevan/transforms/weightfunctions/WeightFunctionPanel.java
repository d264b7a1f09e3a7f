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

    public WeightFunctionPanel(){
        initComponents();
    }
    
    public void setTransformRadius(int radius){
        // The int is boxed to an Integer, keeping the spinner's value type consistent with the
        // cast in getTransformRadius.
        jSpinner1.setValue(radius);
    }
    
    public int getTransformRadius(){
        // The cast relies on the spinner model holding Integer values, as set up in
        // initComponents.
        return (Integer)jSpinner1.getValue();
    }
    
    public WeightFunction getWeightFunction(){
        
        // The index order here must match the order of the addTab calls in initComponents: Flat 0,
        // Raised Cosine 1, Power Law 2, Linear 3, Cosine 4. If tabs are reordered or inserted,
        // this mapping must change with them. Any other index, including -1 when no tab is
        // selected, returns null.
        int panelNum = jTabbedPane2.getSelectedIndex();
        if (panelNum == 0)
        {
            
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
        return null;
    }
    
    private void initComponents() {
        jTabbedPane2 = new JTabbedPane();
        jPanel5 = new JPanel();
        jLabel8 = new JLabel();
        jPanel8 = new JPanel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jTextField9 = new JTextField();
        jLabel17 = new JLabel();
        jTextField10 = new JTextField();
        jSlider2 = new JSlider();
        jSlider3 = new JSlider();
        plotPanel2 = new PlotPanel();
        jPanel6 = new JPanel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jTextField5 = new JTextField();
        jLabel11 = new JLabel();
        jTextField6 = new JTextField();
        jLabel18 = new JLabel();
        jTextField11 = new JTextField();
        jSlider6 = new JSlider();
        jSlider7 = new JSlider();
        jSlider8 = new JSlider();
        plotPanel4 = new PlotPanel();
        jPanel7 = new JPanel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jTextField7 = new JTextField();
        jLabel14 = new JLabel();
        jTextField8 = new JTextField();
        jSlider4 = new JSlider();
        jSlider5 = new JSlider();
        plotPanel3 = new PlotPanel();
        jPanel9 = new JPanel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        jTextField12 = new JTextField();
        jSlider1 = new JSlider();
        plotPanel1 = new PlotPanel();
        jLabel1 = new JLabel();
        jSpinner1 = new JSpinner();

        jLabel8.setText("f(x) = 1");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel8)
                .addContainerGap(476, Short.MAX_VALUE))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel8)
                .addContainerGap(219, Short.MAX_VALUE))
        );
        jTabbedPane2.addTab("Flat", jPanel5);

        jLabel15.setText("Support: [u-s,u+s]. Centered at x = u, with f(u) = 1/s");

        jLabel16.setText("u:");

        // The text fields only display values. The sliders are the sole input, and their handlers
        // overwrite this text.
        jTextField9.setEditable(false);
        jTextField9.setText("20");
        jTextField9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField9ActionPerformed(evt);
            }
        });

        jLabel17.setText("s:");

        jTextField10.setEditable(false);
        jTextField10.setText("20");

        // Each parameter slider keeps the default minimum of 0 and has a maximum of 500. The
        // getters divide by getMaximum, so changing the maximum rescales the parameter instead of
        // extending its range.
        jSlider2.setMaximum(500);
        jSlider2.setValue(100);
        jSlider2.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider2StateChanged(evt);
            }
        });

        jSlider3.setMaximum(500);
        jSlider3.setValue(100);
        jSlider3.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider3StateChanged(evt);
            }
        });

        plotPanel2.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout plotPanel2Layout = new GroupLayout(plotPanel2);
        plotPanel2.setLayout(plotPanel2Layout);
        plotPanel2Layout.setHorizontalGroup(
            plotPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 420, Short.MAX_VALUE)
        );
        plotPanel2Layout.setVerticalGroup(
            plotPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 144, Short.MAX_VALUE)
        );

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel15)
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addGroup(GroupLayout.Alignment.LEADING, jPanel8Layout.createSequentialGroup()
                                .addComponent(jLabel17)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextField10))
                            .addGroup(GroupLayout.Alignment.LEADING, jPanel8Layout.createSequentialGroup()
                                .addComponent(jLabel16)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextField9, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jSlider2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jSlider3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(252, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                .addContainerGap(90, Short.MAX_VALUE)
                .addComponent(plotPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel15)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel8Layout.createSequentialGroup()
                                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel16)
                                    .addComponent(jTextField9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel17)
                                    .addComponent(jTextField10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(jSlider2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel8Layout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addComponent(jSlider3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(plotPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jTabbedPane2.addTab("Raised Cosine", jPanel8);

        jLabel9.setText("f(x) = 1/(a+c*x)^k");

        jLabel10.setText("a:");

        jTextField5.setEditable(false);
        jTextField5.setText("0.36");
        jTextField5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        });

        jLabel11.setText("c:");

        jTextField6.setEditable(false);
        jTextField6.setText("0.07");
        jTextField6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField6ActionPerformed(evt);
            }
        });

        jLabel18.setText("k:");

        jTextField11.setEditable(false);
        jTextField11.setText("1.0");
        jTextField11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField11ActionPerformed(evt);
            }
        });

        jSlider6.setMaximum(500);
        // A minimum of 1 rather than 0 keeps the power-law a strictly positive; see
        // getPowerLawFunction.
        jSlider6.setMinimum(1);
        jSlider6.setValue(180);
        jSlider6.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider6StateChanged(evt);
            }
        });

        jSlider7.setMaximum(500);
        jSlider7.setValue(35);
        jSlider7.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider7StateChanged(evt);
            }
        });

        jSlider8.setMaximum(500);
        jSlider8.setValue(500);
        jSlider8.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider8StateChanged(evt);
            }
        });

        plotPanel4.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout plotPanel4Layout = new GroupLayout(plotPanel4);
        plotPanel4.setLayout(plotPanel4Layout);
        plotPanel4Layout.setHorizontalGroup(
            plotPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 369, Short.MAX_VALUE)
        );
        plotPanel4Layout.setVerticalGroup(
            plotPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 119, Short.MAX_VALUE)
        );

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel9)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel10))
                    .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel18)
                        .addComponent(jLabel11)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jTextField11)
                    .addComponent(jTextField6)
                    .addComponent(jTextField5, GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jSlider8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSlider7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSlider6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(142, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addContainerGap(141, Short.MAX_VALUE)
                .addComponent(plotPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel9)
                            .addComponent(jLabel10)
                            .addComponent(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel11)
                            .addComponent(jTextField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel18)
                            .addComponent(jTextField11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jSlider6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jSlider7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jSlider8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addComponent(plotPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jTabbedPane2.addTab("Power Law", jPanel6);

        jLabel12.setText("f(x) = ax+ b");

        jLabel13.setText("a:");

        jTextField7.setEditable(false);
        jTextField7.setText("-0.11");
        jTextField7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField7ActionPerformed(evt);
            }
        });

        jLabel14.setText("b:");

        jTextField8.setEditable(false);
        jTextField8.setText("7.0");

        jSlider4.setMaximum(500);
        jSlider4.setValue(55);
        jSlider4.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider4StateChanged(evt);
            }
        });

        jSlider5.setMaximum(500);
        jSlider5.setValue(350);
        jSlider5.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider5StateChanged(evt);
            }
        });

        plotPanel3.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout plotPanel3Layout = new GroupLayout(plotPanel3);
        plotPanel3.setLayout(plotPanel3Layout);
        plotPanel3Layout.setHorizontalGroup(
            plotPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 421, Short.MAX_VALUE)
        );
        plotPanel3Layout.setVerticalGroup(
            plotPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel12)
                .addGap(18, 18, 18)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                        .addComponent(plotPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(jPanel7Layout.createSequentialGroup()
                                .addComponent(jLabel14)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextField8))
                            .addGroup(jPanel7Layout.createSequentialGroup()
                                .addComponent(jLabel13)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTextField7, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jSlider5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jSlider4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(170, 170, 170))))
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel12)
                            .addComponent(jLabel13)
                            .addComponent(jTextField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel14)
                            .addComponent(jTextField8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel7Layout.createSequentialGroup()
                        .addComponent(jSlider4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jSlider5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(plotPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jTabbedPane2.addTab("Linear", jPanel7);

        jLabel19.setText("f(x) = Cos(a*x)");

        jLabel20.setText("a:");

        jTextField12.setEditable(false);
        jTextField12.setText("0.5");

        jSlider1.setMaximum(500);
        jSlider1.setValue(250);
        jSlider1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSlider1StateChanged(evt);
            }
        });

        plotPanel1.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout plotPanel1Layout = new GroupLayout(plotPanel1);
        plotPanel1.setLayout(plotPanel1Layout);
        plotPanel1Layout.setHorizontalGroup(
            plotPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 392, Short.MAX_VALUE)
        );
        plotPanel1Layout.setVerticalGroup(
            plotPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 171, Short.MAX_VALUE)
        );

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel19)
                .addGap(18, 18, 18)
                .addComponent(jLabel20)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(plotPanel1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel9Layout.createSequentialGroup()
                        .addComponent(jTextField12, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jSlider1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel9Layout.setVerticalGroup(
            jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel19)
                        .addComponent(jLabel20)
                        .addComponent(jTextField12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jSlider1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 24, Short.MAX_VALUE)
                .addComponent(plotPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jTabbedPane2.addTab("Cosine", jPanel9);

        jLabel1.setText("Transform Radius: ");

        // The spinner starts at 3, has a lower bound of 0, no upper bound (null) and a step of 1.
        // Its values are Integer objects, which the casts in getTransformRadius and the setUp
        // methods rely on.
        jSpinner1.setModel(new SpinnerNumberModel(Integer.valueOf(3), Integer.valueOf(0), null, Integer.valueOf(1)));
        jSpinner1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSpinner1StateChanged(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTabbedPane2, GroupLayout.DEFAULT_SIZE, 529, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jSpinner1, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jSpinner1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 14, Short.MAX_VALUE)
                .addComponent(jTabbedPane2, GroupLayout.PREFERRED_SIZE, 272, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }

    
    private void jTextField9ActionPerformed(ActionEvent evt) {
    }

    private void jSlider2StateChanged(ChangeEvent evt) {
        setUpRaisedCosinePanel();
    }
    
    /**
     * This builds the function from the slider positions and also writes u and s into the
     * read-only text fields. So any call, including one from getWeightFunction, refreshes the
     * displayed values.
     */
    private WeightFunction getRaisedCosineFunction(){
    
        // Multiplying by 100f first keeps the arithmetic in float. u and s both run from 0 to 100
        // in steps of 0.2. The default slider value 100 gives 100 * 100 / 500 = 20, which matches
        // the initial "20" in both text fields.
        float u = 100f * jSlider2.getValue() / jSlider2.getMaximum();
        jTextField9.setText(""+u);
        float s = 100f * jSlider3.getValue() / jSlider3.getMaximum();
        jTextField10.setText(""+s);
        return new RaisedCosFunction(u,s);
    
    }
    
    /**
     * This reads the current radius and rebuilds the function from the sliders on every call. The
     * plot therefore always reflects the latest slider and spinner state. No plot receives
     * parameters during construction; the first slider or spinner change sets them.
     */
    private void setUpRaisedCosinePanel() {
        int maxRange = (Integer)jSpinner1.getValue();
        
        plotPanel2.setParameters(maxRange, getRaisedCosineFunction());
        plotPanel2.repaint();
        
    }

    
    private void jSlider3StateChanged(ChangeEvent evt) {
        setUpRaisedCosinePanel();
    }

    private void jTextField5ActionPerformed(ActionEvent evt) {
    }

    private void jTextField6ActionPerformed(ActionEvent evt) {
    }

    private void jTextField11ActionPerformed(ActionEvent evt) {
    }

    private void jSlider6StateChanged(ChangeEvent evt) {
        setUpPowerLawPanel();
    }

    /**
     * This builds the function from the three slider positions and also writes a, c and k into the
     * read-only text fields.
     */
    private WeightFunction getPowerLawFunction(){
    
        // The cast to float comes before the division. Without it, integer division would give 0
        // for every position below the maximum. jSlider6 has a minimum of 1, so a is at least
        // 1/500 = 0.002 and the label's a+c*x is never zero at x = 0. The default 180 gives a =
        // 180/500 = 0.36, which matches the initial text of jTextField5.
        float a = (float)jSlider6.getValue() / jSlider6.getMaximum();
        jTextField5.setText(""+a);

        // With both maxima at 500, the default 35 gives c = 35/500 = 0.07, matching the initial
        // text of jTextField6. The range is 0 to 1.
        float c =  (float)jSlider7.getValue() / jSlider8.getMaximum();
        jTextField6.setText(""+c);

        // The default 500 gives k = 500/500 = 1.0, matching the initial text of jTextField11. The
        // range is 0 to 1.
        float k = (float)jSlider8.getValue() / jSlider7.getMaximum();
        jTextField11.setText(""+k);
        
        return new PowerLawFunction(a,c,k);
    
    }
    
    
    /**
     * The power-law plot is rebuilt from the current radius and slider values each time.
     */
    private void setUpPowerLawPanel() {
        int maxRange = (Integer)jSpinner1.getValue();
        
        plotPanel4.setParameters(maxRange, getPowerLawFunction());
        plotPanel4.repaint();
        
    }
    
    
    private void jSlider7StateChanged(ChangeEvent evt) {
        setUpPowerLawPanel();
    }

    private void jSlider8StateChanged(ChangeEvent evt) {
        setUpPowerLawPanel();
    }

    private void jTextField7ActionPerformed(ActionEvent evt) {
    }

    private void jSlider4StateChanged(ChangeEvent evt) {
        setUpLinearPanel();
    }
    
    /**
     * This builds the function from the two slider positions and also writes a and b into the
     * read-only text fields.
     */
    private WeightFunction getLinearFunction(){
   
        // a runs from -1 to 0. The default 55 gives -1 * 55 / 500 = -0.11, matching the initial
        // text of jTextField7.
        float a = -1f * jSlider4.getValue() / jSlider4.getMaximum();
        jTextField7.setText("" + a);

        // b runs from 0 to 10. The default 350 gives 10 * 350 / 500 = 7.0, matching the initial
        // text of jTextField8.
        float b = 10f * jSlider5.getValue() / jSlider5.getMaximum();
        jTextField8.setText("" + b);
        
        
        return new LinearFunction(a,b);
    
    }
    
    
    /**
     * The linear plot is rebuilt from the current radius and slider values each time.
     */
    private void setUpLinearPanel() {
        int maxRange = (Integer)jSpinner1.getValue();
        
        plotPanel3.setParameters(maxRange, getLinearFunction());
        plotPanel3.repaint();
        
    }


    private void jSlider5StateChanged(ChangeEvent evt) {
        setUpLinearPanel();
    }

    private void jSlider1StateChanged(ChangeEvent evt) {
        setUpCosinePanel();
    }

    /**
     * Every plot is drawn over the transform radius, so a radius change redraws all four
     * parameterised plots. The Flat tab has no plot and needs no refresh.
     */
    private void jSpinner1StateChanged(ChangeEvent evt) {
        setUpCosinePanel();
        setUpLinearPanel();
        setUpPowerLawPanel();
        setUpRaisedCosinePanel();

    }


    /**
     * This builds the function from the slider position and also writes a into the read-only text
     * field.
     */
    private WeightFunction getCosineFunction(){
    
        // The cast to float avoids integer division. a runs from 0 to 1, and the default 250 gives
        // 250 / 500 = 0.5, matching the initial text of jTextField12.
        float val = (float)jSlider1.getValue() / jSlider1.getMaximum();
        jTextField12.setText("" + val);
        return new CosineFunction(val);
    
    }
    
    /**
     * The cosine plot is rebuilt from the current radius and slider value each time.
     */
    private void setUpCosinePanel() {
        int maxRange = (Integer)jSpinner1.getValue();
        
        plotPanel1.setParameters(maxRange, getCosineFunction());
        plotPanel1.repaint();
        
    }

    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JSlider jSlider1;
    private JSlider jSlider2;
    private JSlider jSlider3;
    private JSlider jSlider4;
    private JSlider jSlider5;
    private JSlider jSlider6;
    private JSlider jSlider7;
    private JSlider jSlider8;
    private JSpinner jSpinner1;
    private JTabbedPane jTabbedPane2;
    private JTextField jTextField10;
    private JTextField jTextField11;
    private JTextField jTextField12;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JTextField jTextField7;
    private JTextField jTextField8;
    private JTextField jTextField9;
    private PlotPanel plotPanel1;
    private PlotPanel plotPanel2;
    private PlotPanel plotPanel3;
    private PlotPanel plotPanel4;
    
}
