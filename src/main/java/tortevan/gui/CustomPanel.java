package tortevan.gui;

import tortevan.NetworkEnvironmentObserver;

import java.io.Serializable;

import javax.swing.JPanel;

/**
 * An interface for creating a custom panel that will be observable to the NetworkEnvironment. 
 */
public interface CustomPanel extends NetworkEnvironmentObserver, Serializable {
	/**
	 * Returns a panel depending on what tool you're using.
	 * @return The JPanel representing the given tool.
	 */
	public JPanel getPanels();
}
