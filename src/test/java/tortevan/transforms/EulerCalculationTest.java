package tortevan.transforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeout;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.network.LatticeNetwork;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class EulerCalculationTest {

	static NodeList list(Node... nodes) {
		NodeList list = new NodeList();
		for (Node node : nodes) list.add(node);
		return list;
	}

	/**
	 * Path a-b-c with values 2.5, 0.5, 1.5: one component above 1.5, two (a and c) between 0.5
	 * and 1.5, one from 0 to 0.5. The separate node d at -1 is below every t > 0.
	 */
	@Test
	void realValuesGiveWeightedComponentCounts() {
		Node a = new Node(0, 0);
		Node b = new Node(1, 0);
		Node c = new Node(2, 0);
		Node d = new Node(3, 0);
		a.adjoinNodes(b);
		b.adjoinNodes(c);
		NodeList nodes = list(a, b, c, d);
		NodeFunction f = new NodeFunction(nodes);
		f.put(a, 2.5f);
		f.put(b, 0.5f);
		f.put(c, 1.5f);
		f.put(d, -1f);

		assertEquals(1*1f + 2*1f + 1*0.5f, EulerCalculation.eulerIntegral(nodes, f), 1e-6f);
	}

	/**
	 * b links a and c but is not in the list, so a and c stay two components; a zero-valued dummy
	 * joined to both, as FourierTransform adds it, does not link them either.
	 */
	@Test
	void onlyNodesOfTheListCountAndLink() {
		Node a = new Node(0, 0);
		Node b = new Node(1, 0);
		Node c = new Node(2, 0);
		Node dummy = new Node(0, 0);
		a.adjoinNodes(b);
		b.adjoinNodes(c);
		NodeFunction f = new NodeFunction(list(a, b, c, dummy));
		f.put(a, 1f);
		f.put(b, 1f);
		f.put(c, 1f);

		assertEquals(2f, EulerCalculation.eulerIntegral(list(a, c), f));
		a.adjoinNodes(dummy);
		c.adjoinNodes(dummy);
		assertEquals(2f, EulerCalculation.eulerIntegral(list(a, c, dummy), f));
	}

	/**
	 * On the default lattice (about 20,000 nodes) with all values distinct and rising with x,
	 * every upper excursion set is one block of columns, so the integral is the largest value.
	 */
	@Test
	void allDistinctValuesOnTheDefaultLatticeStayFast() {
		NodeList nodes = new LatticeNetwork(0.007f, 0.007f).getNodes();
		NodeFunction f = new NodeFunction(nodes);
		float max = 0;
		for (Node node : nodes) {
			f.put(node, 1 + node.position.x + node.position.y/1000);
			max = Math.max(max, f.get(node));
		}

		float integral = assertTimeout(Duration.ofSeconds(2), () -> EulerCalculation.eulerIntegral(nodes, f));
		assertEquals(max, integral, 1e-4f);
	}
}
