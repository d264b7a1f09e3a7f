package tortevan.transforms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;

import org.junit.jupiter.api.Test;

class EulerCalculationTest {

	static NodeList list(Node... nodes) {
		NodeList list = new NodeList();
		for (Node node : nodes) list.add(node);
		return list;
	}

	/**
	 * Path a-b-c with values 2.5, 0.5, 1.5, and d at -1 linked to all three: one component above
	 * 1.5, two (a and c) between 0.5 and 1.5, one from 0 to 0.5. The rest stays in one piece
	 * through d, so there are no holes.
	 */
	@Test
	void realValuesGiveWeightedComponentCounts() {
		Node a = new Node(0, 0);
		Node b = new Node(1, 0);
		Node c = new Node(2, 0);
		Node d = new Node(1, 1);
		a.adjoinNodes(b);
		b.adjoinNodes(c);
		d.adjoinNodes(a);
		d.adjoinNodes(b);
		d.adjoinNodes(c);
		NodeList nodes = list(a, b, c, d);
		NodeFunction f = new NodeFunction(nodes);
		f.put(a, 2.5f);
		f.put(b, 0.5f);
		f.put(c, 1.5f);
		f.put(d, -1f);

		assertEquals(1*1f + 2*1f + 1*0.5f, EulerCalculation.eulerIntegral(nodes, f), 1e-6f);
	}

	/**
	 * On a 5 by 5 grid the eight nodes around the centre are covered, the border is at -1. The
	 * centre is a hole while it is below the level: at 0 the ring gives 1 - 1 = 0, and at 0.5
	 * the whole block counts 1 up to 0.5.
	 */
	@Test
	void uncoveredNodesInsideATargetAreAHole() {
		Node[][] grid = new Node[5][5];
		NodeList nodes = new NodeList();
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 5; y++) {
				grid[x][y] = new Node(x, y);
				nodes.add(grid[x][y]);
				if (x > 0) grid[x][y].adjoinNodes(grid[x-1][y]);
				if (y > 0) grid[x][y].adjoinNodes(grid[x][y-1]);
			}
		}
		NodeFunction f = new NodeFunction(nodes);
		for (Node node : nodes) {
			boolean ring = Math.abs(node.position.x - 2) <= 1 && Math.abs(node.position.y - 2) <= 1;
			f.put(node, ring ? 1f : -1f);
		}

		f.put(grid[2][2], 0f);
		assertEquals(0f, EulerCalculation.eulerIntegral(nodes, f));
		f.put(grid[2][2], 0.5f);
		assertEquals(0.5f, EulerCalculation.eulerIntegral(nodes, f), 1e-6f);
	}

	/**
	 * b links a and c but is not in the list, so a and c stay two components.
	 */
	@Test
	void onlyNodesOfTheListCountAndLink() {
		Node a = new Node(0, 0);
		Node b = new Node(1, 0);
		Node c = new Node(2, 0);
		a.adjoinNodes(b);
		b.adjoinNodes(c);
		NodeFunction f = new NodeFunction(list(a, b, c));
		f.put(a, 1f);
		f.put(b, 1f);
		f.put(c, 1f);

		assertEquals(2f, EulerCalculation.eulerIntegral(list(a, c), f));
	}

	/**
	 * A target crosses the band p-q-r at q, so the band's uncovered ends lie apart and count as
	 * a hole. The zero-valued dummy that FourierTransform joins to every node keeps them in one
	 * piece, and the target counts 1.
	 */
	@Test
	void dummyNodeKeepsACrossedBandInOnePiece() {
		Node p = new Node(0, 0);
		Node q = new Node(1, 0);
		Node r = new Node(2, 0);
		Node dummy = new Node(0, 0);
		p.adjoinNodes(q);
		q.adjoinNodes(r);
		NodeFunction f = new NodeFunction(list(p, q, r));
		f.put(q, 1f);
		f.put(dummy, 0f);

		assertEquals(0f, EulerCalculation.eulerIntegral(list(p, q, r), f));
		for (Node node : list(p, q, r)) node.adjoinNodes(dummy);
		assertEquals(1f, EulerCalculation.eulerIntegral(list(p, q, r, dummy), f));
	}
}
