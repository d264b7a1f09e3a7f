package tortevan.network;

import tortevan.Edge;
import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.targets.Target;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class Network implements Serializable
{
	
	NodeList nodes;
	ArrayList<Edge> edges;
	ArrayList<NodeFunction> functions;
	// a list of functions over the network
	
	ArrayList<Target> targets;
	// all the targets, list order is chronological
	int targetsize = 0;
	
	/**
	 * 
	 * returns nodelist
	 */
	public NodeList getNodes(){
		return nodes;
	}
	
	public ArrayList<Node> getNodeArrayList(){
		return nodes;
	}
	
	/**
	 * Replaces the whole state as given. Node hits are not recomputed here.
	 */
	public void load(NodeList nodes, 
			ArrayList<Edge> edges, 
			ArrayList<NodeFunction> functions, 
			ArrayList<Target> targets,
			int targetsize){
		this.nodes = nodes;
		this.edges = edges;
		this.functions = functions;
		this.targets = targets;		
		this.targetsize = targetsize;	
	}
	
	/**
	 * 
	 * returns node size of nodelist
	 */
	public int getNumNodes(){
		return nodes.size();
	}
	
	/**
	 * 
	 * returns edges list
	 */
	public ArrayList<Edge> getEdges(){
		return edges;
	}
	
	public ArrayList<NodeFunction> getNodeFunctions(){
		return functions;
	}
	
	/**
	 * Keeps only the base function at index 0. This requires the list to be non-empty.
	 */
	public void clearNodeFunctions(){
		NodeFunction first = functions.get(0);
		functions.clear();
		functions.add(first);
	}
	
	
	public ArrayList<Target> getTargets(){
		return targets;
	}
	
	public int getTargetCount(){
		return targetsize;
	}

	/**
	 * 
	 * removes last target
	 */
	public void removeLastTarget(){
		if(targets.size()>0){
			targets.remove(targets.size()-1);
			// Counted again as addTarget counts, since a negative ellipse added at zero took
			// nothing off. The rest are kept as they are: a brush stroke reports "Failure Brush"
			// while that tool is set, and addTarget would skip it.
			targetsize = 0;
			for(Target target : targets){
				if(!target.toString().equals("Negative Ellipse")) targetsize++;
				else if(targetsize>0) targetsize--;
			}
			computeNodeHits();
		}		
	}
	
	/**
	 * 
	 * clears all targets
	 */
	public void clearTargets(){
		targets.clear();
		targetsize = 0;
		computeNodeHits();
	}
	/**
	 * 
	 * add new target to network
	 */
	public void addTarget(Target target){
		NodeFunction function = functions.get(0);
		if(target.toString().equals("Negative Ellipse")){
			// Only the new target is applied, on top of the existing values. The result therefore
			// equals a full replay only while no values were zeroed in between.
			target.computeNodeHits(nodes,function);
			function.computeMinAndMax();
			if(targetsize>0){
				targetsize--;
			}
			targets.add(target);
		}else if(!target.toString().equals("Failure Brush")){
			targetsize++;
			target.computeNodeHits(nodes,function);
			function.computeMinAndMax();
			targets.add(target);
		}
		
	}
	
	/**
	 * 
	 * compute nodes that are hit by targets
	 */
	public void computeNodeHits(){
		NodeFunction function = functions.get(0);
		function.zeroValues();
		for (Target target : targets) {
			target.computeNodeHits(nodes,function);
		}
		function.computeMinAndMax();
	}

	public void addNodeFunction(NodeFunction nodefunction) {
		functions.add(nodefunction);		
	}
	
}
