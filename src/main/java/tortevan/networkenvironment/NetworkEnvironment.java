/*
 * Holds the shared state of one network view and wires it to a Canvas: the network, the renderer
 * that draws and handles mouse input, the chosen transform, the side panels and the history tree.
 * Subclasses fill the candidate lists of targets, transforms and tools, and the list of panels.
 * setUpMenus then turns each candidate list into a menu whose items find their object by its
 * toString text and hand it this environment. Changes reach the screen by two routes:
 * announceChange tells every panel to refresh itself, while pushUpdate sets statusChanged and
 * repaints the canvas. getImage clears that flag after drawing.
 */
package tortevan.networkenvironment;

import tortevan.ColorFunction;
import tortevan.ColorWheelFunction;
import tortevan.NetworkRenderer;
import tortevan.NodeFunction;
import tortevan.gui.Canvas;
import tortevan.gui.CustomPanel;
import tortevan.network.Network;
import tortevan.targets.BrushTargetRenderer;
import tortevan.targets.Target;
import tortevan.tools.Tool;
import tortevan.transforms.Transform;
import tortevan.tree.HistoryPanel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Implements NetworkRenderer itself so the canvas can use the environment as its renderer; drawing
 * and mouse calls are passed on to rend, so rend must be set before the canvas paints or sends
 * input.
 */
public abstract class NetworkEnvironment implements NetworkRenderer, Serializable {

    /**
     * The renderer that actually draws and takes mouse input; it can be replaced through
     * setRenderer, as TargetPanel does when it resets the zoom.
     */
    NetworkRenderer rend;
    Canvas canvas;
    /**
     * Candidate objects offered in the menus; a menu click is matched to them by toString text, so
     * two entries with the same text resolve to the first one in the list.
     */
    ArrayList<Transform> possibleTransforms;
    ArrayList<Target> possibleTargets;
    ArrayList<Tool> possibleTools;
    Transform currentTransform;
    /**
     * Stays null until setUpMenus runs.
     */
    ArrayList<JMenu> menus = null;
    ArrayList<CustomPanel> panels;
    /**
     * Set by pushUpdate and cleared by getImage once the renderer has drawn, so it reads true
     * between a change and the next drawing.
     */
    boolean statusChanged;
    /**
     * Index of the node function being shown; addNodeFunction moves it to the newest function and
     * clearTransformResults resets it to 0.
     */
    int currentView;
    int failureIndex = -1;
    boolean showEdges;
    boolean showAnimation;
    /**
     * Default colouring until setColorFunction replaces it; OptionsPanel shows its text form.
     */
    ColorFunction colorfunction = new ColorWheelFunction();
    /**
     * Percentage read by TransformPanel's progress bar; calculationRunning and calculationStopped
     * both reset it to 0.
     */
    int progress = 0;

    Network network;

    HistoryPanel tree;

    public abstract Network getNetwork();
    public void setNetwork(Network n) {
        network = n;
    }

    /**
     * Panels are told first, so text such as the colour scheme label updates; then the canvas is
     * flagged and repainted.
     */
    public void setColorFunction(ColorFunction colorfunction) {
        this.colorfunction = colorfunction;
        announceChange();
        pushUpdate();
    }
    /**
     * Only changes the canvas background and does not set statusChanged.
     */
    public void setBackgroundColor(Color c){
        canvas.setBackground(c);
    }
    public int getProgress(){
        return progress;
    }
    public void setProgress(int progress){
        this.progress = progress;
    }
    public boolean getStatusChanged(){
        return statusChanged;
    }


    public int getCurrentView(){
        return currentView;
    }

    /**
     * Repaints right away so the newly selected view gets drawn.
     */
    public void setCurrentView(int index) {
        currentView = index;
        pushUpdate();
    }

    public boolean getShowEdges(){
        return showEdges;
    }
    
    /**
     * Does not repaint; OptionsPanel calls pushUpdate after calling this.
     */
    public void setShowEdges(boolean edges){
        showEdges = edges;
    }

