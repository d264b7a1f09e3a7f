package tortevan.targets;

import tortevan.BinSystem;
import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.Position;
import tortevan.networkenvironment.NetworkEnvironment;

import java.awt.Graphics2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A full-featured brush Target.  Works with the {@link BrushTargetRenderer} class to 
 * create a painting experience.  Creates and keeps track of its weight function.
 */
public class BrushTarget implements Target, Serializable
{
    
    /**
     * Brush size in the same normalized units as node positions.
     */
    float radius;

    float hysteresis;

    float cutoffvalue;

    BinSystem binsystem;

    NodeFunction nfunc;

    /**
     * Nodes already counted in this stroke. They are not counted again until the brush moves more
     * than radius * hysteresis away from them.
     */
    HashSet<Node> protectedNodes;

    /**
     * Every position of the stroke, in order, so the weights can be replayed onto a new node set.
     */
    ArrayList<Position> positions;

    HashSet<Node> removedNodes;

    /**
     * Empty constructor
     */
    public BrushTarget()
    {

    }

    /**
     * Main Constructor.
     *
     * @param radius The radius of the brush
     * @param hysteresis The hysteresis value, as a fraction of the radius
     * @param binsystem A binsystem for the network for faster calculations
     */
    public BrushTarget(float radius, float hysteresis, BinSystem binsystem)
    {
        positions = new ArrayList<Position>();
        this.radius = radius;
        // Kept squared so addPosition can compare against distSquaredTo without a square root. For
        // example, radius 0.1 and hysteresis 1.5 give 0.0225, a release distance of 0.15.
        cutoffvalue = radius * radius * hysteresis * hysteresis;
        this.hysteresis = hysteresis;
        this.binsystem = binsystem;
        nfunc = new NodeFunction();
        for(Node node : binsystem.getNodes())
        {
            nfunc.put(node, 0.0f);
        }
        protectedNodes = new HashSet<Node>();
        removedNodes = new HashSet<Node>();
    }

    /**
     * Calls {@link #addPosition(tortevan.Position)} after keeping track of 
     * the position.
     *
     * @param pos current mouse Position
     * @return The {@link NodeList} object of changed nodes.
     */
    public NodeList updatePosition(Position pos)
    {
        positions.add(pos);
        return addPosition(pos);
    }

    /**
     * Adds the current position to the weight function and removes any points
     * from the protectedNodes set that are more than radius * hysteresis
     * away from the current position.
     *
     * @param pos The current mouse position
     * @return A NodeList object of the nodes that were added (so that the renderer will
     * know what to update).
     */
    public NodeList addPosition(Position pos)
    {
        NodeList incomingNodes = binsystem.getWithinRadius(pos);
        // Pruning comes before counting, so a node that left the cutoff and is back under the
        // brush is counted again in this same call.
        Iterator<Node> it = protectedNodes.iterator();
        while (it.hasNext())
        {
            Node node = it.next();
            if (pos.distSquaredTo(node.position) > cutoffvalue)
            {
                it.remove();
            }
        }
        NodeList updatedNodes = new NodeList();
        for (Node node : incomingNodes)
        {
            // This keeps a node that stays under the brush across many drag events at one hit.
            if (protectedNodes.contains(node))
            {
                continue;
            }
            updatedNodes.add(node);
            if(!BrushTargetRenderer.FAILURE_TOOL_SET)
            {
                nfunc.put(node, nfunc.get(node) + 1.0f);
            }
            else
            {
                removedNodes.add(node);
                //removed nodes are reset to 1 in computeNodeHits
                nfunc.put(node, 3.0f);
            }
        }
        // All nodes under the brush become protected, including those skipped above.
        protectedNodes.addAll(incomingNodes);
        return updatedNodes;
    }

    /**
     * @return The Node Function created when using the brush
     */
    public NodeFunction getNodeFunction()
    {
        return nfunc;
    }

    /**
     * Coverage is never reported per point; the brush contributes only through computeNodeHits.
     */
    public int covers(Node node)
    {
        return 0;
    }

    public int covers(float x, float y)
    {
        return 0;
    }

    public int covers(Position pos)
    {
        return 0;
    }

    /**
     * Adds the brush's hits to the given node function.  If the node set
     * differs from the one the brush was built on, the bin system and the
     * nfunc are re-created and all the positions are re-added.
     *
     * @param nodes The nodes of the network
     * @param outsidefunc The node function the hits are added to
     */
    public void computeNodeHits(NodeList nodes, NodeFunction outsidefunc)
    {
        // The node set counts as changed only if its size differs or its first node is not in the
        // bin system. Any other change keeps the old weights.
        if((nodes.size() > 0 && !binsystem.nodeInSystem(nodes.get(0)))
                || nodes.size() != binsystem.getNumNodes())
        {
            binsystem = new BinSystem(radius, nodes);
            protectedNodes = new HashSet<Node>();
            nfunc = new NodeFunction();
            for(Node node : nodes)
            {
                nfunc.put(node, 0.0f);
            }
            // Replaying reads FAILURE_TOOL_SET as it is now, not as it was during painting.
            for(Position pos : positions)
            {
                addPosition(pos);
            }
        }
        // This runs after any rebuild, so removed nodes are set to 1 in the new function as well.
        for(Node n : removedNodes)
        {
            nfunc.put(n, 1.0f);
        }
        for(Node node : nodes)
        {
            // Hits are added to what is already there, so several targets accumulate in one
            // function.
            outsidefunc.put(node, nfunc.get(node) + outsidefunc.get(node));
        }
    }

    @Override
    public String toString()
    {
        if(!BrushTargetRenderer.FAILURE_TOOL_SET)
        {
            return "Brush";
        }
        else
        {
            return "Failure Brush";
        }
    }

    /**
     * Opens a {@link BrushWindow} to set up the brush.
     *
     * @param ne The NetworkEnvironment the brush is used in
     */
    public void setUpTarget(NetworkEnvironment ne)
    {
        BrushWindow temp = new BrushWindow(ne);
        temp.setVisible(true);
    }

    public Target getInstance(Position start, Position end)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void drawTarget(Graphics2D g2, int width, int height)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
