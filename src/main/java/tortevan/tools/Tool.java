package tortevan.tools;

import tortevan.networkenvironment.NetworkEnvironment;

import java.io.Serializable;

/**
 * Anyone who implements this interface is offered in the Tools menu under its toString().
 */
public interface Tool extends Serializable
{
	/**
	 * Applies the tool to the given environment, or gets it ready to be used there.
	 */
	public void setUpTool(NetworkEnvironment ne);

	@Override
	public String toString();
}
