package tortevan.gui;

import java.awt.Component;
import java.io.Serializable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * Builds a panel row by row: start a set, add components left to right, start new lines, then
 * finish and take the panel.
 */
public class PanelCreationTools implements Serializable {

	JPanel currentPanel;
	Box currentLine;

	/**
	 * Starts a new group with a titled border.
	 */
	public void newSet(String title) {
		newSetNoTitle();
		currentPanel.setBorder(new TitledBorder(title));
	}

	/**
	 * Starts a new group without a border.
	 */
	public void newSetNoTitle() {
		currentPanel = new JPanel();
		currentPanel.setLayout(new BoxLayout(currentPanel, BoxLayout.Y_AXIS));
		currentLine = Box.createHorizontalBox();
	}

	public void add(Component component) {
		currentLine.add(component);
	}

	/**
	 * Adds the text as a label.
	 */
	public void add(String text) {
		add(new JLabel(text));
	}

	/**
	 * Adds a horizontal gap of the given width.
	 */
	public void strut(int width) {
		add(Box.createHorizontalStrut(width));
	}

	/**
	 * Ends the current row; an empty row is dropped.
	 */
	public void newLine() {
		if (currentLine.getComponentCount() > 0) {
			currentLine.add(Box.createHorizontalGlue());
			currentLine.setAlignmentX(Component.LEFT_ALIGNMENT);
			currentPanel.add(currentLine);
		}
		currentLine = Box.createHorizontalBox();
	}

	/**
	 * Ends the last row of the group.
	 */
	public void finish() {
		newLine();
	}

	public JPanel getCurrentPanel() {
		return currentPanel;
	}
}
