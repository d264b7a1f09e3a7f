package tortevan.transforms;

import tortevan.networkenvironment.NetworkEnvironment;

import java.io.Serializable;

/**
 * This interface is used to put transforms into the program. Implement this interface
 * to add a new transform.
 */

public interface Transform extends Serializable {

    /**
     * This method contains the code for running the actual transformation.
     */
    public void doTransform();

    /**
     * This is the string representation of the transform
     * @return String name of the transform
     */
    @Override
    public String toString();

    /**
     * Sets up whatever parameters the transform needs before it can actually transform.
     */
    public void setUpTransform(NetworkEnvironment ne);

    /**
     * Requests a stop. The implementations here set a flag that is polled per node, and the run
     * then yields null.
     */
    public void cancelTransform();

}
