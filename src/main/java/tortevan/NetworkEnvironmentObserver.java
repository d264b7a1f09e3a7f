package tortevan;

import java.io.Serializable;

/**
 * This interface must be implemented by any components wishing to observe an NetworkEnvironment.
 */
public interface NetworkEnvironmentObserver extends Serializable
{
	/**
	 * Called whenever the NetworkEnvironment is changed.
	 */
	public void neChanged();
	
	/**
	 * Called whenever the NetworkEnvironment starts to calculate a node function.
	 */
	public void calculationRunning();
	
	/**
	 * Called whenever the NetworkEnvironment stops calculating a node function.
	 */	
	public void calculationStopped();
}
