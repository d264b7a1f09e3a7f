package tortevan.excursiongraphs;

import tortevan.gui.PanelCreationTools;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * A small window that shows how far the upper excursion graph has come.
 */
public class ReebProgress extends JFrame {

	JProgressBar bar;

	public ReebProgress() {
		super("Excursion Graph Progress");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		PanelCreationTools panelset = new PanelCreationTools();
		panelset.newSet("Progress");
		bar = new JProgressBar(0, 100);
		panelset.add(bar);
		panelset.finish();

		add(panelset.getCurrentPanel());
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Keeps the bar moving without a value until the first setProgress.
	 */
	public void intermediate() {
		bar.setIndeterminate(true);
	}

	/**
	 * Called from the worker thread, so the bar is changed on the event thread.
	 * @param progress Percent done, 0 to 100
	 */
	public void setProgress(final int progress) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				bar.setIndeterminate(false);
				bar.setValue(progress);
			}
		});
	}
}
