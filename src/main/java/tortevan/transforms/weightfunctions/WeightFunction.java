package tortevan.transforms.weightfunctions;

import java.io.Serializable;

/**
 * Extends Serializable, so instances can be written out with whatever holds them.
 */
public interface WeightFunction extends Serializable {
    /**
     * Evaluates the weight function at a non-negative distance.
     * @return The value of the function at the specified point
     */
    public float function(float x);
}
