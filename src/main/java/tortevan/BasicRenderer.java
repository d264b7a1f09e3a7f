package tortevan;

import tortevan.networkenvironment.NetworkEnvironment;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.Serializable;

import javax.swing.JOptionPane;

/**
 * A renderer that is used when there is no target selected.  It does not change the network in any way.  Its
 * only function is to pass the image of the network to the caller.
 */
public class BasicRenderer implements NetworkRenderer, Serializable 
{
	NetworkEnvironment ne;
	BufferedImage savedImage = null;
	
	public BasicRenderer(NetworkEnvironment networkenvironment) 
	{
		this.ne = networkenvironment;
		savedImage = null;
	}

	public void mousePressed(int mx, int my, int width, int height) 
	{
	}
	
	public void mouseDragged(int mx, int my, int width, int height) 
	{
	}
	
	public void mouseReleased(int mx, int my, int width, int height) 
	{
		// Releasing the mouse always shows this dialog, because this renderer has no target or
		// tool to act on.
		JOptionPane.showMessageDialog(null,"Please select a target or tool to use with the network.","No Target or Tool Selected",JOptionPane.ERROR_MESSAGE);		
	}
	
	public void getImage(Graphics2D g2, int width, int height) 
	{
		// Redraw after a status change, or when nothing is cached or the size differs; otherwise
		// the cached image is reused.
		if(ne.getStatusChanged()) 
		{			
			g2.drawImage(makeImage(width,height), 0, 0, null);
		}
		else if(savedImage == null || height != savedImage.getHeight() || width != savedImage.getWidth()) 
		{		
			g2.drawImage(makeImage(width,height), 0, 0, null);
		} 
		else 
		{
			g2.drawImage(savedImage, 0, 0, null);	
		}
	}

	/**
	 * Returns a bufferedImage that is an image of the nodes of this network rendered with the current color function.
	 */
	private BufferedImage makeImage(int width, int height) 
	{
		BufferedImage bimg = RenderTools.makeNetworkImage(ne,width,height);
		// Keep the new image so the next getImage call at the same size can reuse it.
		savedImage = bimg;
		return bimg;
	}
	
	/**
	 * Returns a string representation of this object.
	 */
	public String toString() 
	{
		return "No Target Selected";
	}
}
