package tortevan.targets;

import tortevan.BasicRenderer;
import tortevan.NetworkRenderer;
import tortevan.Position;
import tortevan.networkenvironment.NetworkEnvironment;

import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * Draws one shape target per press, drag and release. The press point starts a new target made
 * from the prototype, the drag moves its free end while its outline is shown over the network,
 * and the release adds it to the environment.
 */
public class SimpleTargetRenderer implements NetworkRenderer, Serializable
{
    NetworkEnvironment ne;

    /**
     * Only used to make new targets of its kind and to name this renderer.
     */
    Target prototype;

    /**
     * The target being drawn, or null between a release and the next press.
     */
    Target target;

    /**
     * Draws and caches the network image under the outline.
     */
    BasicRenderer background;

    public SimpleTargetRenderer(NetworkEnvironment ne, Target prototype)
    {
        this.ne = ne;
        this.prototype = prototype;
        target = null;
        background = new BasicRenderer(ne);
    }

    public void mousePressed(int x, int y, int width, int height)
    {
        // Pixel coordinates are divided by the canvas size to match the 0..1 node positions.
        Position start = new Position((float) x / width, (float) y / height);
        target = prototype.getInstance(start, start);
    }

    /**
     * The whole canvas is repainted, so the outline drawn for the previous position is erased.
     */
    public void mouseDragged(int x, int y, int width, int height)
    {
        target.updatePosition(new Position((float) x / width, (float) y / height));
        ne.repaintCanvas();
    }

    /**
     * The target ends where the last drag left it.
     */
    public void mouseReleased(int x, int y, int width, int height)
    {
        ne.addTarget(target);
        target = null;
        ne.pushUpdate();
    }

    /**
     * Draws the network image as BasicRenderer does, and the outline of the target being drawn on
     * top of it.
     *
     * @param g2 The graphics to draw on
     * @param width The width of the drawing area
     * @param height The height of the drawing area
     */
    public void getImage(Graphics2D g2, int width, int height)
    {
        background.getImage(g2, width, height);
        // The outline goes on the canvas only, so the cached image stays clean.
        if (target != null)
        {
            target.drawTarget(g2, width, height);
        }
    }

    @Override
    public String toString()
    {
        return prototype + " Renderer";
    }

}
