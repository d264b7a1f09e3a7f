package tortevan.transforms;

import tortevan.gui.PanelCreationTools;
import tortevan.gui.SettingsWindow;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.transforms.weightfunctions.WeightFunctionPanel;

import javax.swing.JCheckBox;

/**
 * Asks for the radius, the weight function and whether the node's own value is included, and
 * installs the configured hexagonal Bessel transform.
 */
public class HexBesselTransformWindow extends SettingsWindow {

	NetworkEnvironment ne;
	WeightFunctionPanel weightPanel;
	JCheckBox includeBox;

	public HexBesselTransformWindow(NetworkEnvironment ne) {
		super("Hexagonal Bessel");
		this.ne = ne;

		PanelCreationTools panelset = new PanelCreationTools();
		panelset.newSet("Hexagonal Bessel Settings");
		weightPanel = new WeightFunctionPanel();
		panelset.add(weightPanel);
		panelset.newLine();
		includeBox = new JCheckBox("Include node value", false);
		panelset.add(includeBox);
		finish(panelset, "Set Transform");
	}

	protected void apply() {
		ne.setTransform(new HexBesselTransform(ne, weightPanel.getTransformRadius(),
				weightPanel.getWeightFunction(), includeBox.isSelected()));
	}
}
