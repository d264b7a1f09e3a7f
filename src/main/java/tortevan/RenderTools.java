package tortevan;

import tortevan.networkenvironment.NetworkEnvironment;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * NetworkRenderers have a lot of functionality in common.
 */
public class RenderTools implements Serializable
{
	/**
	 * The radius is in unit-square coordinates, scaled by the image size; 0.004 on a 500-pixel
	 * image is a 2-pixel radius.
	 */
	public static float nodeRadius = 0.004f;
	public static Color backgroundColor = Color.black;
	
	public static float getNodeRadius()
	{
		return nodeRadius;
	}
	
	public static void setNodeRadius(float radius)
	{
		nodeRadius = radius;
	}
	
	public static Color getBackgroundColor()
	{
		return backgroundColor;
	}
	
	public static void setBackgroundColor(Color color)
	{
		backgroundColor = color;
	}
	
	/**
	 * This method paints the background of the bufferedImage in the background color (this generally should be the first
	 * thing drawn).
	 */
	public static void drawBackground(BufferedImage bimg)
	{
		// Get the graphics in the bufferedImage
		Graphics2D g2 = (Graphics2D) bimg.getGraphics();
		int height = bimg.getHeight();
		int width = bimg.getWidth();
		g2.setColor(backgroundColor);
		g2.fillRect(0, 0, width, height);
	}
	
	public static void drawEdges(NetworkEnvironment ne, BufferedImage bimg)
	{
		if(ne.getShowEdges()) 
		{
			// Get the graphics in the bufferedImage
			Graphics2D g2 = (Graphics2D) bimg.getGraphics();
			int height = bimg.getHeight();
			int width = bimg.getWidth();
			
			// Draw all the edges thin and gray
			g2.setPaint(Color.gray);
			g2.setStroke(new BasicStroke(1f));
			ArrayList<Edge> edges = ne.getNetwork().getEdges();
			for( Edge edge: edges )
			{
				// Positions lie in the unit square and are scaled to pixels; x = 0.5 on an
				// 800-pixel-wide image is column 400.
				g2.drawLine( Math.round(edge.p1.x*width), Math.round(edge.p1.y*height), Math.round(edge.p2.x*width), Math.round(edge.p2.y*height) );
			}
		}
	}
	
	/**
	 * This draws only the given nodes; the other overload draws every node in the network.
	 */
	public static void drawNodes(NetworkEnvironment ne, BufferedImage bimg, NodeList nodes)
	{
		// Get the graphics in the bufferedImage
		Graphics2D g2 = (Graphics2D) bimg.getGraphics();
		int height = bimg.getHeight();
		int width = bimg.getWidth();		
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Colors come from the node function of the current view.
		NodeFunction nfunc = ne.getNetwork().getNodeFunctions().get(ne.getCurrentView());
		for(Node node : nodes)
		{			
			g2.setColor(ne.getColorFunction().getNodeColor(node, nfunc));
			float x = node.position.x;
			float y = node.position.y;
			// The oval's corner is the center minus the radius; with width 500 and x 0.5 the left
			// edge is 248 and the diameter is 4.
			g2.fillOval(Math.round((x-nodeRadius)*width), Math.round((y-nodeRadius)*height), Math.round(2.f*nodeRadius*width), Math.round(2.f*nodeRadius*height));
		}
	}
	
	public static void drawNodes(NetworkEnvironment ne, BufferedImage bimg)
	{
		// Get the graphics in the bufferedImage
		Graphics2D g2 = (Graphics2D) bimg.getGraphics();
		int height = bimg.getHeight();
		int width = bimg.getWidth();		
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Now we draw all the vertices.
		NodeList nodes = ne.getNetwork().getNodes();
		NodeFunction nfunc = ne.getNetwork().getNodeFunctions().get(ne.getCurrentView());
		for(Node node : nodes)
		{			
			g2.setColor(ne.getColorFunction().getNodeColor(node, nfunc));
			float x = node.position.x;
			float y = node.position.y;
			g2.fillOval(Math.round((x-nodeRadius)*width), Math.round((y-nodeRadius)*height), Math.round(2.f*nodeRadius*width), Math.round(2.f*nodeRadius*height));
		}
	}
	
	/**
	 * This method creates an image of the network in which edges are drawn in gray. Nodes are drawn in
	 * the color given by the current color function.
	 */
	public static BufferedImage makeNetworkImage(NetworkEnvironment ne, int width, int height)
	{
		// Create a bufferedImage compatible with the canvas
		GraphicsConfiguration gc = ne.getCanvas().getGraphicsConfiguration();
		BufferedImage bimg = gc.createCompatibleImage(width, height);

		// Draw the background, edges and nodes in a standard order
		drawBackground(bimg);
		drawEdges(ne, bimg);
		drawNodes(ne, bimg);
		
		return bimg;
	}
	
	/**
	 * Returns a copy of this image.
	 */
	public static BufferedImage copyImage(BufferedImage bimg)
	{
		// Draw the image into a new bufferedImage
		BufferedImage newImg = new BufferedImage(bimg.getWidth(), bimg.getHeight(), bimg.getType());
		// The BufferedImage constructor rejects TYPE_CUSTOM, so bimg must have a standard image
		// type.
		Graphics2D g2 = (Graphics2D)newImg.getGraphics();
		g2.drawImage(bimg, 0, 0, null);
		return newImg;
	}
}
