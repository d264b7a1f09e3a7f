package tortevan.networkenvironment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.gui.Canvas;
import tortevan.gui.CustomPanel;

import org.junit.jupiter.api.Test;

class LatticeNetworkCreationPanelTest {

	/**
	 * Made while a transform result is shown, a lattice of separation 0.1 runs from 0 to 1 on
	 * both axes and shows its original network.
	 */
	@Test
	void newLatticeReachesOneAndShowsItsOriginalNetwork() {
		LatticeNetworkEnvironment ne = new LatticeNetworkEnvironment(new Canvas());
		ne.addNodeFunction(new NodeFunction(ne.getNetwork().getNodes()));
		LatticeNetworkCreationPanel panel = null;
		for (CustomPanel p : ne.getPanels()) {
			if (p instanceof LatticeNetworkCreationPanel) panel = (LatticeNetworkCreationPanel) p;
		}
		panel.horizontalSpin.setValue(0.1);
		panel.verticalSpin.setValue(0.1);
		panel.makeNetworkButton.doClick();

		NodeList nodes = ne.getNetwork().getNodes();
		assertEquals(121, nodes.size());
		Node last = nodes.get(nodes.size() - 1);
		assertEquals(1f, last.position.x);
		assertEquals(1f, last.position.y);
		assertEquals(0, ne.getCurrentView());
	}
}
