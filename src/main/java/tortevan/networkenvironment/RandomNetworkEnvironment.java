/*
 * Concrete environment for a randomly placed ad hoc network. Its canvas constructor builds a
 * 10000-node network with edge length 0.03, draws it with a brush target renderer, and registers
 * the candidate transforms, targets, tools and side panels. The order matters: the history tree
 * exists before the first entry, the menus are built after the candidate lists, and the panels
 * come last. createNetwork replaces the network and logs it in the history tree.
 */
package tortevan.networkenvironment;

import tortevan.excursiongraphs.UpperExcursionTool;
import tortevan.gui.Canvas;
import tortevan.network.Network;
import tortevan.network.RandomNetwork;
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

public class RandomNetworkEnvironment extends NetworkEnvironment implements Serializable{
    
    /**
     * Leaves the canvas, renderer, network and lists null; only the Canvas constructor wires up a
     * usable environment.
     */
    public RandomNetworkEnvironment(){
    }
    public RandomNetworkEnvironment(Canvas canvas){
        tree = new HistoryPanel(this);
        currentView = 0;
        showEdges = true;
        showAnimation = true;
        this.canvas = canvas;
        // Registers this environment as the canvas's renderer; its drawing and mouse calls are
        // passed on to rend.
        canvas.setNetworkRenderer(this);
        network = new RandomNetwork(10000, 0.03f);
        rend = new BrushTargetRenderer(this, 0.09f, 2.0f);
        tree.add(currentView, "Original Network");
        // Default transform, so Do Transform works before one is picked from the menu.
        currentTransform = new SimpleAverageTransform(this);
        // Runs before panels exists; pushUpdate only flags and repaints the canvas, while
        // announceChange would loop over the panel list.
        pushUpdate();
        possibleTransforms = new ArrayList<>();
        possibleTargets = new ArrayList<>();
        possibleTools = new ArrayList<>();
        possibleTransforms.add(new FourierTransform());
        possibleTransforms.add(new SimpleAverageTransform());
        possibleTransforms.add(new NoiseTransform());
        possibleTransforms.add(new NeighborhoodAverageTransform());
        possibleTargets.add(new BrushTarget());
        possibleTargets.add(new RectangleTarget());
        possibleTargets.add(new EllipseTarget());
        possibleTargets.add(new CircleTarget());
        possibleTargets.add(new SquareTarget());
        possibleTargets.add(new HexTarget());
        possibleTargets.add(new NegativeEllipseTarget());
        possibleTools.add(new ZoomTool());
        possibleTools.add(new ExcursionTool());
        possibleTools.add(new FailureTool());
        possibleTools.add(new FailureBrushTool());
        possibleTools.add(new ColorWheelFunctionTool());
        possibleTools.add(new NormalizedColorFunctionTool());
        possibleTools.add(new NodeSizeTool());
        possibleTools.add(new UpperExcursionTool());
        
        // Menus are built only after the three candidate lists are filled, because setUpMenus
        // iterates them.
        setUpMenus();
        // Each announceChange, calculationRunning and calculationStopped loop visits the panels in
        // this order; the history tree also serves as a panel.
        panels = new ArrayList<>();
        panels.add(new RandomNetworkCreationPanel(this));
        panels.add(new OptionsPanel(this));
        panels.add(new TransformPanel(this));
        panels.add(new TargetPanel(this));
        panels.add(tree);
    }
    /**
     * Replaces the network and logs an Original Network entry at the current view index; callers
     * set the view first, as RandomNetworkCreationPanel does with index 0.
     */
    public void createNetwork(int numNodes, float radius){
        network = new RandomNetwork(numNodes, radius);
        pushUpdate();
        tree.add(currentView, "Original Network");
    }
    @Override
    public Network getNetwork(){
        return network;
    }
    public String getEnvironmentName(){
        return "Ad Hoc";
    }
    @Override
    public NetworkEnvironment getInstance(Canvas canvas) {
        // Builds a fresh environment bound to the given canvas, and the canvas then renders
        // through the new instance.
        return new RandomNetworkEnvironment(canvas);
    }
    
}
