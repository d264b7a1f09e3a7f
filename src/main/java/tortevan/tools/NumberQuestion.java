package tortevan.tools;

import javax.swing.JOptionPane;

/**
 * Asks the person for one number, for the tools that need one.
 */
class NumberQuestion {

	/**
	 * Shows the question with the initial answer filled in (none when null).
	 * @return The answer, or null after Cancel or an answer that is not a number
	 */
	static Float ask(String question, Object initialValue) {
		return parse(JOptionPane.showInputDialog(question, initialValue));
	}

	/**
	 * A null answer (Cancel) gives null quietly; an answer that is not a number shows an error
	 * message and also gives null.
	 */
	static Float parse(String answer) {
		if (answer == null) {
			return null;
		}
		try {
			return Float.valueOf(answer);
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "'" + answer + "' is not a number.", "Not a Number", JOptionPane.ERROR_MESSAGE);
			return null;
		}
	}
}