    public boolean getShowAnimation(){
        return showAnimation;
    }

    public void setShowAnimation(boolean animation){
        showAnimation = animation;
    }

    public ColorFunction getColorFunction(){
        return colorfunction;
    }

    public NetworkRenderer getRenderer() {
        return rend;
    }

    /**
     * Panels are notified so TargetPanel can rewire its buttons when the renderer's text is
     * "Zoom"; no repaint is requested here.
     */
    public void setRenderer(NetworkRenderer rend) {
        this.rend = rend;
        announceChange();
    }
    public Canvas getCanvas(){
        return canvas;
    }


    public ArrayList<JMenu> getMenus(){
        return menus;
    }


    public ArrayList<CustomPanel> getPanels(){
        return panels;
    }

    public abstract String getEnvironmentName();
    public abstract NetworkEnvironment getInstance(Canvas c);

    public void mousePressed(int x, int y,int width, int height){
        rend.mousePressed(x, y, width, height);}

    public void mouseDragged(int x, int y, int width, int height){
        rend.mouseDragged(x, y, width, height);}

    public void mouseReleased(int x, int y, int width, int height){
        rend.mouseReleased(x, y, width, height);}

    /**
     * Draws through the current renderer and then clears statusChanged to mark the pending change
     * as shown.
     */
    public void getImage(Graphics2D g2, int width, int height){

        rend.getImage(g2, width, height);
        statusChanged = false;
    }
    /**
     * Resets progress and lets each panel disable the controls that must not be used during a
     * calculation, such as TransformPanel's Do Transform button.
     */
    public void calculationRunning(){
        setProgress(0);
        for (CustomPanel p: panels){
            p.calculationRunning();
        }
    }
    /**
     * Resets progress and lets each panel enable its controls again.
     */
    public void calculationStopped(){
        setProgress(0);
        for (CustomPanel p: panels){
            p.calculationStopped();
        }
    }
    /**
     * Each panel re-reads the environment state it shows; panels must already be set, so any
     * setter that announces a change needs the list to exist.
     */
    public void announceChange(){
        for (CustomPanel p: panels){
            p.neChanged();
        }
    }
    /**
     * Marks a pending change for getImage and asks the canvas to repaint.
     */
    public void pushUpdate(){
        statusChanged = true;
        canvas.repaint();
    }
    
    public void repaintCanvas() {
    	canvas.repaint();
    }
    
    public void repaintCanvas(int x, int y, int width, int height) {
    	canvas.repaint(x,y,width,height);
    }

    /**
     * Adds to whatever network getNetwork returns at call time, so once the network is replaced,
     * targets go to the new one.
     */
    public void addTarget(Target target) {
        getNetwork().addTarget(target);
    }

    public void addTargets(Collection<Target> targets) {
         for (Target target:targets) {
            addTarget(target);
         }
    }

    /**
     * Runs the selected transform; with none set it only prints a message to standard output.
     */
    public void doTransform(){
        if(currentTransform != null){
            currentTransform.doTransform();
        }
        else{
            System.out.println("No Transform is set-up!");
        }
    }


    /**
     * Panels are told so TransformPanel's label shows the new transform's text.
     */
    public void setTransform(Transform t) {
        currentTransform = t;
        announceChange();
    }

    public Transform getTransform() {
        return currentTransform;
    }

