package tortevan;

import java.awt.Color;
import java.io.Serializable;

/**
 * Anyone who implements this interface provides a function that determines the color at each node from the
 * value the given NodeFunction assigns to it.
 */
public interface ColorFunction extends Serializable
{
	/**
	 * func supplies the node's value; implementations may also use its stored minimum and maximum.
	 */
	public abstract Color getNodeColor(Node node, NodeFunction func);
	
	public String toString();
}
