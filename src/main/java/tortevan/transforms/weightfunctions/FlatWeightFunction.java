package tortevan.transforms.weightfunctions;

import java.io.Serializable;

/**
 * This class is the trivial function, which returns 1 for any x
 */

public class FlatWeightFunction implements WeightFunction, Serializable{
    public float function(float x)
    {
        // Every distance gets the same weight.
        return 1.0f;
    }
    public String toString()
    {
        return "Flat";
    }
}
