package tortevan.tools;

import tortevan.networkenvironment.NetworkEnvironment;

/**
 * Lets the person drag a box on the canvas that is then shown enlarged. The target panel's
 * "Reset zoom" button puts the plain renderer back.
 */
public class ZoomTool implements Tool {

	public void setUpTool(NetworkEnvironment ne) {
		ne.setRenderer(new ZoomRenderer(ne));
		ne.pushUpdate();
	}

	public String toString() {
		return "Zoom";
	}
}
