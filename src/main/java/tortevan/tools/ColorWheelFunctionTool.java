package tortevan.tools;

import tortevan.ColorWheelFunction;
import tortevan.networkenvironment.NetworkEnvironment;

/**
 * Colors the nodes with the color wheel function.
 */
public class ColorWheelFunctionTool implements Tool {

	public void setUpTool(NetworkEnvironment ne) {
		ne.setColorFunction(new ColorWheelFunction());
	}

	public String toString() {
		return "Color Wheel";
	}
}
