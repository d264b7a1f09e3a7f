package tortevan.tools;

import tortevan.RenderTools;
import tortevan.networkenvironment.NetworkEnvironment;

/**
 * Asks for the radius the nodes are drawn with, as a fraction of the canvas size.
 */
public class NodeSizeTool implements Tool {

	public void setUpTool(NetworkEnvironment ne) {
		Float radius = NumberQuestion.ask("Node radius:", RenderTools.getNodeRadius());
		if (radius != null) {
			setNodeRadius(ne, radius);
		}
	}

	void setNodeRadius(NetworkEnvironment ne, float radius) {
		RenderTools.setNodeRadius(radius);
		ne.pushUpdate();
	}

	public String toString() {
		return "Node Size";
	}
}
