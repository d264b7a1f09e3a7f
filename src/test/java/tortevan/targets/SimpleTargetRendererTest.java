package tortevan.targets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.Position;
import tortevan.gui.Canvas;
import tortevan.networkenvironment.HexNetworkEnvironment;
import tortevan.networkenvironment.LatticeNetworkEnvironment;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.networkenvironment.RandomNetworkEnvironment;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * Targets picked from the Targets menu and drawn with the mouse count on exactly the nodes they
 * cover, in every kind of environment.
 */
class SimpleTargetRendererTest {

	static final String[] SHAPES = { "Rectangle", "Ellipse", "Circle", "Square", "Hex", "Negative Ellipse" };

	@Test
	void drawnShapeTargetsChangeExactlyTheCoveredCounts() {
		NetworkEnvironment[] environments = { new RandomNetworkEnvironment(new Canvas()),
				new LatticeNetworkEnvironment(new Canvas()), new HexNetworkEnvironment(new Canvas()) };
		for (NetworkEnvironment ne : environments) {
			ArrayList<Target> targets = ne.getNetwork().getTargets();
			for (String shape : SHAPES) {
				// As the menu item does: its action command is the target's name.
				ne.targetSelected(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, shape));
				assertEquals(shape + " Renderer", ne.getRenderer().toString());
				NodeFunction before = new NodeFunction(ne.getNetwork().getNodeFunctions().get(0));

				// A non-square 400x200 canvas; the first drag is overtaken by the second.
				ne.mousePressed(200, 50, 400, 200);
				ne.mouseDragged(380, 190, 400, 200);
				ne.mouseDragged(280, 110, 400, 200);
				ne.mouseReleased(280, 110, 400, 200);

				assertEquals(shape, targets.get(targets.size() - 1).toString());
				Target expected = targets.get(targets.size() - 1).getInstance(
						new Position(200f / 400, 50f / 200), new Position(280f / 400, 110f / 200));
				NodeFunction counts = ne.getNetwork().getNodeFunctions().get(0);
				int covered = 0;
				for (Node node : ne.getNetwork().getNodes()) {
					int hit = expected.covers(node);
					covered += hit;
					float count = shape.equals("Negative Ellipse")
							? Math.max(before.get(node) - hit, 0f) : before.get(node) + hit;
					assertEquals(count, counts.get(node), 0f, shape + " in " + ne.getEnvironmentName());
				}
				assertTrue(covered > 0, shape + " in " + ne.getEnvironmentName());
			}
			assertEquals(SHAPES.length, targets.size());
		}
	}

	@Test
	void eachBrushStrokeCountsOnceOnTheNodesItPasses() {
		NetworkEnvironment ne = new RandomNetworkEnvironment(new Canvas());
		BrushTargetRenderer.FAILURE_TOOL_SET = false;
		// What the BrushWindow button installs with its starting values.
		BrushTargetRenderer renderer = new BrushTargetRenderer(ne, 0.09f, 2.0f);
		ne.setRenderer(renderer);
		Position[] stroke = { new Position(0.3f, 0.5f), new Position(0.35f, 0.5f),
				new Position(0.4f, 0.5f), new Position(0.35f, 0.5f) };
		for (int i = 0; i < 2; i++) {
			// Press and drag also paint on the displayed canvas, so only their brush step is taken.
			for (Position pos : stroke) {
				renderer.currentbrush.updatePosition(pos);
			}
			ne.mouseReleased(140, 100, 400, 200);
		}
		NodeFunction counts = ne.getNetwork().getNodeFunctions().get(0);
		for (Node node : ne.getNetwork().getNodes()) {
			int hit = 0;
			for (Position pos : stroke) {
				if (pos.distSquaredTo(node.position) <= 0.09f * 0.09f) {
					hit = 1;
				}
			}
			assertEquals(2 * hit, counts.get(node), 0f);
		}
	}
}
