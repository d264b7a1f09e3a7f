package tortevan.excursiongraphs;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.awt.image.RasterFormatException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingWorker;

/**
 * This class generates an upper excursion graph and displays it as an image
 */
public class UpperExcursionGraph extends SwingWorker<Boolean, Void> implements Serializable {
	/**
	 * IMAGE_WIDTH is shared; each graph sets its own imageHeight from its level count.
	 */
	static int IMAGE_WIDTH = 10000 ;
	int imageHeight = 10000;
	/**
	 * Smallest and largest top-left corners of placed circles; display crops the image to these.
	 */
	int x_min=0, x_max = 0, y_min = 0, y_max = 0;
	final static int NODE_SEPARATION = 100;
	final static int ROW_SEPARATION = 100;
	ReebProgress bar = new ReebProgress();
	BufferedImage image;
	Graphics2D g;
	NodeFunction nfunc;
	NodeList nodes;
	ArrayList<Float> appearingVals;
	HashMap<Node, Integer> componentFunc; // which component each node is in
	HashMap<Integer, NodeList> components;//the components themselves
	int numLevels; //the number of levels in the current graph

	Comparator<Node> gtVal;
	ArrayList<Line2D> lines;
	ArrayList<HashSet<ReebNode>> reebnodes;
   
	/**
	 * Creates a new UpperExcursionGraph depending on the passed in NodeFunction and NodeList
	 * @param nfunc The NodeFunction to be used in creating the Upper Excursion graph.
	 * @param nodes The nodes to be used in creating the Upper Excursion graph
	 */
	public UpperExcursionGraph(NodeFunction nfunc, NodeList nodes){
		bar.setVisible(true);
		bar.intermediate();
		this.nfunc = nfunc;
		this.nodes = nodes;
		
		lines = new ArrayList<Line2D>();
		gtVal = new CompareNode(nfunc);
		// Starts doInBackground on a worker thread, so every field it reads must be assigned above
		// this call.
		execute();
	}
	
	/**
	 * Generates the Upper Excursion graph.
	 */
	@Override
	protected Boolean doInBackground(){
		// Leaves nodes in descending value order, which getExcursionSetCounts and later
		// getAllNodesAbove calls rely on.
		sort(nodes);
		//appearingVals gets newly created here
		numLevels = getExcursionSetCounts(nodes, nfunc, appearingVals).size();
		// Only a capacity hint; the list starts empty and setupBase must add index 0 first.
		reebnodes = new ArrayList<HashSet<ReebNode>>(numLevels);
		// Order matters: the base is level 0, and connectChildren links level x to x+1, so every
		// level must exist first.
		setupBase();
		setupBody();
		connectChildren();
		
		// One row per level, e.g. 9 levels give a 900 px tall image; the width stays fixed.
		imageHeight = reebnodes.size() * ROW_SEPARATION;
		
		image = new BufferedImage(IMAGE_WIDTH, imageHeight, BufferedImage.TYPE_3BYTE_BGR);
		g = image.createGraphics();
		
		HashSet<ReebNode> baseLevel = reebnodes.get(0);
		// Bounds start at the root's spot, one row above the bottom edge, so the crop always
		// includes it.
		x_min = IMAGE_WIDTH/2;
		x_max = IMAGE_WIDTH/2;
		y_min = imageHeight - ROW_SEPARATION;
		y_max = imageHeight - ROW_SEPARATION;
		
		for(ReebNode r:baseLevel){
			placeNodes(r,IMAGE_WIDTH/2, imageHeight-ROW_SEPARATION);
		}
		
		drawLines();
		
		bar.setProgress(100);
		
		return true;
	}
	
