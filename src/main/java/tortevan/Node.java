package tortevan;

import java.io.Serializable;

/**
 * This is a simple class that just stores a reference to all neighbors of this node, as well as its position in space. The function value and color
 * are not stored here.
 */
public class Node implements Serializable
{
	/**
	 * Transient, so it is not saved; getNeighbors gives an empty list while a node has no links.
	 */
	public transient NodeList neighbors; // The neighbors 
	public Position position; // The position of this node 
	
	public Node(float x, float y)
	{
		position = new Position(x, y);
	}
	
	public Node(Position position) 	
	{
		this.position = position;
	}
	
	/**
	 * Links are unidirectional: this method just links the two on one side by adding node to the neighbor list belonging to this Node.
	 * This method checks for duplication.
	 */
	public void addNeighbor(Node node)
	{
		if(neighbors == null) 	
		{
			neighbors = new NodeList();
		}
		
		// Prevent self-links and duplicates
		if(node != this && (!neighbors.contains(node)))
		{
			neighbors.add(node);
		}
	}
	
	/**
	 * Returns a list of the neighbors of this node
	 */
	public NodeList getNeighbors()
	{
		if(neighbors == null)
		{
			neighbors = new NodeList();
		}
		return neighbors;
	}
	
	/**
	 * Bidirectional link: neighbors go in both directions
	 */
	public void adjoinNodes(Node node)
	{
		addNeighbor(node);
		node.addNeighbor(this);
	}
}
