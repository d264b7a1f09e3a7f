/*
 * Raised-cosine bump centred on center with half-width spread, and zero outside that open
 * interval.
 */
package tortevan.transforms.weightfunctions;

import java.io.Serializable;

public class RaisedCosFunction implements WeightFunction, Serializable{
    float center;
    float spread;
    public RaisedCosFunction(float center, float spread)
    {
        this.center = center;
        this.spread = spread;
    }
    public float function(float x)
    {
        if(x<= center-spread || x>=center+spread)return 0.0f;
        else return (float)((1.0+Math.cos(Math.PI*(x-center)/spread))/(2.0f*spread));
    }
    @Override
    public String toString()
    {
        return "Raised Cosine";
    }
}
