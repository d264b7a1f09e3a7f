/*
 * Replaces each node's value with a weighted average of the current function over every node
 * within radius links, where each node's weight depends on its distance in links from the center.
 * doInBackground fills a separate function so that averages use only the original values.
 * getNodeValue walks outward one ring at a time, and done adds the result to the environment,
 * restores the renderer and installs a fresh instance.
 */
package tortevan.transforms;

import tortevan.NetworkRenderer;
import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.transforms.weightfunctions.WeightFunction;

import java.io.Serializable;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

public class NeighborhoodAverageTransform extends SwingWorker <NodeFunction, Integer> implements Transform, Serializable
{
    int radius;
    WeightFunction wfunc;
    NetworkEnvironment ne;
    /**
     * Written by cancelTransform from another thread and checked before each node and each ring;
     * volatile so the worker sees it.
     */
    volatile boolean canceled;
    NodeFunction oldnfunc;
    NetworkRenderer oldRenderer;
    LevelRenderer levelRenderer;
    
    public NeighborhoodAverageTransform(){}
    public NeighborhoodAverageTransform(NetworkEnvironment ne, int radius, WeightFunction wfunc)
    {
        this.ne = ne;
        canceled = false;
        this.radius = radius;
        this.wfunc = wfunc;
    }
    @Override
    protected NodeFunction doInBackground()
    {
        ne.calculationRunning();
        canceled = false;
        NodeList nodes = ne.getNetwork().getNodes();
        oldnfunc = ne.getNetwork().getNodeFunctions().get(ne.getCurrentView());
        NodeFunction newnfunc = new NodeFunction();
        
        levelRenderer = new LevelRenderer(ne);
        oldRenderer = ne.getRenderer();
        ne.setRenderer(levelRenderer);
        ne.repaintCanvas();
        int progressCounter = 0;
        int numNodes = nodes.size();
        for (Node node : nodes)
        {
            // Canceling returns null, so done adds no function but still restores the renderer.
            if (canceled) return null;
            //progress
            try
            {
                progressCounter++;
                ne.setProgress(progressCounter*100/numNodes);
                ne.announceChange();

                newnfunc.put(node, getNodeValue(node));
            }
            catch (InterruptedException ex)
            {
                // getNodeValue throws this when it sees a cancel in the middle of a node;
                // returning null ends the run the same way as the check above.
                return null;
            }
        }
        return newnfunc;
    }
    // weighted average over the nodes within radius steps, weighted by graph distance
    private float getNodeValue(Node node) throws InterruptedException
    {
        float numerator=0f;
        float denominator=0f;
        // Holds every node already reached, so a node that can be reached by several paths is not
        // added to a later ring again.
        HashSet<Node> addedNodes = new HashSet<Node>();
        NodeList toAddNodes = new NodeList();
        NodeList addingNodes;
        toAddNodes.add(node);
        addedNodes.add(node);
        
        for (int dist = 0; dist <= radius; dist++)
        {
            if (canceled) throw new InterruptedException();
            addingNodes = toAddNodes;
            toAddNodes = new NodeList();
            if (ne.getShowAnimation())
            {
                levelRenderer.setNodes(addingNodes.getCopy());
                ne.repaintCanvas();
            }
            for (Node n : addingNodes)
            {
                numerator += wfunc.function(dist)*oldnfunc.get(n);
                denominator += wfunc.function(dist);
                // Neighbours of the last ring would lie beyond radius, so that ring is not
                // expanded.
                if (dist != radius)
                {
                    for (Node neighbor : n.getNeighbors())
                    {
                        if (!addedNodes.contains(neighbor))
                        {
                            addedNodes.add(neighbor);
                            toAddNodes.add(neighbor);
                        }
                    }
                }
            }
        }
        // If every weight used is zero, the node gets 0 instead of a division by zero.
        if (denominator == 0) return 0f;
        return numerator/denominator;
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
            Logger.getLogger(NeighborhoodAverageTransform.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (ExecutionException ex)
        {
            Logger.getLogger(NeighborhoodAverageTransform.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (answer != null)
        {
            answer.computeMinAndMax();
            ne.addNodeFunction(answer);
        }
        // A finished SwingWorker cannot be executed again, so a fresh one with the same radius and
        // weights replaces it.
        ne.setTransform(new NeighborhoodAverageTransform(ne, radius, wfunc));
        ne.setRenderer(oldRenderer);
        ne.pushUpdate();
        
        ne.calculationStopped();
    }

    public void doTransform() {
        this.execute();
    }
    public void setUpTransform(NetworkEnvironment ne)
    {
        NeighborhoodAverageWindow temp = new NeighborhoodAverageWindow(ne);
        temp.setVisible(true);
    }
    @Override
    public String toString()
    {
        return "Neighborhood Average";
    }
    public void cancelTransform()
    {
        canceled=true;
    }
}
