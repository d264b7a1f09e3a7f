package tortevan.tools;

import tortevan.Node;
import tortevan.networkenvironment.NetworkEnvironment;

import java.util.Iterator;

/**
 * Asks for a failure probability and fails each node with that chance. A failed node is taken out
 * of the network as the failure brush does: from the node list and from both sides of its links.
 */
public class FailureTool implements Tool {

	public void setUpTool(NetworkEnvironment ne) {
		Float probability = NumberQuestion.ask("Failure probability (0 to 1):", null);
		if (probability != null) {
			fail(ne, probability);
		}
	}

	void fail(NetworkEnvironment ne, float probability) {
		Iterator<Node> it = ne.getNetwork().getNodes().iterator();
		while (it.hasNext()) {
			Node node = it.next();
			// Strictly below, so 0 fails no node and 1 fails every node.
			if (Math.random() < probability) {
				it.remove();
				for (Node neighbor : node.getNeighbors()) {
					neighbor.getNeighbors().remove(node);
				}
				node.getNeighbors().clear();
			}
		}
		ne.pushUpdate();
	}

	public String toString() {
		return "Node Failure";
	}
}