	/**
	 * Dispose of the ReebProgress bar after done, then show the graph on the event thread.
	 */
	protected void done(){
		// Runs after doInBackground ends, even when it throws, so the bar is always closed.
		bar.dispose();
		try{
			// get() rethrows what doInBackground threw, which is logged instead of lost.
			if(get()) display();
		}catch(InterruptedException ex){
			Logger.getLogger(UpperExcursionGraph.class.getName()).log(Level.SEVERE, null, ex);
		}catch(ExecutionException ex){
			Logger.getLogger(UpperExcursionGraph.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
	
	
	/**
	 * Gets the first level
	 * Adds to the reebnodes Arraylist a HashSet with a single ReebNode that represents the NodeList n.
	 * @complexity O(1)
	 */
	public void setupBase(){ // sets the first level
		HashSet<ReebNode> h = new HashSet<ReebNode>();
		h.add(new ReebNode(nodes));
		reebnodes.add(h);
		
	}
	
	/**
	 * Sets up the rest of the graph.
	 * For each level in the Excursion graph, update the status bar progress.
	 */
	public void setupBody(){
		int bar_total = 0;
		// Integer division; with 7 levels the step is 8, and 7 passes end at 56. An empty node
		// list has no levels and makes no pass.
		int bar_increment = 60 / Math.max(numLevels, 1);
		// The values of all nodes, in descending order; setupReebNodes replaces appearingVals
		// with a new list, so this one stays as it is.
		ArrayList<Float> levelVals = appearingVals;
		for(int x = 0; x < numLevels; x++) //at most, there will be numLevels
		{
			// The thresholds are the appearing values in ascending order, so the last level (above
			// the largest value) is empty. Each pass overwrites appearingVals, componentFunc and
			// components.
			NodeList allNodesAboveX = getAllNodesAbove(levelVals.get(numLevels - 1 - x)); //assume ordered
			setupReebNodes(allNodesAboveX);
			bar_total+=bar_increment;
			bar.setProgress(bar_total);
		}
	}
	
	/**
	 * Connects the children together, adding them in reebnodes.
	 */
	public void connectChildren(){
		
		int bar_total = 60;
		// Never zero, since setupBase always adds level 0. Progress continues from the 60 reached
		// in setupBody.
		int bar_increment = 30/reebnodes.size();
		for(int x = 0; x < reebnodes.size() - 1; x++){
			HashSet<ReebNode> outerSet, innerSet;
			outerSet = reebnodes.get(x);
			innerSet = reebnodes.get(x+1);
			
			for(ReebNode r:outerSet){
				//try to add edges with everything from innersets
				for(ReebNode r2:innerSet){
					// Only adjacent levels are linked; a node gets as children all nodes one level
					// up that share an edge with it.
					if(areConnected(r.nodes, r2.nodes)){
						r.addChildren(r2);
					}
				}
			}
			bar_total+=bar_increment;
			bar.setProgress(bar_total);
		}
	}
	
	/**
	 * Place the ReebNodes in the correct positions
	 * Draws the ReebNodes as circles in the image
	 * @param r The ReebNode to be drawn in the image.
	 * @param x_pos The x-position of the ReebNode r.
	 * @param y_pos The y-position of the ReebNode r.
	 */
	public void placeNodes(ReebNode r, int x_pos, int y_pos){
		// Bounds track the top-left corner only; the 25 px crop margin covers the 10 px circle.
		if(x_min>x_pos){
			x_min = x_pos;
		}
		else if(x_max<x_pos){
			x_max = x_pos;
		}
		if(y_min>y_pos){
			y_min = y_pos;
		}
		else if(y_max<y_pos){
			y_max = y_pos;
		}
		
		// Circles are 10 px wide, so drawLines shifts every line by 5 to meet their centres.
		g.fillOval(x_pos,y_pos, 10, 10); //top-left corner at x_pos, y_pos
		
		int numSuccessors = r.children.size();
		ArrayList<ReebNode> successors = r.children;
		
		// An even count skips offset 0, keeping children symmetric with none directly above.
		if(numSuccessors>1 && numSuccessors%2==0){
			int count = -(numSuccessors/2);
			int index = 0;
			while(count <= (numSuccessors/2)){
				if(count!=0){
					//if there are 4, then count goes -2, -1, 1, 2
					int x = x_pos + (count*NODE_SEPARATION);
					int y = y_pos - ROW_SEPARATION;
				
					Line2D line = new Line2D.Float(x,y,x_pos,y_pos);
					lines.add(line);
					placeNodes(successors.get(index),x,y);
				
					index+=1;
				}
				count+=1;
			
			}	
		} else if (numSuccessors>1 && numSuccessors%2==1){
			// An odd count includes offset 0. Spacing ignores subtree width, so sibling subtrees
			// can overlap.
			int count = -(numSuccessors-1)/2;
			int index = 0;
			
			while(count <= (numSuccessors-1)/2){
				//if there are 3, count goes -1, 0, 1
				int x = x_pos + (count*NODE_SEPARATION);
				int y = y_pos - ROW_SEPARATION;
				
				Line2D line = new Line2D.Float(x,y,x_pos,y_pos);
				lines.add(line);
				placeNodes(successors.get(index),x,y);
				
				index+=1;
				count+=1;
			}
		} else if (numSuccessors == 1){
			// Lines are only collected here and drawn after all circles, so the order of these two
			// steps does not matter.
			placeNodes(successors.get(0), x_pos, y_pos - ROW_SEPARATION);
			Line2D line = new Line2D.Float(x_pos,y_pos,x_pos,y_pos-ROW_SEPARATION);
			lines.add(line);
		}
	}
	
	
	/**
	 * Draw the lines that are used in the upper excursion graph.
	 * @requires that lines has been initialized before this method is called
	 */
	public void drawLines(){
		for(Line2D l: lines){
			int x1 = (int)l.getX1();
			int y1 = (int)l.getY1();
			int x2 = (int)l.getX2();
			int y2 = (int)l.getY2();
			
			g.setColor(Color.red);
			// +5 moves both ends from the circle's top-left corner to its centre.
			g.drawLine(x1 + 5, y1 + 5, x2 + 5, y2 + 5);
		}
	}
	
	/**
	 * Display the image created above
	 */
	public void display(){   
		JFrame window = new JFrame("Upper Excursion Set Graph");
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		JPanel imagePanel = new JPanel();
		BufferedImage bimg = image;
		try{
			// 25 px margin on each side, e.g. x_min 4900 and x_max 5100 give x 4875 and width 250.
			bimg = image.getSubimage(x_min - NODE_SEPARATION/4, y_min - NODE_SEPARATION/4, x_max - x_min + NODE_SEPARATION/2, y_max - y_min + NODE_SEPARATION/2);
		}catch(RasterFormatException ex){
			// Getting here means the crop fell outside the image, and the uncropped image is shown
			// instead.
			System.out.println("Something went wrong with subImage");
		}
		
		ImageIcon plot = new ImageIcon(bimg);
		imagePanel.add(new JLabel(plot));

		JScrollPane pane = new JScrollPane(imagePanel);
		JScrollBar b = pane.getHorizontalScrollBar();
		b.setValue(100);
		
		pane.setHorizontalScrollBar(b);
		window.add(pane);
		
		window.pack();
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		int height = toolkit.getScreenSize().height;
		if(height<=y_max - y_min + NODE_SEPARATION/2 + NODE_SEPARATION/2){
			window.setExtendedState(Frame.MAXIMIZED_BOTH);
		}
		window.setLocationRelativeTo(null); //puts window at center of screen
		window.setVisible(true);
	}
	
	/**
	 * Makes and adds the ReebNodes to the HashSet reebnodes
	 * @param n NodeList containg the nodes to create ReebNodes from
	 * @complexity O(comp_sort(n) + n*compute var(i))
	 */
	public void setupReebNodes(NodeList n){
		// Rebuilds appearingVals from n, but counts components over the full nodes list.
		ArrayList<Integer> componentCounts = sort(n);
		
		// All members of a component map to the same NodeList, so the set keeps one entry per
		// component. An empty n still adds an empty level.
		HashSet<NodeList> componentset = new HashSet<NodeList>(componentCounts.size());
		for(Node m: n){
			int i = componentFunc.get(m);
			componentset.add(this.components.get(i));
		}
		HashSet<ReebNode> currentreebnodes = new HashSet<ReebNode>();
		for(NodeList j: componentset){
			ReebNode r = new ReebNode(j);
			currentreebnodes.add(r);
		}
		reebnodes.add(currentreebnodes);
	}
	
	
	/**
	 * Gets the List of Nodes containing all nodes in this NodeFunction above passed in value
	 * @param value A float value representing the threshold.
	 * @return NodeList that contains the nodes in the NodeFunction above the passed in value. 
	 */
	public NodeList getAllNodesAbove(float value){
		NodeList nodesToReturn = new NodeList();
		for(Node n: nodes){
			// Strictly above, so nodes equal to the threshold are left out.
			if(nfunc.get(n)>value){
				nodesToReturn.add(n);
			}
		}
		return nodesToReturn;
	}
	
	/**
	 * Sorts the given NodeList and collects the distinct function values that appear in it,
	 * then counts the components of the excursion sets for those values.
	 * @param n NodeList to be sorted.
	 * @return An ArrayList that contains the number of components for each appearing f(x) value
	 * @complexity O(n log n + n * computation to get the value of f(x))
	 */
	public ArrayList<Integer> sort(NodeList n){
		Collections.sort(n, gtVal);
		appearingVals = new ArrayList<Float>(); //appearingVals is first created here
		// The strict comparison on the ascending order keeps each value once, e.g. 3,1,3,2 gives
		// [1,2,3], reversed to [3,2,1].
		float value = Float.NEGATIVE_INFINITY;
		for(Node node: n){
			if(nfunc.get(node)>value){
				appearingVals.add(nfunc.get(node));
				value = nfunc.get(node);
			}
		}
		// Both lists become descending so getExcursionSetCounts can walk them in step.
		Collections.reverse(n);
		Collections.reverse(appearingVals);
		
		return(getExcursionSetCounts(nodes, nfunc, appearingVals));
	}
	
	/**
	 * Given two NodeList's, determine if having a neighboring connection in between the Nodes in each
	 * NodeList.
	 * @param one NodeList to have its neighbors searched on.
	 * @param two NodeList to be searched in with the other NodeList.
	 * @return A boolean variable that represents whether 2 NodeList's neighbors or not.
	 * @complexity O(mn) where n is <= |nodes|, m is <= |nodes| and O(n*m) concats
	 */
	public boolean areConnected(NodeList one, NodeList two){
		for(Node n: one){
			for(Node m: two){
				// Both directions are checked, so a neighbour listed on only one side still
				// counts. The first edge found returns true; an empty list gives false.
				if(n.getNeighbors().contains(m) || m.getNeighbors().contains(n))
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Creates the component functions and components. 
	 * Fills componentFunc and components with the correct information.
	 * 
	 * @param nodes NodeList to be evaluated
	 * @param nfunc NodeFunction being used
	 * @param appearingVals ArrayList of type float, containing the appearing values
	 * @return Integer ArrayList representing the component count
	 * @requires nodes array list and appearingVals array list be sorted
	 */
	public ArrayList<Integer> getExcursionSetCounts(NodeList nodes, NodeFunction nfunc, ArrayList<Float> appearingVals){
		
		componentFunc = new HashMap<Node, Integer>(); // which component each node is in
		components = new HashMap<Integer, NodeList>();//the components themselves
		HashMap<Node, Integer> indexFunc = new HashMap<Node, Integer>();
		
		for(int i = 0; i < nodes.size(); i++){ //this is at most |nodes| puts
			// A node's position in descending order; add uses it to tell which neighbours were
			// added already.
			indexFunc.put(nodes.get(i), i);
		}
		ArrayList<Integer> componentCount = new ArrayList<Integer>(); 
		
		int currentNodeIndex = 0;
		for(Float val:appearingVals){ //this is at most |nodes| |appearingVals| (since each loop adds a |component|)
			//adds nodes until val isnt a certain value
			//traverses only the nodes that need to be traversed
			while(currentNodeIndex < nodes.size() && val.equals(nfunc.get(nodes.get(currentNodeIndex)))){ //this is at most |nodes|
				add(nodes.get(currentNodeIndex), currentNodeIndex, indexFunc, components, componentFunc);
				currentNodeIndex++;
			}
			// Count of components among nodes at or above val, e.g. path a-b-c with values 3,1,3
			// gives [2,1].
			componentCount.add(components.size()); //this will be at most |nodes|

		}
		return componentCount;
	}
	
	/**
	 * Adds a node to the functions and components defined in getExcursionSetCounts
	 * @param node Node to add
	 * @param currentNodeIndex  The current node index
	 * @param indexFunc a Hashmap used for sorting
	 * @param components a HashMap with components
	 * @param componentFunc a hashmap with component functions
	 * @complexity O(log n + n * isneighbor where n is |closeComponents| and |closeComponents| <= |nodes|)
	 */
	private void add(Node node, int currentNodeIndex, HashMap<Node, Integer> indexFunc,
			HashMap<Integer, NodeList> components,HashMap<Node, Integer> componentFunc
			){
		//checks if node's neighbors are close to some component
		//sorted by component number using TreeSet which is a treemap
		TreeSet<Integer> closeComponents = new TreeSet<Integer>();
		for(Node neighbor: node.getNeighbors()){ //this is at most |closeComponents| puts
			Integer index = indexFunc.get(neighbor); 
			//only neighbors that have already been added
			if(index != null && 0 <= index && index < currentNodeIndex){
				closeComponents.add(componentFunc.get(neighbor)); //Remember that same closeComponents may "stack"
			}
		}
		
		if(closeComponents.size() == 0){ //no neighboring component, so the node starts a new one
			NodeList temp = new NodeList();
			temp.add(node);
			componentFunc.put(node, currentNodeIndex);
			components.put(currentNodeIndex, temp);
		} else {
			// Components are keyed by the index of their first node; merging into the smallest key
			// keeps keys stable.
			Integer bigComponentNum = closeComponents.pollFirst(); //grab the smallest component number
			NodeList bigComponent = components.get(bigComponentNum);
			componentFunc.put(node, bigComponentNum);
			bigComponent.add(node);
			for(Integer currentNum: closeComponents){ //merge the remaining components into the smallest one
				// Removing merged keys keeps components.size() equal to the live component count.
				NodeList current = components.remove(currentNum);
				for(Node n: current){ // n - 1 puts
					componentFunc.put(n, bigComponentNum);
				}
				bigComponent.addAll(current);
			}
		}
	}
	
	/**
	 * Class CompareNode used for comparison between two Nodes.
	 * Implements the Comparator<Node> interface.
	 */
	static class CompareNode implements Comparator<Node>{
		NodeFunction func;
		/**
		 * Creates a CompareNode for the NodeFunction to its corresponding Node. 
		 * @param func NodeFunction being used
		 */
		public CompareNode(NodeFunction func){
			this.func = func;
		}
		
		/**
		 * Compares two Nodes by their function values, in increasing order
		 * @param n1 First Node to be compared to
		 * @param n2 Second Node to be compared to
		 * @return The index representing which argument is less than, equal to, or greater than the corresponding other
		 */
		public int compare(Node n1, Node n2){
			// Ascending; sort reverses the result afterwards to get descending order.
			return Float.compare(func.get(n1), func.get(n2));
		}
	}
	
}
