package tortevan.excursiongraphs;

import tortevan.NodeList;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ReebNode class which represents a Node used in the creation of Excursion Graphs.
 * Each Node has a list of Nodes, and children which are other ReebNodes.
 */
public class ReebNode implements Serializable {
	/**
	 * Kept in insertion order; placeNodes lays children out left to right by this index.
	 */
	ArrayList<ReebNode> children = new ArrayList<ReebNode>();
	/**
	 * The component of the excursion set that this node stands for.
	 */
	NodeList nodes;
	
	/**
	 * Creates a new ReebNode for the NodeList
	 * @param nodes A NodeList
	 */
	public ReebNode(NodeList nodes){
		this.nodes = nodes;
	}
	
	/**
	 * Adds a ReebNode as a child to this node
	 * @param r The ReebNode to be added as child.
	 * @complexity O(1)
	 */
	public void addChildren(ReebNode r){
		children.add(r);
	}
}
