package tortevan.tools;

import tortevan.NetworkRenderer;
import tortevan.RenderTools;
import tortevan.networkenvironment.NetworkEnvironment;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.Serializable;

/**
 * Shows the part of the network image inside the box dragged on the canvas, enlarged to fill the
 * canvas. A box dragged on a zoomed view zooms further into what is shown.
 */
public class ZoomRenderer implements NetworkRenderer, Serializable {

	NetworkEnvironment ne;
	BufferedImage savedImage = null;
	/**
	 * The shown part of the network image, as fractions of its width and height; (0, 0, 1, 1)
	 * shows all of it.
	 */
	double zoomX = 0, zoomY = 0, zoomWidth = 1, zoomHeight = 1;
	int startX, startY;
	/**
	 * The box being dragged, in canvas pixels; null while no drag is going on.
	 */
	Rectangle box = null;

	public ZoomRenderer(NetworkEnvironment ne) {
		this.ne = ne;
	}

	public void mousePressed(int mx, int my, int width, int height) {
		startX = mx;
		startY = my;
		mouseDragged(mx, my, width, height);
	}

	public void mouseDragged(int mx, int my, int width, int height) {
		box = new Rectangle(Math.min(startX, mx), Math.min(startY, my), Math.abs(mx - startX), Math.abs(my - startY));
		ne.repaintCanvas();
	}

	/**
	 * A box without area (a click) leaves the view as it is.
	 */
	public void mouseReleased(int mx, int my, int width, int height) {
		mouseDragged(mx, my, width, height);
		if (box.width > 0 && box.height > 0) {
			zoomX += zoomWidth * box.x / width;
			zoomY += zoomHeight * box.y / height;
			zoomWidth *= (double) box.width / width;
			zoomHeight *= (double) box.height / height;
		}
		box = null;
		ne.repaintCanvas();
	}

	/**
	 * Redraws the network image after a status change or a size change, as BasicRenderer does,
	 * then draws the shown part of it scaled to the whole canvas.
	 */
	public void getImage(Graphics2D g2, int width, int height) {
		if (ne.getStatusChanged() || savedImage == null || height != savedImage.getHeight() || width != savedImage.getWidth()) {
			savedImage = RenderTools.makeNetworkImage(ne, width, height);
		}
		AffineTransform at = new AffineTransform();
		at.scale(1 / zoomWidth, 1 / zoomHeight);
		at.translate(-zoomX * width, -zoomY * height);
		g2.drawImage(savedImage, at, null);
		if (box != null) {
			g2.setColor(Color.green);
			g2.setStroke(new BasicStroke(1.0f));
			g2.drawRect(box.x, box.y, box.width, box.height);
		}
	}

	public String toString() {
		return "Zoom";
	}
}
