/*
 * Wraps a LatticeNetworkBuilder grid as a Network with one node function over its nodes and no
 * targets. It keeps both spacings and the builder's nodes-per-row count.
 */
package tortevan.network;

import tortevan.NodeFunction;

import java.io.Serializable;
import java.util.ArrayList;

public class LatticeNetwork extends Network implements Serializable
{
	
	float x_sep;
	
	float y_sep;
	
	int numNodesPerRow;
	public LatticeNetwork(float separation_x, float separation_y)

	{
		LatticeNetworkBuilder ltbuild = new LatticeNetworkBuilder(separation_x, separation_y);
		nodes = ltbuild.getNodes();
		edges = ltbuild.getEdges();
		functions = new ArrayList<NodeFunction>();
		functions.add(new NodeFunction(nodes));
		targets = new ArrayList<>();
		this.x_sep = separation_x;
		this.y_sep = separation_y;
		this.numNodesPerRow = ltbuild.num_nodes_per_row;

	}
	
}
