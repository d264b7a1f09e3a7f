package tortevan;

import java.io.Serializable;

/**
 * This is a very simple class that stores the positions of the two ends of an edge.
 */
public class Edge implements Serializable
{
	public Position p1;
	public Position p2;
	
	/**
	 * Edges keep positions only; loading maps them back to nodes by position.
	 */
	public Edge(Position p1, Position p2)
	{
		this.p1 = p1;
		this.p2 = p2;
	}
	
	public Edge(Node n1, Node n2)
	{
		this(n1.position, n2.position);
	}
}
