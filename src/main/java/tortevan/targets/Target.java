package tortevan.targets;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.Position;
import tortevan.networkenvironment.NetworkEnvironment;

import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * Anyone who implements this interface is a target that a person draws over the network. Each
 * node covered by it counts it in the network's base node function.
 */
public interface Target extends Serializable
{
	/**
	 * Moves the free end of the target to pos while it is drawn. Returns the nodes that changed,
	 * or null when the target reports none.
	 */
	public NodeList updatePosition(Position pos);

	/**
	 * Draws the outline of the target, scaled to width and height.
	 */
	public void drawTarget(Graphics2D g2, int width, int height);

	/**
	 * Returns 1 when the target covers the point, else 0.
	 */
	public int covers(Node node);

	public int covers(float x, float y);

	public int covers(Position pos);

	/**
	 * Adds this target's hits to the values of nfunc for the given nodes.
	 */
	public void computeNodeHits(NodeList nodes, NodeFunction nfunc);

	/**
	 * Gets the environment ready to draw this kind of target.
	 */
	public void setUpTarget(NetworkEnvironment ne);

	/**
	 * Returns a new target of this kind from the press point to the second point.
	 */
	public Target getInstance(Position start, Position end);

	@Override
	public String toString();
}
