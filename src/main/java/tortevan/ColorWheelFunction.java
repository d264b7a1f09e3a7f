package tortevan;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The color wheel function represents the value of a node with a color that is on a color wheel. The color at zero is white and
 * higher values go around the color wheel.
 */
public class ColorWheelFunction implements ColorFunction, Serializable
{
	// Preset colors for the first integer values
	private Color colors[] = {
			new Color(255, 255, 255), 	// 0 white
			new Color(0, 0, 255), 		// 1 blue
			new Color(0, 255, 255), 	// 2 aqua
			new Color(0, 255, 0), 		// 3 lime
			new Color(255, 255, 0), 	// 4 yellow
			
			new Color(255, 128, 128), 	// 5 pink
			new Color(255, 0, 0), 		// 6 red
			new Color(221, 0, 255), 	// 7 magenta
			new Color(0, 0, 100), 		// 8 navy
			new Color(0,159,255), 		// 9 azure
						
			new Color(154, 77, 66),		// 10 brown
			new Color(0,83,0), 			// 11 darkgreen
			new Color(0, 255, 190), 	// 12 turquoise
			new Color(120, 63, 193), 	// 13 purple
			new Color(31, 150,152), 	// 14 teal
						
			new Color(255, 172, 253), 	// 15 bright pink
			new Color(177, 204, 113), 	// 16 darkkhaki
			new Color(201, 8, 92), 		// 17 deeppink
			new Color(254, 143, 66), 	// 18 orange
			new Color(114, 0, 85), 		// 19 darkmagenta
			
			new Color(118, 108, 149), 	// 20 slategray
			new Color(255, 0, 182), 	// 21 deep pink
			new Color(2, 173, 36), 		// 22 green #02ad24
			new Color(200, 255, 0), 	// 23 bright yellow green
			new Color(136, 108, 0), 	// 24 dark goldenrod
						
			new Color(255, 183, 159), 	// 25 bright salmon
			new Color(133, 133, 103), 	// 26 dark grey green
			new Color(161, 3, 0), 		// 27 darkcrimson
			new Color(0,71,158), 		// 28 darkblue
			new Color(220, 94, 147), 	// 29 pale violet
						
			new Color(147, 212, 255), 	// 30 ice blue
			new Color(161, 11, 238), 	// 31 dark violet
			new Color(255, 212, 0), 	// 32 bright gold
			new Color(106, 96, 99), 	// 33 dark slate grey
			new Color(149, 210, 146)	// 34 bright sage green
	};
	
	private int num_circles = 0;
	/**
	 * Generated circles are kept and reused, so each integer keeps the same color across calls.
	 */
	private ArrayList<Color> extra_colors = new ArrayList<>();
	
	/**
	 * The renderer takes a node and a function that maps nodes to real numbers.
	 * The color returned varies gradiently as the function value changes.
	 */
	public Color getNodeColor(Node node, NodeFunction func) 
	{ 
		int val = 0;
		float fracPart = 0;
		// A node that has no value in the function is drawn white.
		Float nodeVal = func.get(node);
		// Integer color at floor of function value
		if(nodeVal != null)
		{
			// The floor picks the lower color and the fraction blends toward the next; value 2.25
			// gives 75% aqua and 25% lime, which is (0, 255, 191).
			val = (int)Math.floor(nodeVal.floatValue());
			fracPart = func.get(node).floatValue()-val;
		}
		else
		{
			return Color.white;
		}
		
		// Get the two colors corresponding to the closest integer values, floor and ceiling
		Color floorColor = getIntegerColor(val);
		Color ceilColor = getIntegerColor(val+1);
		
		// Convex combination of floor and ceiling color
		float redVal = (1-fracPart) * floorColor.getRed() + fracPart * ceilColor.getRed();
		float greenVal = (1-fracPart) * floorColor.getGreen() + fracPart * ceilColor.getGreen();
		float blueVal = (1-fracPart) * floorColor.getBlue() + fracPart * ceilColor.getBlue();		
		
		// Both endpoints are within 0..255, so the blend is too; the casts truncate each channel.
		return new Color((int)redVal, (int)greenVal, (int)blueVal);
	}
	
	/**
	 * Return a color for integer value.
	 * If the integer value is less than the number of predefined colors, return that index's color. Otherwise, return a color
	 * from a generated circle of ten hues; each further circle is darker and less saturated than the one before.
	 */
	public Color getIntegerColor(int val)
	{
		Color c;
		
		// For integers below the length of colors, return the specified color
		if(val < colors.length) 
		{
			// val must be non-negative here, or the array index is out of range.
			c = colors[val];
		}
		else
		{
			// Calculate new circles of colors until the requested color index has been generated
			while(extra_colors.size() + colors.length <= val)
			{
				// Starting color is .8 away from the 0 hue
				float seedColor = .8f;
				
				// Make a circle of colors and add them to extra_colors.
				// The denominator grows with each circle, so later circles
				// are darker and less saturated than the earlier ones.
				for(int i=0; i < 10; i++)
				{
					// HSB: Hue is exactly what it sounds like, brightness goes from black
					// to fully bright & saturation goes from grey to pure color
					extra_colors.add(Color.getHSBColor(
							seedColor + i/10f, 
							.8f / (float) Math.exp(num_circles * .2f), 
							.8f / (float) Math.exp(num_circles * .2f)));
				}
				
				// Saturation and brightness are 0.8 / e^(0.2 * circle), so circle 0 gets 0.8 and
				// circle 1 about 0.655.
				num_circles++;
			}
			
			c = extra_colors.get(val - colors.length);
		}
		
		return c;
	}
	
	/**
	 * Returns a string representation of this object.
	 */
	public String toString() 
	{
		return "Color wheel";
	}
}
