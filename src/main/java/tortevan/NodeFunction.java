package tortevan;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A function that maps each node to a value. A NodeFunction can be created empty, from a set of nodes that are
 * all mapped to 0, or as a copy of an existing node function.
 */
public class NodeFunction extends HashMap<Node, Float> implements Serializable
{
	/**
	 * min and max change only in computeMinAndMax and zeroValues; put and setNodeValue leave them
	 * stale.
	 */
	float min;
	float max;
	
	/**
	 * Create an empty node function.
	 */
	public NodeFunction()
	{
		super();
		max = 0;
		min = 0;
	}
	
	/**
	 * Create a new node function that takes all nodes in the set to zero.
	 */
	public NodeFunction(NodeList nodes)
	{
		super();
		max = 0;
		min = 0;
		addNodes(nodes);
	}
	
	/**
	 * Create a shallow copy of an existing node function.
	 */
	public NodeFunction(NodeFunction nfunc)
	{
		super(nfunc);
		max = nfunc.max;
		min = nfunc.min;
	}
		
	/**
	 * Add nodes and initialize values to zero.
	 */
	public void addNodes(NodeList nodes)
	{
		for(Node node : nodes)
		{
			put(node, 0f);
		}
	}
	
	/**
	 * Update an existing node to have a different value.
	 */
	public boolean setNodeValue(Node node, float value)
	{
		if(containsKey(node))
		{
			remove(node);
			put(node, value);
			return true;
		}
		return false;
	}
	
	/**
	 * This method computes and stores the maximum and minimum values of the node function
	 */
	public void computeMinAndMax()
	{
		min = Float.MAX_VALUE;
		// max starts at 0, so it is never negative; a function with only negative values reports
		// max 0.
		max = 0;
		for(Node node : keySet())
		{
			float val = get(node).floatValue();
			if(val > max) { max = val; }
			if(val < min) { min = val; }
		}
		// If nothing got added, the minimum should be 0
		if(min == Float.MAX_VALUE) { min = 0; }
	}
		
	/**
	 * Get the maximum value of the node function.
	 */
	public float getMaxVal()
	{
		return max;
	}

	/**
	 * Get the minimum value of the node function.
	 */
	public float getMinVal()
	{
		return min;
	}
	
	/**
	 * A simple method for use by color and size functions.
	 * Returns where the value of a node is relative to the max/min range.
	 * @return A float between 1.0 (max) and 0.0 (min)
	 * 
	 */
	public float percentLocation(Node n)
	{
		// Unboxing throws NullPointerException for a node that is not in this function.
		float val = get(n);
		// With no range, value 0 maps to 0 and anything else to 1; otherwise min 2, max 6 and
		// value 5 give 0.75.
		if(min == max)
		{
			if(val == 0) { return 0; }
			return 1;
		}
		else
		{
			return (val - min) / (max - min);
		}
	}
	
	/**
	 * Reset all values, min and max to zero
	 */
	public void zeroValues()
	{
		min = 0f;
		max = 0f;
		for (Node node : keySet()) put(node, 0f);
	}
}
