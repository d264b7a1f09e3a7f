package tortevan;

import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * Anyone who implements this interface does not just render a network, they are in charge of the state transition
 * functions of the networks namely:
 *
 * setting the color function and node function (for example, select the source or target node)
 *
 * getting the image, which may include updating the node function
 *
 * All of this is done by handling different events: the mouse being pressed, the mouse being dragged, and the mouse
 * being released.
 */
public interface NetworkRenderer extends Serializable 
{
	/**
	 * Each mouse event carries the pointer position along with the current canvas width and
	 * height.
	 */
	public abstract void mousePressed(int mx, int my, int width, int height);
	
	public abstract void mouseDragged(int mx, int my, int width, int height);
	
	public abstract void mouseReleased(int mx, int my, int width, int height);

	/**
	 * Draws the network into g2 at the given size; an implementation may reuse a cached image, as
	 * BasicRenderer does.
	 */
	public abstract void getImage(Graphics2D g2, int width, int height);
}
