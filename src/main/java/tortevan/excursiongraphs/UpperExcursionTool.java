package tortevan.excursiongraphs;

import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.tools.Tool;

import java.io.Serializable;

/**
 * This class creates the upper excursion tool to be used. Implements the Tool interface.
 */
public class UpperExcursionTool implements Tool, Serializable{
	
	/**
	 * The general method implements the setup of the excursion graph for the given user environment.
	 * @param ne The NetworkEnvironment for the user to be used
	 */
	public void setUpTool(NetworkEnvironment ne) {
		// Uses the node function at the current view's index; the constructor starts the work
		// itself, so the instance is not kept.
		new UpperExcursionGraph(ne.getNetwork().getNodeFunctions().get(ne.getCurrentView()), ne.getNetwork().getNodes());
	}

	/**
	 * Returns the name of this tool
	 */
	public String toString(){
		return "Draw Upper Excursion Set Graph";
	}
	

	
}
