package tortevan.transforms;

import tortevan.gui.PanelCreationTools;
import tortevan.gui.SettingsWindow;
import tortevan.networkenvironment.NetworkEnvironment;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Asks for the number of directions, the band width and the pause between animation frames of the
 * Fourier transform and installs the configured transform.
 */
public class FourierWindow extends SettingsWindow {

	/**
	 * 16 directions of bands 0.05 wide take a few seconds on the default networks. Bands wider
	 * than the ad hoc network's link radius of 0.03 keep a target's slice connected.
	 */
	private static final int MINIMUM_DIRECTIONS = 1;
	private static final int MAXIMUM_DIRECTIONS = 180;
	private static final int STARTING_DIRECTIONS = 16;
	/**
	 * Double constants select the double SpinnerNumberModel, so getValue returns a Double.
	 */
	private static final double MINIMUM_BAND_WIDTH = 0.005;
	private static final double MAXIMUM_BAND_WIDTH = 1.0;
	private static final double STARTING_BAND_WIDTH = 0.05;
	private static final double BAND_WIDTH_STEP = 0.005;
	/**
	 * Milliseconds between animation frames, used only while "Show Calculation" is on.
	 */
	private static final int MINIMUM_SLEEP = 0;
	private static final int MAXIMUM_SLEEP = 1000;
	private static final int STARTING_SLEEP = 40;
	private static final int SLEEP_STEP = 10;

	NetworkEnvironment ne;
	JSpinner directionsSpin;
	JSpinner bandWidthSpin;
	JSpinner sleepSpin;

	public FourierWindow(NetworkEnvironment ne) {
		super("Fourier Transform");
		this.ne = ne;

		PanelCreationTools panelset = new PanelCreationTools();
		panelset.newSet("Fourier Settings");
		panelset.add("Number of directions: ");
		directionsSpin = new JSpinner(new SpinnerNumberModel(STARTING_DIRECTIONS,
				MINIMUM_DIRECTIONS, MAXIMUM_DIRECTIONS, 1));
		panelset.add(directionsSpin);
		panelset.newLine();
		panelset.add("Band width: ");
		bandWidthSpin = new JSpinner(new SpinnerNumberModel(STARTING_BAND_WIDTH,
				MINIMUM_BAND_WIDTH, MAXIMUM_BAND_WIDTH, BAND_WIDTH_STEP));
		panelset.add(bandWidthSpin);
		panelset.newLine();
		panelset.add("Sleep time (ms): ");
		sleepSpin = new JSpinner(new SpinnerNumberModel(STARTING_SLEEP,
				MINIMUM_SLEEP, MAXIMUM_SLEEP, SLEEP_STEP));
		panelset.add(sleepSpin);
		finish(panelset, "Set Transform");
	}

	protected void apply() {
		int directions = (Integer) directionsSpin.getValue();
		float bandWidth = ((Double) bandWidthSpin.getValue()).floatValue();
		int sleepTime = (Integer) sleepSpin.getValue();
		ne.setTransform(new FourierTransform(ne, directions, bandWidth, sleepTime));
	}
}
