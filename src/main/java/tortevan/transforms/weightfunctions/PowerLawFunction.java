/*
 * Weight 1/(coefficient·x+offset)^exponent, which decays with distance when the parameters are
 * positive.
 */
package tortevan.transforms.weightfunctions;

import java.io.Serializable;

public class PowerLawFunction implements WeightFunction, Serializable{
    float offset;
    float exponent;
    float coefficient;
    /**
     * The arguments come in the order offset, coefficient, exponent.
     */
    public PowerLawFunction(float offset, float coefficient, float exponent)
    {
        this.offset = offset;
        this.exponent = exponent;
        this.coefficient = coefficient;
    }
    public float function(float x)
    {
        // Offset 1, coefficient 1 and exponent 2 give 1 at x=0 and 0.25 at x=1.
        return (float)(1.0/Math.pow(coefficient * x + offset, exponent));
    }
    @Override
    public String toString()
    {
        return "Power Law";
    }

}
