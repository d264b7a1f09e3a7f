package tortevan.transforms;

import tortevan.NodeFunction;
import tortevan.networkenvironment.NetworkEnvironment;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

/**
 * Computes the Euler integral of the node function in view off the event thread and hands the
 * value to the environment, which writes it beside the selected history entry.
 */
public class EulerCalcTransform extends SwingWorker<Float, Void> {

	NetworkEnvironment ne;

	public EulerCalcTransform(NetworkEnvironment ne) {
		this.ne = ne;
	}

	@Override
	protected Float doInBackground() {
		// Paired with calculationStopped() in done(), which also runs if this throws.
		ne.calculationRunning();
		NodeFunction nfunc = ne.getNetwork().getNodeFunctions().get(ne.getCurrentView());
		return EulerCalculation.eulerIntegral(ne.getNetwork().getNodes(), nfunc);
	}

	@Override
	protected void done() {
		Float answer = null;
		try {
			answer = get();
		} catch (InterruptedException ex) {
		} catch (ExecutionException ex) {
		}
		if (answer != null) {
			ne.eulerIntegralPerformed(answer);
		}
		ne.calculationStopped();
	}
}
