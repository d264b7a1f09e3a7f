package tortevan.transforms;

import tortevan.gui.PanelCreationTools;
import tortevan.gui.SettingsWindow;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.transforms.weightfunctions.WeightFunctionPanel;

/**
 * Asks for the radius and weight function of the neighborhood average and installs the configured
 * transform.
 */
public class NeighborhoodAverageWindow extends SettingsWindow {

	NetworkEnvironment ne;
	WeightFunctionPanel weightPanel;

	public NeighborhoodAverageWindow(NetworkEnvironment ne) {
		super("Neighborhood Average");
		this.ne = ne;

		PanelCreationTools panelset = new PanelCreationTools();
		panelset.newSet("Neighborhood Average Settings");
		// The panel starts at radius 3, which averages the default networks within seconds.
		weightPanel = new WeightFunctionPanel();
		panelset.add(weightPanel);
		finish(panelset, "Set Transform");
	}

	protected void apply() {
		ne.setTransform(new NeighborhoodAverageTransform(ne, weightPanel.getTransformRadius(),
				weightPanel.getWeightFunction()));
	}
}
