/*
 * Builds a new node function on a hexagonal network. Each node's value is a weighted sum of the
 * total variation of the current function around hexagonal rings of radius 1 to radius, plus, if
 * includeNodeValue is set, the weighted value of the node itself. doInBackground first maps every
 * node to integer lattice coordinates in hexSystem, then fills a separate function node by node,
 * reading only the unchanged current function. done adds the result to the environment, restores
 * the renderer and installs a fresh instance.
 */
package tortevan.transforms;

import tortevan.NetworkRenderer;
import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.network.HexNetwork;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.transforms.weightfunctions.WeightFunction;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

public class HexBesselTransform extends SwingWorker <NodeFunction, Integer> implements Transform
{
    int radius;
    WeightFunction wfunc;
    boolean includeNodeValue;
    NetworkEnvironment ne;
    volatile boolean canceled;
    NodeFunction oldnfunc;
    int numRows;
    /**
     * Lookup from lattice point to node, used by getCircleVals; if two nodes round to the same
     * point, the one put later replaces the earlier.
     */
    HashMap<Point, Node> hexSystem;
    NetworkRenderer oldRenderer;
    LevelRenderer levelRenderer;
    
    public HexBesselTransform(){}
    public HexBesselTransform(NetworkEnvironment ne, int radius, WeightFunction wfunc, boolean includeNodeValue)
    {
        this.ne = ne;
        canceled = false;
        this.radius = radius;
        this.wfunc = wfunc;
        this.includeNodeValue = includeNodeValue;
    }
    @Override
    protected NodeFunction doInBackground()
    {
        ne.calculationRunning();
        // The network must be a HexNetwork for this cast. numRows has to be set before toHexPos is
        // first used just below.
        numRows = ((HexNetwork) ne.getNetwork()).getNumRows();
        hexSystem = new HashMap<Point, Node>(ne.getNetwork().getNodes().size());
        for (Node node : ne.getNetwork().getNodes())
        {
            hexSystem.put(toHexPos(node), node);
        }
        System.out.println(numRows);
        canceled = false;
        NodeList nodes = ne.getNetwork().getNodes();
        // Values are read from the current view's function and written to newnfunc, so later nodes
        // never see results already computed for earlier ones.
        oldnfunc = ne.getNetwork().getNodeFunctions().get(ne.getCurrentView());
        NodeFunction newnfunc = new NodeFunction();
        
        levelRenderer = new LevelRenderer(ne);
        oldRenderer = ne.getRenderer();
        ne.setRenderer(levelRenderer);
        ne.repaintCanvas();
        int progressCounter = 0;
        int numNodes = ne.getNetwork().getNodes().size();
        for (Node node : nodes)
        {
            if (canceled) return null;
            progressCounter++;
            ne.setProgress(progressCounter*100/numNodes);
            ne.announceChange();
            newnfunc.put(node, linkIntegral(node, radius, oldnfunc));
        }
        return newnfunc;
    }
    public Point toHexPos(Node n)
    {
        // Scales position into lattice steps along two skewed axes and rounds them; for example
        // with numRows 10, position (0, 0.1) maps to (1, 1).
        float hx = (float) (numRows*(n.position.x/Math.sqrt(3) + n.position.y));
        float hy = (float) (numRows*(-n.position.x/Math.sqrt(3) + n.position.y));
        return new Point(Math.round(hx), Math.round(hy));
    }
    /**
     * For each ring j, the ring's total variation is multiplied by wfunc.function(j); weight 0
     * applies only to the center value.
     */
    public float linkIntegral (Node center, int radius, NodeFunction nfunc)
    {
        float total = 0;
        if (includeNodeValue)
            total += wfunc.function(0)*nfunc.get(center);
        for (int j = 1; j <= radius; j++)
        {
            total += wfunc.function(j) * totalVariation(getCircleVals(center, j, nfunc));
        }
        return total;
    }
    public static float totalVariation (ArrayList<Float> rawVals)
    {
        float total = 0;
        for (int i = 0; i < rawVals.size() - 1; i++)
        {
            total += Math.abs(rawVals.get(i) - rawVals.get(i+1));
        }
        return total/2f;
    }
    public ArrayList<Float> getCircleVals (Node center, int dist, NodeFunction nfunc)
    {
        ArrayList<Float> vals = new ArrayList<Float>();
        Point p = toHexPos(center);
        ArrayList<Point> circle = getHexCircle(p.x, p.y, dist);
        NodeList circleNodes = new NodeList();
        for (Point p2 : circle)
        {
            Node n = hexSystem.get(p2);
            // A lattice point with no node, such as one past the network's edge, counts as value 0
            // and is not highlighted.
            if (n==null) vals.add(0f);
            else
            {
                vals.add(nfunc.get(n));
                circleNodes.add(n);
            }
        }
        if (ne.getShowAnimation())
        {
            levelRenderer.setNodes(circleNodes);
            ne.repaintCanvas();
        }
        return vals;
    }
    // walks the hexagonal ring of the given distance; the first point is repeated at the end
    public static ArrayList<Point> getHexCircle(int hx, int hy, int dist)
    {
        ArrayList<Point> points = new ArrayList<Point>();
        // The walk starts at the lower-left corner and takes six legs of dist steps whose moves
        // cancel out, giving 6*dist+1 points; for dist 1 around (0,0): (-1,-1), (0,-1), (1,0),
        // (1,1), (0,1), (-1,0), (-1,-1).
        Point currentPoint = new Point(hx-dist,hy-dist);
        points.add(new Point(currentPoint));
        for (int i = 0; i < dist; i++)
        {
            currentPoint.translate(1,0);
            points.add(new Point(currentPoint));
        }
        for (int i = 0; i < dist; i++)
        {
            currentPoint.translate(1,1);
            points.add(new Point(currentPoint));
        }
        for (int i = 0; i < dist; i++)
        {
            currentPoint.translate(0,1);
            points.add(new Point(currentPoint));
        }
        for (int i = 0; i < dist; i++)
        {
            currentPoint.translate(-1,0);
            points.add(new Point(currentPoint));
        }
        for (int i = 0; i < dist; i++)
        {
            currentPoint.translate(-1,-1);
            points.add(new Point(currentPoint));
        }
        for (int i = 0; i < dist; i++)
        {
            currentPoint.translate(0,-1);
            points.add(new Point(currentPoint));
        }
        return points;
    }
    @Override
    protected void done()
    {
        NodeFunction answer = null;
        try
        {
            answer = get();
        }
        catch (InterruptedException ex)
        {
            Logger.getLogger(HexBesselTransform.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (ExecutionException ex)
        {
            Logger.getLogger(HexBesselTransform.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (answer != null)
        {
            answer.computeMinAndMax();
            ne.addNodeFunction(answer);
        }
        // A finished SwingWorker cannot run again, so a new one with the same settings replaces
        // it.
        ne.setTransform(new HexBesselTransform(ne, radius, wfunc, includeNodeValue));
        ne.setRenderer(oldRenderer);        
        ne.pushUpdate();
        ne.calculationStopped();
    }

    public void doTransform()
    {
        this.execute();
    }
    public void setUpTransform(NetworkEnvironment ne)
    {
        HexBesselTransformWindow temp = new HexBesselTransformWindow(ne);
        temp.setVisible(true);
    }

    @Override
    public String toString()
    {
        return "Hexagonal Bessel";
    }

    public void cancelTransform()
    {
        canceled=true;
    }
    
}
