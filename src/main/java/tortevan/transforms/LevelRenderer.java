/*
 * Draws the network during a transform with only a chosen set of nodes shown: the background and
 * edges are drawn once and cached, and each getImage call paints the current node list on a copy
 * of that cache. The transforms swap it in as the environment's renderer and call setNodes as they
 * move through bands, rings or neighbourhoods.
 */
package tortevan.transforms;

import tortevan.NetworkRenderer;
import tortevan.NodeList;
import tortevan.RenderTools;
import tortevan.networkenvironment.NetworkEnvironment;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.image.BufferedImage;
import java.io.Serializable;

public class LevelRenderer implements NetworkRenderer, Serializable
{
    NetworkEnvironment ne;
    NodeList nodes;
    boolean nodesChanged;
    BufferedImage backgroundImage;
    
    public LevelRenderer(NetworkEnvironment networkenvironment)
    {
        ne = networkenvironment;
        nodes = new NodeList();
        nodesChanged = false;
        backgroundImage = null;
    }

    public void setNodes(NodeList nodes)
    {
        this.nodes = nodes;
        nodesChanged=true;
    }
    /**
     * The cache is rebuilt when there is none yet, the size has changed or the environment reports
     * a status change. Nodes are drawn on a copy, so they never end up in the cached background.
     */
    public void getImage(Graphics2D g2, int width, int height)
    {
        BufferedImage bimg;
        if (backgroundImage == null
         || backgroundImage.getWidth() != width
         || backgroundImage.getHeight() != height
         || ne.getStatusChanged())
        {
            GraphicsConfiguration gc = ne.getCanvas().getGraphicsConfiguration();
            bimg = gc.createCompatibleImage(width, height);
            RenderTools.drawBackground(bimg);
            RenderTools.drawEdges(ne, bimg);
            backgroundImage = RenderTools.copyImage(bimg);
        }
        else
        {
            bimg = RenderTools.copyImage(backgroundImage);
        }
        
        RenderTools.drawNodes(ne, bimg, nodes);
        nodesChanged=false;
        
        g2.drawImage(bimg, 0, 0, null);
    }
    /**
     * Mouse input is ignored while this renderer is active.
     */
    public void mousePressed (int x, int y, int width, int height)
    {
    }
    public void mouseDragged (int x, int y, int width, int height)
    {
    }
    public void mouseReleased (int x, int y, int width, int height)
    {
    
    }
    @Override
    public String toString()
    {
        return "No Target Selected";
    }
}
