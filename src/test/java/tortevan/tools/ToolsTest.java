/*
 * Drives the tools on a random network with two overlapping rectangle targets and checks what each
 * installs or changes: renderers, zoom state, the excursion set, failed nodes, the failure-brush
 * flag, colour functions, the node radius and parsing of typed numbers. Static state such as
 * FAILURE_TOOL_SET and the node radius is restored in finally blocks so later tests start from the
 * defaults. Two tests rely on a headless run, where windows and dialogs throw instead of opening.
 */
package tortevan.tools;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import tortevan.BasicColorFunction;
import tortevan.ColorWheelFunction;
import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.RenderTools;
import tortevan.gui.Canvas;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.networkenvironment.RandomNetworkEnvironment;
import tortevan.targets.BrushTargetRenderer;
import tortevan.targets.RectangleTarget;
import tortevan.transforms.LevelRenderer;

import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.util.HashSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ToolsTest {

	/**
	 * Rebuilt by setUp before every test, so no test sees another's tools or failed nodes.
	 */
	NetworkEnvironment ne;

	/** A network with two overlapping targets, so the counts are 0, 1 and 2. */
	@BeforeEach
	void setUp() {
		ne = new RandomNetworkEnvironment(new Canvas());
		// The rectangles overlap on 0.4 to 0.6 along both axes, which gives the nodes with count
		// 2.
		ne.addTarget(new RectangleTarget(0.1f, 0.1f, 0.6f, 0.6f));
		ne.addTarget(new RectangleTarget(0.4f, 0.4f, 0.9f, 0.9f));
	}

	@Test
	void zoomToolInstallsZoomRenderer() {
		new ZoomTool().setUpTool(ne);
		assertEquals("Zoom", ne.getRenderer().toString());
	}

	/** A box dragged on a zoomed view zooms into what is shown; a click changes nothing. */
	@Test
	void zoomBoxesCompoundAndClickKeepsView() {
		// Driven directly with a 400 by 200 canvas, with no window.
		ZoomRenderer r = new ZoomRenderer(ne);
		r.mousePressed(300, 150, 400, 200);
		r.mouseReleased(100, 50, 400, 200);
		// Press at 300,150 and release at 100,50 give fractions 0.75 and 0.25 on both axes, so the
		// view starts at 0.25 with size 0.5, whatever the drag direction.
		assertArrayEquals(new double[] {0.25, 0.25, 0.5, 0.5}, new double[] {r.zoomX, r.zoomY, r.zoomWidth, r.zoomHeight});
		r.mousePressed(200, 100, 400, 200);
		r.mouseReleased(400, 200, 400, 200);
		// The box covers 0.5 to 1 of the shown view, so x becomes 0.25 + 0.5 × 0.5 = 0.5 and the
		// width 0.5 × 0.5 = 0.25, the same on y.
		assertArrayEquals(new double[] {0.5, 0.5, 0.25, 0.25}, new double[] {r.zoomX, r.zoomY, r.zoomWidth, r.zoomHeight});
		r.mousePressed(10, 10, 400, 200);
		r.mouseReleased(10, 10, 400, 200);
		// A press and release on the same point leave the view unchanged and clear the box.
		assertArrayEquals(new double[] {0.5, 0.5, 0.25, 0.25}, new double[] {r.zoomX, r.zoomY, r.zoomWidth, r.zoomHeight});
		assertNull(r.box);
	}

	/** The level itself belongs to the set. */
	@Test
	void excursionSetHasExactlyTheNodesAtOrAboveLevel() throws Exception {
		// With two targets the counts peak at 2, so the set at level 2 is exactly the nodes under
		// both.
		new ExcursionTool().show(ne, 2f);
		LevelRenderer r = (LevelRenderer) ne.getRenderer();
		// The shown nodes are read through reflection from LevelRenderer's field named nodes.
		Field f = LevelRenderer.class.getDeclaredField("nodes");
		f.setAccessible(true);
		NodeList shown = (NodeList) f.get(r);
		NodeFunction counts = ne.getNetwork().getNodeFunctions().get(0);
		NodeList expected = new NodeList();
		for (Node node : ne.getNetwork().getNodes()) {
			if (counts.get(node) == 2f) {
				expected.add(node);
			}
		}
		assertFalse(expected.isEmpty());
		assertEquals(expected, shown);
	}

	@Test
	void failedNodesVanishFromBothSidesOfLinks() {
		// Copied beforehand, so failed nodes can still be walked and their neighbour lists
		// checked.
		NodeList before = ne.getNetwork().getNodes().getCopy();
		new FailureTool().fail(ne, 0.5f);
		HashSet<Node> alive = new HashSet<>(ne.getNetwork().getNodes());
		// Some nodes must fail and some must survive.
		assertTrue(alive.size() > 0 && alive.size() < before.size());
		int links = 0;
		for (Node node : before) {
			for (Node neighbor : node.getNeighbors()) {
				// A failed node with any neighbour left, or a survivor still linked to a failed
				// node, breaks this.
				assertTrue(alive.contains(node) && alive.contains(neighbor));
				links++;
			}
		}
		// Guards against passing with no links at all.
		assertTrue(links > 0);
	}

	/** The brush window cannot open headless, but the flag is set before it opens. */
	@Test
	void failureBrushToolTurnsTheBrushIntoAFailureBrush() {
		// Cleared first, so the check below passes only if setUpTool sets the flag.
		BrushTargetRenderer.FAILURE_TOOL_SET = false;
		try {
			assertThrows(RuntimeException.class, () -> new FailureBrushTool().setUpTool(ne));
			assertTrue(BrushTargetRenderer.FAILURE_TOOL_SET);
		} finally {
			BrushTargetRenderer.FAILURE_TOOL_SET = false;
		}
	}

	@Test
	void colorToolsSetTheirColorFunctions() {
		// Each tool replaces the colour function; only its type is checked.
		new NormalizedColorFunctionTool().setUpTool(ne);
		assertTrue(ne.getColorFunction() instanceof BasicColorFunction);
		new ColorWheelFunctionTool().setUpTool(ne);
		assertTrue(ne.getColorFunction() instanceof ColorWheelFunction);
	}

	@Test
	void nodeSizeToolSetsTheRadius() {
		// The node radius is global, so it is saved here and restored in finally.
		float old = RenderTools.getNodeRadius();
		try {
			new NodeSizeTool().setNodeRadius(ne, 0.01f);
			assertEquals(0.01f, RenderTools.getNodeRadius());
		} finally {
			RenderTools.setNodeRadius(old);
		}
	}

	/** Cancel gives nothing quietly; a non-number gives nothing and tries to show an error dialog. */
	@Test
	void answersAreParsedOrRejected() {
		// Skipped when a display exists, since the error dialog would then open instead of
		// throwing HeadlessException.
		assumeTrue(GraphicsEnvironment.isHeadless());
		assertNull(NumberQuestion.parse(null));
		// Surrounding spaces are trimmed before parsing.
		assertEquals(0.25f, NumberQuestion.parse(" 0.25 "));
		assertThrows(HeadlessException.class, () -> NumberQuestion.parse("abc"));
	}
}
