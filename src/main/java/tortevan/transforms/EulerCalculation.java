package tortevan.transforms;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Computes the Euler integral of a node function over a list of nodes: the integral over t > 0 of
 * the number of connected components of the upper excursion set {node : f(node) >= t}.
 */
public class EulerCalculation {

	/**
	 * Sweeps the nodes with a positive value from the highest value down. Each node is joined to
	 * the neighbours taken before it, and only nodes of the given list link. After all nodes of
	 * one value are taken, the component count is weighted by the step to the next lower value,
	 * or to 0 after the last one. For example, two overlapping targets give 1*(2-1) for the
	 * overlap and 1*(1-0) for their union, 2 in all.
	 */
	public static float eulerIntegral(NodeList nodes, final NodeFunction f) {
		NodeList sorted = new NodeList();
		for (Node node : nodes) {
			// Values of 0 or less are never in an upper excursion set for t > 0.
			if (f.get(node) > 0) sorted.add(node);
		}
		Collections.sort(sorted, new Comparator<Node>() {
			public int compare(Node n1, Node n2) {
				return Float.compare(f.get(n2), f.get(n1));
			}
		});

		// Union-find over the positions in sorted. A node is in taken once it has been added.
		int[] parent = new int[sorted.size()];
		HashMap<Node, Integer> taken = new HashMap<Node, Integer>(2*sorted.size());
		int components = 0;
		double integral = 0;
		int i = 0;
		while (i < sorted.size()) {
			float value = f.get(sorted.get(i));
			while (i < sorted.size() && f.get(sorted.get(i)) == value) {
				Node node = sorted.get(i);
				parent[i] = i;
				taken.put(node, i);
				components++;
				for (Node neighbor : node.getNeighbors()) {
					Integer j = taken.get(neighbor);
					if (j != null) {
						int rootNode = find(parent, i);
						int rootNeighbor = find(parent, j);
						if (rootNode != rootNeighbor) {
							parent[rootNeighbor] = rootNode;
							components--;
						}
					}
				}
				i++;
			}
			float next = 0f;
			if (i < sorted.size()) next = f.get(sorted.get(i));
			integral += components*(double)(value - next);
		}
		return (float) integral;
	}

	private static int find(int[] parent, int i) {
		while (parent[i] != i) {
			// Path halving keeps the trees shallow.
			parent[i] = parent[parent[i]];
			i = parent[i];
		}
		return i;
	}
}
