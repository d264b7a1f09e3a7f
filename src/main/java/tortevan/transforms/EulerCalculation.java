package tortevan.transforms;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Computes the Euler integral of a node function over a list of nodes: the integral over t > 0 of
 * the Euler characteristic of the upper excursion set U = {node : f(node) >= t}. That is the
 * number of components of U less its holes. On these planar networks a hole of U is a component
 * of the rest of the list, L = {node : f(node) < t}, other than the outer one, so there are
 * b0(L) - 1 holes, or none when L is empty.
 */
public class EulerCalculation {

	/**
	 * Sorts the nodes from the highest value down. A union-find sweep from the top gives the
	 * components of each upper set, and one from the bottom gives those of each lower set, as
	 * both sets only grow along their sweep. Only nodes of the given list link. Each distinct
	 * positive value is weighted by the step to the next lower value, or to 0 after the last one.
	 * For example, two overlapping targets give 1*(2-1) for the overlap and 1*(1-0) for their
	 * union, 2 in all, and a ring of targets around an uncovered node gives 1 - 1 = 0.
	 */
	public static float eulerIntegral(NodeList nodes, final NodeFunction f) {
		NodeList sorted = new NodeList();
		sorted.addAll(nodes);
		Collections.sort(sorted, new Comparator<Node>() {
			public int compare(Node n1, Node n2) {
				return Float.compare(f.get(n2), f.get(n1));
			}
		});
		NodeList reversed = new NodeList();
		reversed.addAll(sorted);
		Collections.reverse(reversed);
		int n = sorted.size();
		int[] upper = componentCounts(sorted);
		int[] lower = componentCounts(reversed);

		double integral = 0;
		int i = 0;
		// Values of 0 or less are never in an upper excursion set for t > 0.
		while (i < n && f.get(sorted.get(i)) > 0) {
			float value = f.get(sorted.get(i));
			while (i < n && f.get(sorted.get(i)) == value) i++;
			// Now sorted[0..i-1] is U, and sorted[i..n-1], the first n-i nodes of reversed, is L.
			float next = 0f;
			if (i < n) next = Math.max(0f, f.get(sorted.get(i)));
			int holes = 0;
			if (i < n) holes = Math.max(0, lower[n-i-1] - 1);
			integral += (upper[i-1] - holes)*(double)(value - next);
		}
		return (float) integral;
	}

	/**
	 * Adds the nodes one by one in the given order, each joined to the neighbours added before
	 * it. Entry k is the number of components once the first k+1 nodes are added.
	 */
	private static int[] componentCounts(NodeList order) {
		// Union-find over the positions in order. A node is in taken once it has been added.
		int[] parent = new int[order.size()];
		int[] counts = new int[order.size()];
		HashMap<Node, Integer> taken = new HashMap<Node, Integer>(2*order.size());
		int components = 0;
		for (int i = 0; i < order.size(); i++) {
			Node node = order.get(i);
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
			counts[i] = components;
		}
		return counts;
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
