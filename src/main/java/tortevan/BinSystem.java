package tortevan;

import java.io.Serializable;

/**
 * A class that efficiently partitions a region into bins of points. The purpose of this class is to allow fast
 * retrieval of points near a given point. This class works within the unit square.
 */
public class BinSystem implements Serializable
{
	private float radius;
	private float radiusSquared;
	private int sideLen;
	private NodeList[][] bins;
	private int numNodes = 0;
	
	
	/**
	 * Construct a new grid with square bins of side radius and add the given nodes to it.
	 */
	public BinSystem(float radius, NodeList nodes) 
	{
		this.radius = radius;
		radiusSquared = radius*radius;
		if(radius == 0)
		{
			sideLen = 1;
		}
		else
		{
			// Bins have side radius, so floor(1/radius)+1 bins per side cover the unit square up
			// to 1.0; radius 0.3 gives 4 bins per side.
			sideLen = (int)Math.floor(1/radius)+1;
		}
		
		bins = new NodeList[sideLen][sideLen];
		for(int i=0; i < sideLen; i++) for(int j=0; j < sideLen; j++)
			bins[i][j] = new NodeList();
			
		// add counts each node, these and any added later.
		for(Node node : nodes)
		{
			add(node);
		}
	}
	
	/**
	 * Construct a new empty grid.
	 */
	public BinSystem(float radius) 
	{
		this(radius, new NodeList());
	}
	
	public int getNumNodes()
	{
		return numNodes;
	}
	
	/**
	 * Add a node to this bin system
	 */
	public void add(Node node) 
	{
		// Translate the node position to the correct bin
		int xbin = (int)Math.floor(node.position.x/radius);
		// Coordinates must be non-negative and inside the grid, or the bin index is out of range;
		// with radius 0.3, x = 0.95 falls in bin 3.
		int ybin = (int)Math.floor(node.position.y/radius);
		bins[xbin][ybin].add(node);
		numNodes++;
	}
	
	/**
	 * Retrieve all the points in this BinSystem as one big list
	 */
	public NodeList getNodes() 
	{
		NodeList temp = new NodeList();
		for(int i=0; i < sideLen; i++)
		{
			for(int j=0; j < sideLen; j++)
			{
				temp.addAll(bins[i][j]);
			}
		}
		return temp;
	}
	
	/**
	 * Get all nodes within the given radius from (x,y).
	 */
	public NodeList getWithinRadius(float x, float y) 
	{
		return getWithinRadius(new Position(x, y));
	}
	
	/**
	 * Get all nodes within the given radius from the center node.
	 */
	public NodeList getWithinRadius(Node center) 
	{
		return getWithinRadius(center.position);
	}
	
	/**
	 * Get all nodes within the given radius from center position.
	 */
	public NodeList getWithinRadius(Position center) 
	{
		NodeList near = new NodeList();
		
		// A point within radius of center is at most one bin away on each axis, so the 3x3 block
		// around this bin holds every candidate.
		int xbin = (int)Math.floor(center.x/radius);
		int ybin = (int)Math.floor(center.y/radius);
		
		// For all nodes in the neighboring 9 bins, check if they are in range
		for(int xinc=-1; xinc <= 1; xinc++)
		{
			for(int yinc=-1; yinc <= 1; yinc++)
			{
				int xcurrent = xbin+xinc;
				int ycurrent = ybin+yinc;
				
				// Check if the bin we're interested in is in bounds
				if(0 <= xcurrent && xcurrent < sideLen && 0 <= ycurrent && ycurrent < sideLen)
				{
					for(Node current: bins[xcurrent][ycurrent])
					{
						if(center.distSquaredTo(current.position) <= radiusSquared) 
						{
							near.add(current);
						}
					}
				}
			}
		}
		
		return near;
	}
	
	/**
	 * Is the given node already in this system?
	 */
	public boolean nodeInSystem(Node node)
	{
		NodeList nearby = getWithinRadius(node);
		
		for(Node n: nearby)
		{
			// Compares by identity, and only the node's own neighborhood is searched, so the node
			// must be in the bin its current position maps to.
			if(n == node)
			{
				return true;
			}
		}
		
		return false;
	}
}
