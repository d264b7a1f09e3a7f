package tortevan.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import tortevan.NodeFunction;
import tortevan.gui.Canvas;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.networkenvironment.RandomNetworkEnvironment;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

class HistoryPanelTest {

	/** A result added under an earlier entry, not in the last row, is the one selected and shown. */
	@Test
	void resultAddedUnderAnEarlierEntryIsSelected() {
		NetworkEnvironment ne = new RandomNetworkEnvironment(new Canvas());
		HistoryPanel history = ne.getTree();
		ne.addNodeFunction(new NodeFunction(ne.getNetwork().getNodes()));
		history.jTree.setSelectionRow(0);
		ne.addNodeFunction(new NodeFunction(ne.getNetwork().getNodes()));
		// Rows: Original Network, result 1, result 2; result 3 goes under result 1.
		history.jTree.setSelectionRow(1);
		ne.addNodeFunction(new NodeFunction(ne.getNetwork().getNodes()));

		assertEquals(3, ne.getCurrentView());
		DefaultMutableTreeNode selected = (DefaultMutableTreeNode) history.jTree.getSelectionPath().getLastPathComponent();
		assertEquals(3, ((TreeNode) selected.getUserObject()).getNodeFunctionIndex());
	}
}
