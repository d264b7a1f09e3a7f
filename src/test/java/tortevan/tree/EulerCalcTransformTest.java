/*
 * Runs the Euler integration through the transform panel and checks the history label it selects.
 * A listener panel releases a latch when the calculation stops, and the label is then read on the
 * Swing event thread. Each environment kind gets the same targets: three rectangles give 3.0, none
 * gives 0.0, and a rectangle with an elliptical hole inside gives 0.0.
 */
package tortevan.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import tortevan.gui.Canvas;
import tortevan.gui.CustomPanel;
import tortevan.networkenvironment.HexNetworkEnvironment;
import tortevan.networkenvironment.LatticeNetworkEnvironment;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.networkenvironment.RandomNetworkEnvironment;
import tortevan.networkenvironment.TargetPanel;
import tortevan.networkenvironment.TransformPanel;
import tortevan.targets.NegativeEllipseTarget;
import tortevan.targets.RectangleTarget;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class EulerCalcTransformTest {

	/**
	 * Presses "Begin Euler Integration" and returns the selected history label once the
	 * calculation has stopped.
	 */
	static String integrate(NetworkEnvironment ne) throws Exception {
		CountDownLatch stopped = new CountDownLatch(1);
		// Only calculationStopped matters here; the other callbacks do nothing and getPanels
		// supplies no panel.
		ne.getPanels().add(new CustomPanel() {
			public JPanel getPanels() { return null; }
			public void neChanged() {}
			public void calculationRunning() {}
			public void calculationStopped() { stopped.countDown(); }
		});
		panel(ne, TransformPanel.class).doEulerCalc();
		// Fails if the calculation has not stopped within 60 seconds.
		assertTrue(stopped.await(60, TimeUnit.SECONDS));
		// A one-element array lets the lambda below hand its result back, since a lambda cannot
		// assign a local variable.
		String[] label = new String[1];
		SwingUtilities.invokeAndWait(() ->
				label[0] = ne.getTree().jTree.getSelectionPath().getLastPathComponent().toString());
		return label[0];
	}

	/**
	 * Returns the first registered panel of the given type, or null when there is none.
	 */
	static <T> T panel(NetworkEnvironment ne, Class<T> type) {
		for (CustomPanel p : ne.getPanels()) {
			if (type.isInstance(p)) return type.cast(p);
		}
		return null;
	}

	@ParameterizedTest
	@ValueSource(classes = {RandomNetworkEnvironment.class, LatticeNetworkEnvironment.class,
			HexNetworkEnvironment.class})
	void integralCountsTargetsLessHolesBesideHistoryEntry(Class<? extends NetworkEnvironment> kind) throws Exception {
		NetworkEnvironment ne = kind.getConstructor(Canvas.class).newInstance(new Canvas());
		ne.addTarget(new RectangleTarget(0.1f, 0.1f, 0.3f, 0.3f));
		ne.addTarget(new RectangleTarget(0.5f, 0.5f, 0.8f, 0.8f));
		// This rectangle overlaps the previous one, yet the expected value stays 3.0, one per
		// rectangle.
		ne.addTarget(new RectangleTarget(0.6f, 0.6f, 0.9f, 0.9f));

		assertEquals("ORIGINAL NETWORK |  3.0", integrate(ne));
		panel(ne, TargetPanel.class).clearTargets();
		assertEquals("ORIGINAL NETWORK |  0.0", integrate(ne));
		// A ring: the hole takes the rectangle's count off again.
		ne.addTarget(new RectangleTarget(0.2f, 0.2f, 0.8f, 0.8f));
		ne.addTarget(new NegativeEllipseTarget(0.35f, 0.35f, 0.65f, 0.65f));
		assertEquals("ORIGINAL NETWORK |  0.0", integrate(ne));
	}
}
