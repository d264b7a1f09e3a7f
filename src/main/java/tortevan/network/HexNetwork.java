/*
 * Wraps a HexNetworkBuilder lattice as a Network. It has one node function over its nodes, no
 * targets, and keeps the row count it was built with.
 */
package tortevan.network;

import tortevan.NodeFunction;

import java.io.Serializable;
import java.util.ArrayList;

public class HexNetwork extends Network implements Serializable
{
	int numRows;
	
	public HexNetwork(int numRows)
	{
		this.numRows = numRows;
		HexNetworkBuilder hexbuild = new HexNetworkBuilder(numRows);
		nodes = hexbuild.getNodes();
		edges = hexbuild.getEdges();
		functions = new ArrayList<NodeFunction>();
		functions.add(new NodeFunction(nodes));
		targets = new ArrayList<>();
	}
	
	public int getNumRows() {
		return numRows;
	}
	
}
