/*
 * Straight-line weight slope·x+intercept, which becomes zero beyond its root.
 */
package tortevan.transforms.weightfunctions;

import java.io.Serializable;

public class LinearFunction implements WeightFunction, Serializable{
    float slope;
    float intercept;
    public LinearFunction(float slope, float intercept)
    {
        this.slope = slope;
        this.intercept = intercept;
    }
    public float function(float x)
    {
        // The root is -intercept/slope. For example, slope -0.5 and intercept 10 give weights up
        // to x=20 and zero after that.
        if(x<=-intercept/slope)
            return (slope*x+intercept);
        else return 0.0f;
    }
    @Override
    public String toString()
    {
        return "Linear";
    }
}