    /**
     * One item per candidate target, labelled with its toString text; the item's action command
     * defaults to that text, and targetSelected matches on it.
     */
    public JMenu setUpTargetMenu() {
        JMenu targetMenu = new JMenu("Targets");
        for (Target target: possibleTargets) {
            String name = target.toString();
            JMenuItem temp = new JMenuItem();
            temp.setText(name);
            temp.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    // Clears the static flag on BrushTargetRenderer before the chosen target is
                    // set up.
                    BrushTargetRenderer.FAILURE_TOOL_SET = false;
                    targetSelected(evt);
                }
            });
            targetMenu.add(temp);
        }
        return targetMenu;
    }

    /**
     * Linear scan: the first target whose text equals the clicked item's text receives
     * setUpTarget(this); a text with no match does nothing.
     */
    public void targetSelected(ActionEvent evt) {
        String selectedType = evt.getActionCommand();
        Target newTarget = null;
        for (Target target: possibleTargets) {
            if (target.toString().equals(selectedType)) {
                newTarget = target;
                break;
            }
        }
        if (newTarget != null) {
            newTarget.setUpTarget(this);
        }
    }

    /**
     * Built the same way as the target menu, with clicks going to transformSelected.
     */
    public JMenu setUpTransformMenu() {
        JMenu transformMenu = new JMenu("Transforms");
        for (Transform transform: possibleTransforms) {
            String name = transform.toString();
            JMenuItem temp = new JMenuItem();
            temp.setText(name);
            temp.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    transformSelected(evt);
                }
            });
            transformMenu.add(temp);
        }
        return transformMenu;
    }

    /**
     * The first transform whose text matches the click is handed this environment through
     * setUpTransform; a text with no match does nothing.
     */
    private void transformSelected(ActionEvent evt) {
        String selectedType = evt.getActionCommand();
        Transform newTransform = null;
        for (Transform transform: possibleTransforms) {
            if (transform.toString().equals(selectedType)) {
                newTransform = transform;
                break;
            }
        }
        if (newTransform != null) {
            newTransform.setUpTransform(this);
        }
    }


    /**
     * Built the same way as the target menu, with clicks going to toolSelected.
     */
    public JMenu setUpToolMenu() {
        JMenu toolMenu = new JMenu("Tools");
        for (Tool tool: possibleTools) {
            String name = tool.toString();
            JMenuItem temp = new JMenuItem();
            temp.setText(name);
            temp.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                    toolSelected(evt);
                }
            });
            toolMenu.add(temp);
        }
        return toolMenu;
    }

    /**
     * The first tool whose text matches the click is handed this environment through setUpTool; a
     * text with no match does nothing.
     */
    private void toolSelected(ActionEvent evt) {
        String selectedType = evt.getActionCommand();
        Tool newTool = null;
        for (Tool tool: possibleTools) {
            if (tool.toString().equals(selectedType)) {
                newTool = tool;
                break;
            }
        }
        if (newTool != null) {
            newTool.setUpTool(this);
        }
    }

    /**
     * Builds the menus into a fresh list in the order Targets, Transforms, Tools and only then
     * assigns menus; all three candidate lists must already be filled.
     */
    public void setUpMenus() {
        ArrayList<JMenu> temp = new ArrayList<JMenu>();
        temp.add(setUpTargetMenu());
        temp.add(setUpTransformMenu());
        temp.add(setUpToolMenu());
        menus = temp;
    }

    /**
     * Appends the function and makes it the current view, at index size minus one: after the first
     * addition to an empty list the view is 0. It then logs the view in the history tree under the
     * current transform's text, so currentTransform must be set, and repaints.
     */
    public void addNodeFunction(NodeFunction nodefunction){
        network.addNodeFunction(nodefunction);
        currentView = network.getNodeFunctions().size()-1;
        tree.add(currentView, currentTransform.toString());
        pushUpdate();
    }

    public HistoryPanel getTree(){
        return tree;
    }

    /**
     * Empties the node functions and jumps to view 0, which also repaints. It then logs an
     * Original Network entry in the tree at that index.
     */
    public void clearTransformResults(){
        network.clearNodeFunctions();
        setCurrentView(0);
        tree.add(currentView, "Original Network");
    }
    /**
     * Passes the computed value to the history tree for display.
     */
    public void eulerIntegralPerformed(float eulerIntegralValue) {
        tree.setEulerIntegralValue(eulerIntegralValue);
    }

	
}
