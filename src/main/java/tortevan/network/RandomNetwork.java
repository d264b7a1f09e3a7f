/*
 * Wraps a RandomNetworkBuilder network as a Network with one node function over its nodes and no
 * targets. It keeps the radius it was built with.
 */
package tortevan.network;

import tortevan.NodeFunction;

import java.io.Serializable;
import java.util.ArrayList;

public class RandomNetwork extends Network implements Serializable
{

	float radius;
	public RandomNetwork(int numNodes, float radius)
	{
		RandomNetworkBuilder rnbuild = new RandomNetworkBuilder(numNodes, radius);
		nodes = rnbuild.getNodes();
		edges = rnbuild.getEdges();
		functions = new ArrayList<NodeFunction>();
		functions.add(new NodeFunction(nodes));
		targets = new ArrayList<>();
		this.radius = radius;
	}
	
	public float getRadius() {
		return radius;
	}
	
}
