package tortevan.transforms;

import tortevan.gui.PanelCreationTools;
import tortevan.gui.SettingsWindow;
import tortevan.networkenvironment.NetworkEnvironment;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Asks for the error probability of the noise transform and installs the configured transform.
 */
public class NoiseWindow extends SettingsWindow {

	/**
	 * Double constants select the double SpinnerNumberModel, so getValue returns a Double.
	 */
	private static final double MINIMUM_PROBABILITY = 0.0;
	private static final double MAXIMUM_PROBABILITY = 1.0;
	private static final double STARTING_PROBABILITY = 0.1;
	private static final double PROBABILITY_STEP = 0.01;

	NetworkEnvironment ne;
	JSpinner probabilitySpin;

	public NoiseWindow(NetworkEnvironment ne) {
		super("Noise");
		this.ne = ne;

		PanelCreationTools panelset = new PanelCreationTools();
		panelset.newSet("Noise Settings");
		panelset.add("Error probability: ");
		probabilitySpin = new JSpinner(new SpinnerNumberModel(STARTING_PROBABILITY,
				MINIMUM_PROBABILITY, MAXIMUM_PROBABILITY, PROBABILITY_STEP));
		// Wide enough for two decimals; the bounds alone would give one column.
		((JSpinner.DefaultEditor) probabilitySpin.getEditor()).getTextField().setColumns(4);
		panelset.add(probabilitySpin);
		finish(panelset, "Set Transform");
	}

	protected void apply() {
		float probability = ((Double) probabilitySpin.getValue()).floatValue();
		ne.setTransform(new NoiseTransform(ne, probability));
	}
}
