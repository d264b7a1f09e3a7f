/*
 * Turns mouse strokes into brush targets and keeps a cached network image in step with them. Each
 * press or drag converts pixel coordinates to unit-square positions and feeds them to the current
 * BrushTarget. Only the nodes that target reports as changed are repainted onto the cached image,
 * and then a repaint of the area around the pointer is requested. A release hands the finished
 * brush to the environment and starts a fresh one on the same bin system. When idle, getImage
 * rebuilds the image, and the bin system if the node set no longer matches.
 */
package tortevan.targets;

import tortevan.BinSystem;
import tortevan.ColorFunction;
import tortevan.IntegerColorFunc;
import tortevan.NetworkRenderer;
import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.Position;
import tortevan.RenderTools;
import tortevan.networkenvironment.NetworkEnvironment;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.Serializable;

/**
 * Allows painting with a brush and draw with a failure brush
 */
public class BrushTargetRenderer implements NetworkRenderer,
        Serializable
{
    /**
     * Global switch read here and by BrushTarget: when true, addPosition gives touched nodes
     * weight 3 and records them as removed, updateBackground deletes painted nodes from the
     * network, and both toString methods report the failure variant.
     */
    public static boolean FAILURE_TOOL_SET = false;

    NetworkEnvironment ne;

    float radius;

    float hysteresis;

    BinSystem binsystem;

    /**
     * Null between strokes and set during one; getImage uses this to decide whether it may rebuild
     * the cached image.
     */
    Position currentPos;

    BufferedImage backgroundImage;

    ColorFunction colorfunc;

    BrushTarget currentbrush;

    /**
     *  Constructor;
     *
     * @param ne, The NetworkEnvironment used for drawing
     * @param radius, The radius for the brush tool
     * @param hysteresis, The hysteresis for the brushTarget before it paints again.
     */
    public BrushTargetRenderer(NetworkEnvironment ne, float radius,
            float hysteresis)
    {
        this.ne = ne;
        this.radius = radius;
        this.hysteresis = hysteresis;
        currentPos = null;
        backgroundImage = null;
        this.colorfunc = new IntegerColorFunc();
        setUpBrush();

    }

    public void mousePressed(int x, int y, int width, int height)
    {
        // Pixel coordinates are divided by the drawing size so positions lie in the unit square
        // used by nodes; x 200 on a 400-wide area gives 0.5.
        currentPos = new Position((float) x / width, (float) y / height);
        NodeList changedNodes = currentbrush.updatePosition(currentPos);
        updateBackground(currentPos, changedNodes);
    }

    public void mouseDragged(int x, int y, int width, int height)
    {
        currentPos = new Position((float) x / width, (float) y / height);
        NodeList changedNodes = currentbrush.updatePosition(currentPos);
        updateBackground(currentPos, changedNodes);
    }

    public void mouseReleased(int x, int y, int width, int height)
    {
        currentPos = new Position((float) x / width, (float) y / height);

        // The release point is added to the brush but not painted; the brush is then handed over
        // and replaced by a new one on the same bin system, so the next stroke starts with zero
        // weights and no protected nodes.
        currentbrush.updatePosition(currentPos);
        ne.addTarget(currentbrush);
        currentbrush = new BrushTarget(radius, hysteresis, binsystem);
        currentPos = null;
        ne.pushUpdate();

    }

    /**
     * Draws the backgroundImage onto the Graphics2D object g2.  If the brush
     * isn't in use and the status changed, the backgroundImage doesn't exist,
     * or the size of the image isn't the same size as the previous background
     * image, then a new image is drawn.
     *
     * @param g2 The graphics to draw on
     * @param width The width of the drawing area
     * @param height The height of the drawing area
     */
    public void getImage(Graphics2D g2, int width, int height)
    {
        if (currentPos == null)
        {
            if (ne.getStatusChanged())
            {
                // Same test as BrushTarget.computeNodeHits: the brush is rebuilt if the first node
                // is unknown to the bin system or the node count differs, as after failure
                // painting removed nodes.
                if((ne.getNetwork().getNodes().size() > 0 && !binsystem.nodeInSystem(ne.getNetwork().getNodes().get(0)))
                        || ne.getNetwork().getNodes().size() != binsystem.getNumNodes())
                {
                    setUpBrush();
                }
            
                g2.drawImage(makeBackgroundImage(width, height), 0, 0, null);
            }
            else if (backgroundImage == null
                    || height != backgroundImage.getHeight()
                    || width != backgroundImage.getWidth())
            {
                g2.drawImage(makeBackgroundImage(width, height), 0, 0, null);
            }
            else
            {
                g2.drawImage(backgroundImage, 0, 0, null);
            }
        }
        else
        {
            g2.drawImage(backgroundImage, 0, 0, null);
        }
    }

    private BufferedImage makeBackgroundImage(int width, int height)
    {
        backgroundImage = RenderTools.makeNetworkImage(ne, width, height);
        return backgroundImage;
    }

    private void updateBackground(Position pos, NodeList changedNodes)
    {
        if (backgroundImage == null)
        {
            System.out.println("bimg is null");
            this.makeBackgroundImage(ne.getCanvas().getWidth(),
                    ne.getCanvas().getHeight());
        }
        Graphics2D gImg = (Graphics2D) this.backgroundImage.getGraphics();
        gImg.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        int width = backgroundImage.getWidth();
        int height = backgroundImage.getHeight();
        NodeFunction nfunc = currentbrush.getNodeFunction();
        NodeList nodes = ne.getNetwork().getNodes();
        for(Node node : changedNodes)
        {
            // Colour comes from this stroke's weights only; in failure mode the node is coloured
            // before it is taken out of the weight function below.
            gImg.setColor(colorfunc.getNodeColor(node, nfunc));
            float x = node.position.x;
            float y = node.position.y;
            gImg.fillOval(Math.round((x - RenderTools.nodeRadius) * width),
                    Math.round((y - RenderTools.nodeRadius) * height),
                    Math.round(2 * RenderTools.nodeRadius * width),
                    Math.round(2 * RenderTools.nodeRadius * height));
            if(FAILURE_TOOL_SET)
            {
                // Failure painting removes the node from the network's list and unlinks it from
                // each neighbour in both directions.
                nodes.remove(node);
                for(Node neighbor : node.getNeighbors())
                {
                    neighbor.getNeighbors().remove(node);
                }
                node.getNeighbors().clear();
                
                nfunc.remove(node);
            }
        }
        gImg.dispose();
        // Repaints only the square around the pointer, widened by brush radius plus node radius
        // per side; pos.x 0.5, radius 0.1, node radius 0.01 and width 400 start it near pixel 156
        // and span about 88 pixels.
        ne.repaintCanvas((int) Math.floor((pos.x - radius
                - RenderTools.nodeRadius) * width),
                (int) Math.floor((pos.y - radius
                - RenderTools.nodeRadius) * height),
                (int) Math.ceil(2 * (radius + RenderTools.nodeRadius) * width),
                (int) Math.ceil(2 * (radius + RenderTools.nodeRadius)
                * height));
    }

    private void setUpBrush()
    {
        this.binsystem = new BinSystem(radius, ne.getNetwork().getNodes());
        this.currentbrush = new BrushTarget(radius, hysteresis, binsystem);
    }

    @Override
    public String toString()
    {
        if(FAILURE_TOOL_SET)
        {
            return "Failure Brush Renderer";
        }
        return "Brush Renderer";
    }

}
