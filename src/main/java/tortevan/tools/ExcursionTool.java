package tortevan.tools;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.transforms.LevelRenderer;

/**
 * Asks for a level and shows the excursion set: the edges and only the nodes whose value in the
 * current view is at least that level.
 */
public class ExcursionTool implements Tool {

	public void setUpTool(NetworkEnvironment ne) {
		Float level = NumberQuestion.ask("Show the nodes with value at least:", null);
		if (level != null) {
			show(ne, level);
		}
	}

	void show(NetworkEnvironment ne, float level) {
		NodeFunction nfunc = ne.getNetwork().getNodeFunctions().get(ne.getCurrentView());
		NodeList nodes = new NodeList();
		for (Node node : ne.getNetwork().getNodes()) {
			if (nfunc.get(node) >= level) {
				nodes.add(node);
			}
		}
		LevelRenderer r = new LevelRenderer(ne);
		r.setNodes(nodes);
		ne.setRenderer(r);
		ne.pushUpdate();
	}

	public String toString() {
		return "Excursion Set";
	}
}
