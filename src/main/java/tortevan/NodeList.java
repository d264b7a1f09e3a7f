package tortevan;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A class that is used to store the nodes of a graph.  This class extends java arraylist to make it easier to use in a java environment, and adds a getCopy method.
 */
public class NodeList extends ArrayList<Node> implements Serializable
{	

	public NodeList()
	{
		super();
	}
	
	public NodeList(int x)
	{
		super(x);
	}	

	/**
	 * Get a shallow copy of this nodelist
	 */
	public NodeList getCopy()
	{
		// Only references are copied; both lists share the same Node objects.
		NodeList temp = new NodeList();
		temp.addAll(this);
		return temp;
	}
}
