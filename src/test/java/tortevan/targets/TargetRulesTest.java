/*
 * Tests the covering rules of single targets and how a network's count function follows targets as
 * they are added and taken off. Square targets are checked at their edges, a negative ellipse
 * against a floor of zero, and TargetPanel's clear actions and Network.removeLastTarget against
 * counts rebuilt from the targets that remain. The static BrushTargetRenderer.FAILURE_TOOL_SET
 * flag is shared with other tests, so the last test puts it back in a finally block.
 */
package tortevan.targets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import tortevan.BinSystem;
import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NetworkRenderer;
import tortevan.Position;
import tortevan.gui.Canvas;
import tortevan.gui.CustomPanel;
import tortevan.network.Network;
import tortevan.network.RandomNetwork;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.networkenvironment.RandomNetworkEnvironment;
import tortevan.networkenvironment.TargetPanel;

import org.junit.jupiter.api.Test;

/**
 * The covering rules the targets rest on, and taking targets off again.
 */
class TargetRulesTest {

	/**
	 * Worked example: wide is offset 0.25 in x and 0.125 in y from the centre and tall 0.0625 and
	 * 0.25, so both take half side 0.25 and span 0.25 to 0.75 on each axis.
	 */
	@Test
	void squareHalfSideIsTheLargerOffsetAndItsEdgesAreCovered() {
		Position center = new Position(0.5f, 0.5f);
		// As the renderer builds it: pressed at the center, then dragged.
		Target wide = new SquareTarget().getInstance(center, center);
		wide.updatePosition(new Position(0.75f, 0.375f));
		// Built straight from the centre and a drag point, this time with the larger offset on y.
		Target tall = new SquareTarget(center, new Position(0.4375f, 0.25f));
		for (Target square : new Target[] { wide, tall }) {
			// Points exactly on the edges give 1, and a step of 0.0001 past an edge gives 0.
			assertEquals(1, square.covers(0.25f, 0.25f));
			assertEquals(1, square.covers(0.75f, 0.5f));
			assertEquals(1, square.covers(0.5f, 0.75f));
			assertEquals(0, square.covers(0.7501f, 0.5f));
			assertEquals(0, square.covers(0.5f, 0.2499f));
		}
	}

	@Test
	void negativeEllipseTakesOneOffButNeverGoesBelowZero() {
		Network network = new RandomNetwork(2000, 0.05f);
		Target ellipse = new EllipseTarget(0.1f, 0.1f, 0.5f, 0.5f);
		Target negative = new NegativeEllipseTarget(0.3f, 0.3f, 0.9f, 0.9f);
		network.addTarget(ellipse);
		// Added twice: a node under both ellipses goes from 1 to 0 on the first pass and stays at
		// 0 on the second; a node under only the negative ellipse stays 0.
		network.addTarget(negative);
		network.addTarget(negative);
		NodeFunction counts = network.getNodeFunctions().get(0);
		for (Node node : network.getNodes()) {
			// Anything under the negative ellipse ends at 0, anything else keeps the plain ellipse
			// count.
			int expected = negative.covers(node) == 1 ? 0 : ellipse.covers(node);
			assertEquals(expected, counts.get(node), 0f);
		}
	}

	@Test
	void clearLastAndClearAllTakeTargetsOffAgain() {
		NetworkEnvironment ne = new RandomNetworkEnvironment(new Canvas());
		TargetPanel panel = null;
		for (CustomPanel p : ne.getPanels()) {
			if (p instanceof TargetPanel) {
				panel = (TargetPanel) p;
			}
		}
		// Installs the circle renderer, which the last check expects to survive the clearing.
		new CircleTarget().setUpTarget(ne);
		NetworkRenderer renderer = ne.getRenderer();
		Target circle = new CircleTarget(0.5f, 0.5f, 0.8f, 0.5f);
		Target square = new SquareTarget(0.3f, 0.3f, 0.5f, 0.4f);
		Target negative = new NegativeEllipseTarget(0.2f, 0.2f, 0.6f, 0.6f);
		ne.addTarget(circle);
		ne.addTarget(square);
		ne.addTarget(negative);
		// Fetched before any removal, so every check below reads this same function object, which
		// must change in place.
		NodeFunction counts = ne.getNetwork().getNodeFunctions().get(0);

		// Taking off the negative ellipse must give back the plain sum of the two other targets.
		panel.removeLastTarget();
		for (Node node : ne.getNetwork().getNodes()) {
			assertEquals(circle.covers(node) + square.covers(node), counts.get(node), 0f);
		}
		panel.removeLastTarget();
		for (Node node : ne.getNetwork().getNodes()) {
			assertEquals(circle.covers(node), counts.get(node), 0f);
		}

		// Added again so clearTargets has more than one target to take off.
		ne.addTarget(square);
		panel.clearTargets();
		assertEquals(0, ne.getNetwork().getTargets().size());
		for (Node node : ne.getNetwork().getNodes()) {
			assertEquals(0f, counts.get(node), 0f);
		}
		assertSame(renderer, ne.getRenderer());
	}

	@Test
	void clearLastKeepsTheBrushStrokeWhileTheFailureBrushIsSet() {
		NetworkEnvironment ne = new RandomNetworkEnvironment(new Canvas());
		Network network = ne.getNetwork();
		// A two-point stroke built by hand, added before the square so the square is the last
		// target.
		BrushTarget stroke = new BrushTarget(0.1f, 1.5f, new BinSystem(0.1f, network.getNodes()));
		stroke.addPosition(new Position(0.2f, 0.8f));
		stroke.addPosition(new Position(0.8f, 0.8f));
		ne.addTarget(stroke);
		ne.addTarget(new SquareTarget(0.1f, 0.1f, 0.3f, 0.3f));
		// The flag is static, so it is set only around the removal and reset even if removal
		// throws.
		BrushTargetRenderer.FAILURE_TOOL_SET = true;
		try {
			network.removeLastTarget();
		} finally {
			BrushTargetRenderer.FAILURE_TOOL_SET = false;
		}
		// Only the square goes; the stroke stays as the one remaining target.
		assertEquals(1, network.getTargets().size());
		assertEquals(1, network.getTargetCount());
		NodeFunction counts = network.getNodeFunctions().get(0);
		for (Node node : network.getNodes()) {
			assertEquals(stroke.getNodeFunction().get(node), counts.get(node), 0f);
		}
		// The stroke must cover some node, or the equality above would hold with all counts at
		// zero.
		assertTrue(counts.getMaxVal() > 0f);
	}
}
