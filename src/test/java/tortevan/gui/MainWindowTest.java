/*
 * Checks that each environment prototype in MainWindow.ENVIRONMENTS builds a working instance on a
 * canvas, and that a session written by FileOperations.saveSession reopens through
 * MainWindow.openSession in the matching environment with a new network. Loaded sessions are
 * compared by node count, target count, the sum and maximum of the first node function, the hex
 * row count and the history, not node by node.
 */
package tortevan.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import tortevan.FileOperations;
import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.network.HexNetwork;
import tortevan.networkenvironment.HexNetworkEnvironment;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.targets.RectangleTarget;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainWindowTest {

	/**
	 * JUnit fills this with a fresh temporary directory for each test and removes it afterwards.
	 */
	@TempDir
	Path dir;

	@Test
	void everyEnvironmentStartsWithItsPanelsAndMenus() {
		// getInstance turns each listed prototype into a real environment on a new canvas.
		for (NetworkEnvironment prototype : MainWindow.ENVIRONMENTS) {
			NetworkEnvironment ne = prototype.getInstance(new Canvas());
			assertEquals(prototype.getEnvironmentName(), ne.getEnvironmentName());
			// Every kind must carry exactly five panels, and its first and third menus must be
			// Targets and Tools.
			assertEquals(5, ne.getPanels().size());
			assertEquals("Targets", ne.getMenus().get(0).getText());
			assertEquals("Tools", ne.getMenus().get(2).getText());
		}
	}

	@Test
	void savedSessionOpensInItsOwnEnvironmentWithItsValues() {
		Canvas canvas = new Canvas();
		// One canvas serves every saved and loaded environment in the loop.
		for (NetworkEnvironment prototype : MainWindow.ENVIRONMENTS) {
			NetworkEnvironment saved = prototype.getInstance(canvas);
			// The two rectangles overlap on 0.3 to 0.5 along both axes, so nodes there count 2,
			// which the maximum check below expects.
			saved.addTarget(new RectangleTarget(0.1f, 0.1f, 0.5f, 0.5f));
			saved.addTarget(new RectangleTarget(0.3f, 0.3f, 0.9f, 0.6f));
			// Naming the file after the environment gives each kind its own session file.
			File file = dir.resolve(prototype.getEnvironmentName()).toFile();
			FileOperations.saveSession(file.getPath(), saved.getNetwork());

			// Opened from an environment of the third kind, as a person may do.
			NetworkEnvironment loaded = MainWindow.openSession(file, canvas);

			assertEquals(saved.getEnvironmentName(), loaded.getEnvironmentName());
			// The loaded network must be a new object, so the values compared below come from the
			// file.
			assertNotSame(saved.getNetwork(), loaded.getNetwork());
			assertEquals(saved.getNetwork().getNumNodes(), loaded.getNetwork().getNumNodes());
			assertEquals(2, loaded.getNetwork().getTargetCount());
			NodeFunction before = saved.getNetwork().getNodeFunctions().get(0);
			NodeFunction after = loaded.getNetwork().getNodeFunctions().get(0);
			float sumBefore = 0, sumAfter = 0;
			for (Node node : saved.getNetwork().getNodes()) sumBefore += before.get(node);
			for (Node node : loaded.getNetwork().getNodes()) sumAfter += after.get(node);
			// Compared with no tolerance, so the summed float values must match exactly.
			assertEquals(sumBefore, sumAfter);
			assertEquals(2f, after.getMaxVal());
		}
	}

	@Test
	void hexSessionKeepsItsRowsAndEveryResultIsInTheHistory() {
		Canvas canvas = new Canvas();
		HexNetworkEnvironment saved = new HexNetworkEnvironment(canvas);
		// A 20-row lattice, which the reopened network must report in place of the environment's
		// default.
		saved.createNetwork(20);
		// Each added function is built on the same node list, so with the original counts the
		// session holds three.
		saved.addNodeFunction(new NodeFunction(saved.getNetwork().getNodes()));
		saved.addNodeFunction(new NodeFunction(saved.getNetwork().getNodes()));
		File file = dir.resolve("hex").toFile();
		FileOperations.saveSession(file.getPath(), saved.getNetwork());

		NetworkEnvironment loaded = MainWindow.openSession(file, canvas);

		// The cast holds only if openSession chose the hexagonal environment for this file.
		assertEquals(20, ((HexNetwork) loaded.getNetwork()).getNumRows());
		assertEquals(3, loaded.getNetwork().getNodeFunctions().size());
		// The history selects its newest entry, which shows the last saved result.
		assertEquals(2, loaded.getCurrentView());
	}
}
