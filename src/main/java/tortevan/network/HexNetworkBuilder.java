/*
 * Lays out nodes in the unit square column by column, with odd columns shifted up half a row. Each
 * new node is linked to its earlier neighbors, so each adjacency becomes one edge. grid is indexed
 * [row][column].
 */
package tortevan.network;

import tortevan.Edge;
import tortevan.Node;
import tortevan.NodeList;

import java.io.Serializable;
import java.util.ArrayList;

public class HexNetworkBuilder implements Serializable {
	// Our hexagonal lattice network
	public NodeList nodes;
	public ArrayList<Edge> edges;
	int numRows;
	int numCols;
	public Node[][] grid;
	public HexNetworkBuilder(int numRows) {
		if (numRows == 0) {
			this.numRows = 0;
			this.numCols = 0;
			nodes = new NodeList();
			edges = new ArrayList<Edge>();
		}
		this.numRows = numRows;
		// Columns are √3/2 of a row spacing apart, so about as many columns fit across the square
		// as rows fit up it. For example, 100 rows give (int)(202/√3) = 116 columns, and 0 rows
		// give no nodes.
		numCols = (int)((numRows + 1.0f) * 2.0f / Math.sqrt(3.0));
		grid = new Node[numRows][numCols];
		for (int i = 0; i < numRows; i++) {
			for (int j = 0; j < numCols; j++) {
				grid[i][j] = null;
			}
		}
		
		nodes = new NodeList(numRows * numCols);
		edges = new ArrayList<Edge>(numRows * numCols * 3); 
		for (int i = 0; i < numCols; i++) {
			for (int j = 0; j < numRows; j++) {
				float x = (float) (i * Math.sqrt(3.0)
						/ (2 * numRows));
				float y = (j + (i % 2) / 2.0f) / numRows;
				Node tempNode = new Node(x, y);
				grid[j][i] = tempNode;
				addNode(tempNode, i, j);
			}
		}
	}
	
	public void addNode(Node node, int i, int j) {
		for (int xinc = -1; xinc <= 0; xinc++) {
			for (int yinc =  -1; yinc <= -2 * xinc - 1; yinc++) {
				int xcurrent = i + xinc;
				int ycurrent = j + yinc;
                // Checks three earlier positions: the node below, the same row in the previous
                // column, and one diagonal in that column (row j-1 if i is even, row j+1 if odd).
                // That makes at most three edges per node, which matches the edge list's capacity.
                if (0 <= xcurrent && 0 <= ycurrent && ycurrent < numRows &&
                    (xinc * yinc == 0 || (i % 2 == 0 && xinc * yinc == 1) ||
                     (i % 2 == 1 && xinc * yinc == -1))) {
                    grid[ycurrent][xcurrent].adjoinNodes(node);
                    edges.add(new Edge(grid[ycurrent][xcurrent], node));
                }
			}
		}
		grid[j][i] = node;
		nodes.add(node);
	}
	
	public NodeList getNodes() {
		return nodes;
	}
	
	public ArrayList<Edge> getEdges() {
		return edges;
	}
	
	public Node[][] getGrid() {
		return grid;
	}
}
