package tortevan.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * A small window that asks for the settings of a brush or transform and applies them with one
 * button, which also closes it.
 */
public abstract class SettingsWindow extends JFrame {

	protected SettingsWindow(String title) {
		super(title);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	/**
	 * Adds the button on a line of its own, then shows the finished panel in this window.
	 */
	protected void finish(PanelCreationTools panelset, String buttonText) {
		panelset.newLine();
		JButton setButton = new JButton(buttonText);
		setButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				apply();
				dispose();
			}
		});
		panelset.add(setButton);
		panelset.finish();

		add(panelset.getCurrentPanel());
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Reads the settings and installs what they configure.
	 */
	protected abstract void apply();
}
