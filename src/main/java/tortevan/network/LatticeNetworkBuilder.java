package tortevan.network;

import tortevan.Edge;
import tortevan.Node;
import tortevan.NodeList;

import java.io.Serializable;
import java.util.ArrayList;

public class LatticeNetworkBuilder implements Serializable {
	private float separation_x;

	private float separation_y;

	private NodeList nodes;

	private ArrayList<Edge> edges;

	int num_nodes_per_row = 0;
	
	public LatticeNetworkBuilder(float separationx, float separationy){
		nodes = new NodeList();
		edges = new ArrayList<Edge>();

		this.separation_x = separationx;
		this.separation_y = separationy;
		float count_x = 0.0f;
		float count_y = 0.0f;
		Node temp_node;

		// Nodes run from 0 up to 1 inclusive on each axis, in row-major order. For example, a
		// separation of 0.25 gives x = 0, 0.25, 0.5, 0.75 and 1, which is 5 nodes per row.
		while (count_y <= 1) {
			// Each coordinate is its index times the separation, not a running sum, so no rounding
			// builds up past 1: a separation of 0.1 reaches 1 on the tenth step. Every row gets
			// the same count, and the inner loop always runs at least once, so it is at least 1.
			num_nodes_per_row = 0;
			while (count_x <= 1) {
				temp_node = new Node(count_x, count_y);
				nodes.add(temp_node);
				num_nodes_per_row++;
				count_x = num_nodes_per_row * separationx;

			}
			count_x = 0.0f;
			// Every row so far is full, so this is the number of rows times the separation.
			count_y = nodes.size() / num_nodes_per_row * separationy;

		}
		connectNeighbors();
	}
	
	/**
	 * Node x links to x+1 unless it ends its row, and to x+num_nodes_per_row in the next row. Each
	 * pair is therefore linked exactly once.
	 */
	public void connectNeighbors(){
		Node node;
		Node neighbor;
		for (int x = 0; x < nodes.size() - 1; x++) {
            if ((x + 1) % num_nodes_per_row != 0) {
                node = nodes.get(x);
                neighbor = nodes.get(x + 1);
                node.adjoinNodes(neighbor);
                edges.add(new Edge(node, neighbor));
            }
            if (x + num_nodes_per_row < nodes.size()) {
                node = nodes.get(x);
                neighbor = nodes.get(x + num_nodes_per_row);
                node.adjoinNodes(neighbor);
                edges.add(new Edge(node, neighbor));
            }
        }
	}
	
	public NodeList getNodes(){
		return nodes;
	}
	
	public ArrayList<Edge> getEdges(){
		return edges;
	}
	
	

}
