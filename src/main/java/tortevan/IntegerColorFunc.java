package tortevan;

import java.awt.Color;
import java.io.Serializable;

/**
 * The integer color function returns a hue that corresponds to the value of the node, with each integer value
 * getting a distinctly shifted hue. It should only be used when function values are always integers.
 */
public class IntegerColorFunc implements ColorFunction, Serializable
{
	public Color getNodeColor(Node node, NodeFunction func) 
	{
		if(func.get(node).floatValue() == 0)
		{
			return Color.white;
		}
		// Each integer step shifts the hue by 77/360 of a turn; value 1 gives 101 * 77 / 360,
		// about 21.603, and only the fractional part 0.603 sets the hue.
		return Color.getHSBColor((func.get(node).floatValue() + 100)*77/360, 1.0f, 0.7916667f);
	}
}
