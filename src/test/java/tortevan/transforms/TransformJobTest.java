package tortevan.transforms;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import tortevan.NetworkRenderer;
import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.Position;
import tortevan.gui.Canvas;
import tortevan.gui.CustomPanel;
import tortevan.networkenvironment.HexNetworkEnvironment;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.networkenvironment.TransformPanel;
import tortevan.targets.RectangleTarget;
import tortevan.transforms.weightfunctions.FlatWeightFunction;

import java.util.HashSet;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class TransformJobTest {

	/**
	 * The hexagonal environment offers all five transforms. Its default 100-row lattice gets two
	 * separate targets, the second overlapped by a third.
	 */
	static NetworkEnvironment environment() {
		NetworkEnvironment ne = new HexNetworkEnvironment(new Canvas());
		ne.setShowAnimation(false);
		ne.addTarget(new RectangleTarget(0.1f, 0.1f, 0.3f, 0.3f));
		ne.addTarget(new RectangleTarget(0.5f, 0.5f, 0.8f, 0.8f));
		ne.addTarget(new RectangleTarget(0.6f, 0.6f, 0.9f, 0.9f));
		return ne;
	}

	/**
	 * Each transform as its window's button (or Simple Average's setUpTransform) installs it.
	 */
	static Stream<Function<NetworkEnvironment, Transform>> nodeFunctionTransforms() {
		return Stream.of(
				ne -> new SimpleAverageTransform(ne),
				ne -> new NoiseTransform(ne, 0.1f),
				ne -> new NeighborhoodAverageTransform(ne, 3, new FlatWeightFunction()),
				ne -> new HexBesselTransform(ne, 3, new FlatWeightFunction(), false));
	}

	/**
	 * Presses Do Transform and waits until done() has installed a fresh copy and finished.
	 */
	static void runTransform(NetworkEnvironment ne) throws Exception {
		Transform running = ne.getTransform();
		ne.doTransform();
		long end = System.currentTimeMillis() + 30000;
		while (ne.getTransform() == running && System.currentTimeMillis() < end) Thread.sleep(10);
		SwingUtilities.invokeAndWait(() -> {});
		assertNotEquals(running, ne.getTransform(), "done() did not run");
	}

	@ParameterizedTest
	@MethodSource("nodeFunctionTransforms")
	void transformAddsItsResultAsNewView(Function<NetworkEnvironment, Transform> make) throws Exception {
		NetworkEnvironment ne = environment();
		NodeFunction original = ne.getNetwork().getNodeFunctions().get(0);
		ne.setTransform(make.apply(ne));
		runTransform(ne);

		assertEquals(2, ne.getNetwork().getNodeFunctions().size());
		assertEquals(1, ne.getCurrentView());
		NodeFunction result = ne.getNetwork().getNodeFunctions().get(1);
		assertEquals(ne.getNetwork().getNumNodes(), result.size());
		for (Node node : ne.getNetwork().getNodes()) assertTrue(result.get(node) >= 0);
		assertTrue(result.getMaxVal() > 0);
		assertNotEquals(original, result);
	}

	/**
	 * Cancel is pressed as soon as the progress bar moves; the run must end without a new view,
	 * with a fresh transform installed for the next run.
	 */
	@ParameterizedTest
	@MethodSource("allTransforms")
	void cancelAddsNoResult(Function<NetworkEnvironment, Transform> make) throws Exception {
		NetworkEnvironment ne = environment();
		TransformPanel transformPanel = null;
		for (CustomPanel p : ne.getPanels()) {
			if (p instanceof TransformPanel) transformPanel = (TransformPanel) p;
		}
		final TransformPanel buttons = transformPanel;
		// How often the panels were told that a calculation started and stopped.
		final int[] told = new int[2];
		ne.getPanels().add(new CustomPanel() {
			public JPanel getPanels() { return null; }
			public void neChanged() { if (ne.getProgress() > 0) buttons.cancelTransform(); }
			public void calculationRunning() { told[0]++; }
			public void calculationStopped() { told[1]++; }
		});
		ne.setTransform(make.apply(ne));
		runTransform(ne);

		assertEquals(1, ne.getNetwork().getNodeFunctions().size());
		assertEquals(0, ne.getCurrentView());
		assertArrayEquals(new int[] {1, 1}, told);
		// No link may lead out of the network, as a helper node left behind would.
		HashSet<Node> nodes = new HashSet<Node>(ne.getNetwork().getNodes());
		for (Node node : nodes) assertTrue(nodes.containsAll(node.getNeighbors()));
	}

	/**
	 * A run that fails, here on a node without a value, still puts the renderer back, tells the
	 * panels that it stopped and installs a fresh transform.
	 */
	@Test
	void failedFourierRunRestoresTheView() throws Exception {
		NetworkEnvironment ne = environment();
		NetworkRenderer renderer = ne.getRenderer();
		ne.getNetwork().getNodeFunctions().get(0).remove(ne.getNetwork().getNodes().get(0));
		final int[] stopped = new int[1];
		ne.getPanels().add(new CustomPanel() {
			public JPanel getPanels() { return null; }
			public void neChanged() {}
			public void calculationRunning() {}
			public void calculationStopped() { stopped[0]++; }
		});
		ne.setTransform(new FourierTransform(ne, 4, 0.05f, 0));
		runTransform(ne);

		assertSame(renderer, ne.getRenderer());
		assertEquals(1, stopped[0]);
	}

	static Stream<Function<NetworkEnvironment, Transform>> allTransforms() {
		return Stream.concat(nodeFunctionTransforms(),
				Stream.of(ne -> new FourierTransform(ne, 16, 0.05f, 40)));
	}

	/**
	 * One direction sums bandWidth times each band's Euler integral. The zero-valued dummy node
	 * joined to every node must not link the two unlinked nodes of band [0.1,0.2), and it is
	 * removed from the neighbour lists afterwards.
	 */
	@Test
	void fourierDirectionSumsBandIntegrals() {
		NetworkEnvironment ne = environment();
		Node a = new Node(0.12f, 0.5f);
		Node b = new Node(0.12f, 0.6f);
		Node c = new Node(0.32f, 0.5f);
		NodeList nodes = new NodeList();
		nodes.add(a);
		nodes.add(b);
		nodes.add(c);
		NodeFunction f = new NodeFunction(nodes);
		f.put(a, 1f);
		f.put(b, 1f);
		f.put(c, 2f);
		FourierTransform fourier = new FourierTransform(ne, 4, 0.1f, 0);

		assertEquals(0.1f*2 + 0.1f*2, fourier.getDirection(nodes, f, new Position(1, 0)), 1e-5f);
		assertTrue(a.getNeighbors().isEmpty());
	}
}
