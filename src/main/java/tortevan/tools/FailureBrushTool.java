package tortevan.tools;

import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.targets.BrushTargetRenderer;
import tortevan.targets.BrushWindow;

/**
 * Turns the brush into a failure brush, so the strokes that follow take out the nodes under it.
 * Picking any target turns it back into a plain brush.
 */
public class FailureBrushTool implements Tool {

	public void setUpTool(NetworkEnvironment ne) {
		BrushTargetRenderer.FAILURE_TOOL_SET = true;
		new BrushWindow(ne).setVisible(true);
	}

	public String toString() {
		return "Failure Brush";
	}
}
