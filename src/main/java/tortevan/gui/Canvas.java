package tortevan.gui;

import tortevan.NetworkRenderer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.Serializable;

import javax.swing.JComponent;

/**
 * This class creates the canvas for the graphs.
 */
public class Canvas extends JComponent implements Serializable{
	
	NetworkRenderer networkrenderer;
	
	/**
	 *	Creates the canvas component.
	 */
	public Canvas(){
		super();
		
		addMouseListener(new MouseAdapter(){
			
			/**
			 * Forwards a mouse press to the network renderer.
			 */
			public void mousePressed(MouseEvent e){
				// The renderer may be set after construction, so events arriving before then are
				// dropped.
				if (networkrenderer != null){
					// The current component size is passed along so the renderer can map the press
					// to its own coordinates.
					networkrenderer.mousePressed(e.getX(), e.getY(), getWidth(), getHeight());
				}
			}
			/**
			 * Forwards a mouse release to the network renderer.
			 */
			public void mouseReleased(MouseEvent e){
				if (networkrenderer != null){
					networkrenderer.mouseReleased(e.getX(), e.getY(), getWidth(), getHeight());	
				}
			}
		});
		
		addMouseMotionListener(new MouseMotionAdapter(){
			
			/**
			 * Updates the coordinates for the drag of the mouse.
			 */
			public void mouseDragged(MouseEvent e){
				if (networkrenderer != null){
					networkrenderer.mouseDragged(e.getX(), e.getY(), getWidth(), getHeight());
				}
			}
		});
		
	}
	
	/**
	 * Sets the network renderer that the canvas will be used for.
	 * @param networkrenderer NetworkRenderer that will be used
	 */
	public void setNetworkRenderer(NetworkRenderer networkrenderer){
		this.networkrenderer = networkrenderer;
	}
	
	/**
	 * Paints the network through the network renderer, using the canvas size
	 */
	public void paintComponent(Graphics g){
		int width = getWidth();
		int height = getHeight();
		// Nothing is painted until a renderer is set.
		if (networkrenderer != null){
			networkrenderer.getImage((Graphics2D)g, width, height);
		}
	}

	
}
