package tortevan.targets;

import tortevan.gui.PanelCreationTools;
import tortevan.gui.SettingsWindow;
import tortevan.networkenvironment.NetworkEnvironment;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Asks for the radius and hysteresis of the brush and installs a brush renderer with them.
 */
public class BrushWindow extends SettingsWindow {

	/**
	 * Double constants select the double SpinnerNumberModel, so getValue returns a Double. The
	 * radius is in the 0..1 units of node positions; its starting value is the one the
	 * environments start with.
	 */
	private static final double MINIMUM_RADIUS = 0.005;
	private static final double MAXIMUM_RADIUS = 0.5;
	private static final double STARTING_RADIUS = 0.09;
	private static final double RADIUS_STEP = 0.01;
	/**
	 * The hysteresis is a multiple of the radius. Below 1 a node still under the brush could lose
	 * its protection and be counted again in the same stroke.
	 */
	private static final double MINIMUM_HYSTERESIS = 1.0;
	private static final double MAXIMUM_HYSTERESIS = 10.0;
	private static final double STARTING_HYSTERESIS = 2.0;
	private static final double HYSTERESIS_STEP = 0.1;

	NetworkEnvironment ne;
	JSpinner radiusSpin;
	JSpinner hysteresisSpin;

	public BrushWindow(NetworkEnvironment ne) {
		super("Brush");
		this.ne = ne;

		PanelCreationTools panelset = new PanelCreationTools();
		panelset.newSet("Brush Settings");
		panelset.add("Radius: ");
		radiusSpin = new JSpinner(new SpinnerNumberModel(STARTING_RADIUS,
				MINIMUM_RADIUS, MAXIMUM_RADIUS, RADIUS_STEP));
		panelset.add(radiusSpin);
		panelset.newLine();
		panelset.add("Hysteresis: ");
		hysteresisSpin = new JSpinner(new SpinnerNumberModel(STARTING_HYSTERESIS,
				MINIMUM_HYSTERESIS, MAXIMUM_HYSTERESIS, HYSTERESIS_STEP));
		// Wide enough for one decimal; the bounds alone would give two columns.
		((JSpinner.DefaultEditor) hysteresisSpin.getEditor()).getTextField().setColumns(4);
		panelset.add(hysteresisSpin);
		finish(panelset, "Set Brush");
	}

	protected void apply() {
		float radius = ((Double) radiusSpin.getValue()).floatValue();
		float hysteresis = ((Double) hysteresisSpin.getValue()).floatValue();
		ne.setRenderer(new BrushTargetRenderer(ne, radius, hysteresis));
	}
}
