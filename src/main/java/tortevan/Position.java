package tortevan;

import java.io.Serializable;

/**
 * A point in the unit square. Nodes, edges, brush strokes and targets keep their places with it.
 */
public class Position implements Serializable
{
	public float x;
	public float y;
	
	public Position(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
	
	/**
	 * The squared distance to the other position, so callers can compare against a squared radius.
	 */
	public float distSquaredTo(Position other)
	{
		float dx = x - other.x;
		float dy = y - other.y;
		return dx*dx + dy*dy;
	}
}
