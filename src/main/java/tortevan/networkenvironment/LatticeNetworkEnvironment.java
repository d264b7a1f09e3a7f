/*
 * Sets up the rectangular lattice workspace. The canvas constructor registers this object as the
 * canvas's network renderer, builds a LatticeNetwork with spacing 0.007 both ways and logs it as
 * view 0 in the history tree. It then fills the transform, target and tool lists, calls setUpMenus
 * and adds the side panels. createNetwork swaps in a lattice with other spacings.
 */
package tortevan.networkenvironment;

import tortevan.excursiongraphs.UpperExcursionTool;
import tortevan.gui.Canvas;
import tortevan.network.LatticeNetwork;
import tortevan.network.Network;
import tortevan.targets.BrushTarget;
import tortevan.targets.BrushTargetRenderer;
import tortevan.targets.CircleTarget;
import tortevan.targets.EllipseTarget;
import tortevan.targets.HexTarget;
import tortevan.targets.NegativeEllipseTarget;
import tortevan.targets.RectangleTarget;
import tortevan.targets.SquareTarget;
import tortevan.tools.ColorWheelFunctionTool;
import tortevan.tools.ExcursionTool;
import tortevan.tools.FailureBrushTool;
import tortevan.tools.FailureTool;
import tortevan.tools.NodeSizeTool;
import tortevan.tools.NormalizedColorFunctionTool;
import tortevan.tools.ZoomTool;
import tortevan.transforms.FourierTransform;
import tortevan.transforms.NeighborhoodAverageTransform;
import tortevan.transforms.NoiseTransform;
import tortevan.transforms.SimpleAverageTransform;
import tortevan.tree.HistoryPanel;

import java.io.Serializable;
import java.util.ArrayList;

public class LatticeNetworkEnvironment extends NetworkEnvironment
        implements Serializable{
	
	/**
	 * Sets nothing itself; getInstance builds environments through the canvas constructor.
	 */
	public LatticeNetworkEnvironment()
	{
		
	}
	
	public LatticeNetworkEnvironment(Canvas canvas) {

        tree = new HistoryPanel(this);
        currentView = 0;
        showEdges = true;
        showAnimation = true;
		this.canvas = canvas;
		canvas.setNetworkRenderer(this);
		// A spacing of 0.007 puts x at 0, 0.007, … 0.994, giving 143 nodes per row. The same
		// happens vertically, giving 143 rows and 20,449 nodes in all.
		network = new LatticeNetwork(0.007f,0.007f);
		rend = new BrushTargetRenderer(this,0.09f,2.0f);
		tree.add(currentView, "Original Network");

		
		// transforms, targets, and tools
		
		currentTransform = new SimpleAverageTransform(this);
		pushUpdate();
		possibleTransforms = new ArrayList<>();
		possibleTargets = new ArrayList<>();
		possibleTools = new ArrayList<>();
		//Transforms
		possibleTransforms.add(new FourierTransform());
		possibleTransforms.add(new SimpleAverageTransform());
		possibleTransforms.add(new NoiseTransform());
		// Four transforms here; HexBesselTransform is offered only in the hexagonal environment.
		possibleTransforms.add(new NeighborhoodAverageTransform());

		//Targets
		possibleTargets.add(new BrushTarget());
		possibleTargets.add(new RectangleTarget());
		possibleTargets.add(new EllipseTarget());
		possibleTargets.add(new CircleTarget());
		possibleTargets.add(new SquareTarget());
		possibleTargets.add(new HexTarget());
		possibleTargets.add(new NegativeEllipseTarget());
		//Tools
		possibleTools.add(new ZoomTool());
		possibleTools.add(new ExcursionTool());
		possibleTools.add(new FailureTool());
		possibleTools.add(new FailureBrushTool());
		possibleTools.add(new ColorWheelFunctionTool());
		possibleTools.add(new NormalizedColorFunctionTool());
		possibleTools.add(new NodeSizeTool());
        possibleTools.add(new UpperExcursionTool());
		
		// Runs only after all three option lists are filled.
		setUpMenus();
		
		panels = new ArrayList<>();
		// Takes this environment so its button can rebuild the network from its two spinners.
		panels.add(new LatticeNetworkCreationPanel(this));
		panels.add(new OptionsPanel(this));
		panels.add(new TransformPanel(this));
		panels.add(new TargetPanel(this));
		panels.add(tree);
	}

	/**
	 * The separations come from the creation panel's spinners, which range from 0.001 to 0.1. The
	 * new network has no targets, so the panel reads the old ones first and adds them back
	 * afterward.
	 */
	public void createNetwork(float x_separation, float y_separation) {
		network = new LatticeNetwork(x_separation, y_separation);
		pushUpdate();
		// Logs the new network at the current view, which the creation panel resets to 0 first.
		tree.add(currentView, "Original Network");
	}

	@Override
	public String getEnvironmentName() {
		return "Rectangular Lattice";
	}
	
	@Override
	public NetworkEnvironment getInstance(Canvas canvas) 
	{
		// Returns a new environment on the given canvas, not this one.
		return new LatticeNetworkEnvironment(canvas);
	}
	
	@Override
	public Network getNetwork()
	{
		return network;
	}

}
