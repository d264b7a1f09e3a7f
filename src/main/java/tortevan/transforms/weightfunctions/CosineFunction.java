/*
 * Cosine weight that falls from 1 at zero to 0 at π/(2·freq), and stays 0 beyond that point.
 */
package tortevan.transforms.weightfunctions;

import java.io.Serializable;

public class CosineFunction implements WeightFunction, Serializable{
    float freq;
    public CosineFunction(float freq)
    {
        this.freq = freq;
    }
    public float function(float x)
    {
        // With freq 0.1, the cutoff is about 15.7.
        if(x<= Math.PI/(2*freq))return (float)Math.cos(freq*x);
        else return 0.0f;
    }
    @Override
    public String toString()
    {
        return "Cosine";
    }
    
}
