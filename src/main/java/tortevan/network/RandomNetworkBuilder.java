/*
 * Places numNodes nodes at points whose coordinates come from Math.random, each in [0, 1). Each
 * node is linked to whatever binsystem.getWithinRadius returns for it, and only then added, so
 * each edge is made when its later node arrives.
 */
package tortevan.network;

import tortevan.BinSystem;
import tortevan.Edge;
import tortevan.Node;
import tortevan.NodeList;

import java.io.Serializable;
import java.util.ArrayList;

public class RandomNetworkBuilder implements Serializable {
	int numNodes;
	float radius;
	BinSystem binsystem;
	ArrayList<Edge> edges;
	
	public RandomNetworkBuilder(int numNodes, float radius) {
		this.numNodes = numNodes;
		this.radius = radius;
		binsystem = new BinSystem(radius);
		edges = new ArrayList<Edge>();
		
		for (int i = 0; i < numNodes; i++) {
			Node node = createRandomNode();
			NodeList neighbors = binsystem.getWithinRadius(node);
			for (Node neighbor : neighbors) {
				node.adjoinNodes(neighbor);
				edges.add(new Edge(node, neighbor));
			}
			// The node is added only after its own query, so each lookup runs before that node is
			// in binsystem.
			binsystem.add(node);
		}
	}

	private Node createRandomNode() {
		float x = (float)Math.random();
		float y = (float)Math.random();
		return new Node(x, y);
	}
	public NodeList getNodes() {
		return binsystem.getNodes();
	}
	
	public ArrayList<Edge> getEdges() {
		return edges;
	}
	
	
	
}
