package tortevan.tools;

import tortevan.BasicColorFunction;
import tortevan.networkenvironment.NetworkEnvironment;

/**
 * Colors the nodes with hues normalized between the smallest and largest value.
 */
public class NormalizedColorFunctionTool implements Tool {

	public void setUpTool(NetworkEnvironment ne) {
		ne.setColorFunction(new BasicColorFunction());
	}

	public String toString() {
		return "Normalized Colors";
	}
}
