package tortevan;

import java.awt.Color;
import java.io.Serializable;

/**
 * The basic color function returns a hue that corresponds to the value of the node, normalized between the minimum
 * and maximum values of the node function. Nodes with a value of zero are white.
 */
public class BasicColorFunction implements ColorFunction, Serializable 
{
	public Color getNodeColor(Node node, NodeFunction func) 
	{
		// if value is zero return white
		if(func.get(node).floatValue() == 0) {
			return Color.white;
		}
		
		float maxVal = func.getMaxVal();
		float minVal = func.getMinVal();
		
		// The maximum value maps to hue 0 and the minimum to 0.791667; with max 10, min 0 and
		// value 5 the hue is about 0.396.
		float hue = (float)((maxVal - func.get(node).floatValue()) / (maxVal-minVal) * .791667);
		Color color = Color.getHSBColor(hue, 1.0f, 1.0f);
		
		return color;
	}
	
	public String toString()
	{
		return "Normalized Colors";
	}
}
