/*
 * Checks that the two averaging transforms leave nodes without neighbors at their starting value.
 * A random network with one target is built, and its first node function is kept as the base. Each
 * transform then runs in turn from view 0, and the test waits for it to finish. It expects exactly
 * one new node function and checks that it matches the base at every unlinked node.
 */
package tortevan.transforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.gui.Canvas;
import tortevan.networkenvironment.RandomNetworkEnvironment;
import tortevan.targets.RectangleTarget;
import tortevan.transforms.weightfunctions.FlatWeightFunction;

import javax.swing.SwingWorker;

import org.junit.jupiter.api.Test;

class UnlinkedNodeTest {

	@Test
	void averagesKeepTheValueOfNodesWithoutLinks() throws Exception {
		RandomNetworkEnvironment ne = new RandomNetworkEnvironment(new Canvas());
		ne.createNetwork(50, 0.03f);
		ne.addTarget(new RectangleTarget(0f, 0f, 0.5f, 1f));
		NodeFunction base = ne.getNetwork().getNodeFunctions().get(0);
		long unlinked = ne.getNetwork().getNodes().stream().filter(n -> n.getNeighbors().isEmpty()).count();
		// With no unlinked node, the comparison loop below would pass without checking anything.
		assertTrue(unlinked > 0);

		SwingWorker<?, ?>[] transforms = {
			new SimpleAverageTransform(ne),
			new NeighborhoodAverageTransform(ne, 2, new FlatWeightFunction())
		};
		for (SwingWorker<?, ?> transform : transforms) {
			ne.setCurrentView(0);
			// The new result is expected at this index, one past the functions that existed before
			// the run.
			int results = ne.getNetwork().getNodeFunctions().size();
			ne.setTransform((Transform) transform);
			ne.doTransform();
			// done() runs later on the event thread and installs a fresh transform when it ends.
			for (int i = 0; i < 500 && ne.getTransform() == transform; i++) Thread.sleep(10);

			// The wait above gives up after 500 polls of 10 ms, about five seconds, so a transform
			// still running then fails this count.
			assertEquals(results + 1, ne.getNetwork().getNodeFunctions().size(), transform.toString());
			NodeFunction result = ne.getNetwork().getNodeFunctions().get(results);
			for (Node node : ne.getNetwork().getNodes()) {
				if (node.getNeighbors().isEmpty()) {
					assertEquals(base.get(node), result.get(node));
				}
			}
		}
	}
}
