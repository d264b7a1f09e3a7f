package tortevan.gui;

import tortevan.FileOperations;
import tortevan.RenderTools;
import tortevan.network.HexNetwork;
import tortevan.networkenvironment.HexNetworkEnvironment;
import tortevan.networkenvironment.LatticeNetworkEnvironment;
import tortevan.networkenvironment.NetworkEnvironment;
import tortevan.networkenvironment.RandomNetworkEnvironment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * The main window of the program: the canvas in the centre, the current environment's panels
 * beside it, and a menu bar with the File menu, the environment menu and the environment's own
 * menus.
 */
public class MainWindow extends JFrame {

	/**
	 * Built with their empty constructors: they only give names and new environments through
	 * getInstance.
	 */
	static final NetworkEnvironment[] ENVIRONMENTS = {
		new RandomNetworkEnvironment(),
		new LatticeNetworkEnvironment(),
		new HexNetworkEnvironment()
	};

	Canvas canvas;
	NetworkEnvironment ne;
	Box sidePanel;

	public MainWindow() {
		super("Sensor Network Targets");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		canvas = new Canvas();
		canvas.setPreferredSize(new Dimension(700, 700));
		add(canvas, BorderLayout.CENTER);
		sidePanel = Box.createVerticalBox();
		add(sidePanel, BorderLayout.EAST);
		setEnvironment(new RandomNetworkEnvironment(canvas));
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Shows the given environment: its panels in list order and its menus after the File and
	 * environment menus.
	 */
	void setEnvironment(NetworkEnvironment environment) {
		ne = environment;
		sidePanel.removeAll();
		for (CustomPanel p : ne.getPanels()) {
			sidePanel.add(p.getPanels());
		}
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(setUpFileMenu());
		menuBar.add(setUpEnvironmentMenu());
		for (JMenu menu : ne.getMenus()) {
			menuBar.add(menu);
		}
		setJMenuBar(menuBar);
		revalidate();
		repaint();
	}

	private JMenu setUpFileMenu() {
		JMenu fileMenu = new JMenu("File");
		addItem(fileMenu, "Save Session...", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				JFileChooser chooser = new JFileChooser();
				if (chooser.showSaveDialog(MainWindow.this) == JFileChooser.APPROVE_OPTION) {
					FileOperations.saveSession(chooser.getSelectedFile().getPath(), ne.getNetwork());
				}
			}
		});
		addItem(fileMenu, "Load Session...", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				JFileChooser chooser = new JFileChooser();
				if (chooser.showOpenDialog(MainWindow.this) == JFileChooser.APPROVE_OPTION) {
					NetworkEnvironment loaded = openSession(chooser.getSelectedFile(), canvas);
					if (loaded != null) {
						setEnvironment(loaded);
					}
				}
			}
		});
		addItem(fileMenu, "Background Color...", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Color color = JColorChooser.showDialog(MainWindow.this, "Background Color", RenderTools.getBackgroundColor());
				if (color != null) {
					RenderTools.setBackgroundColor(color);
					ne.setBackgroundColor(color);
					ne.pushUpdate();
				}
			}
		});
		fileMenu.addSeparator();
		addItem(fileMenu, "Exit", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				System.exit(0);
			}
		});
		return fileMenu;
	}

	private JMenu setUpEnvironmentMenu() {
		JMenu environmentMenu = new JMenu("Environment");
		for (final NetworkEnvironment environment : ENVIRONMENTS) {
			addItem(environmentMenu, environment.getEnvironmentName(), new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					setEnvironment(environment.getInstance(canvas));
				}
			});
		}
		return environmentMenu;
	}

	private static void addItem(JMenu menu, String name, ActionListener listener) {
		JMenuItem item = new JMenuItem(name);
		item.addActionListener(listener);
		menu.add(item);
	}

	/**
	 * Loads a session into a new environment of its kind, with one history entry for each of its
	 * node functions. Returns null, and changes nothing, when the file holds no session.
	 */
	static NetworkEnvironment openSession(File file, Canvas canvas) {
		// A hex file is only read into a HexNetwork, so the first read, which finds the kind, uses one.
		String type = FileOperations.loadSession(file, new HexNetwork(0));
		for (NetworkEnvironment environment : ENVIRONMENTS) {
			if (environment.getEnvironmentName().equals(type)) {
				NetworkEnvironment loaded = environment.getInstance(canvas);
				FileOperations.loadSession(file, loaded.getNetwork());
				loaded.setCurrentView(0);
				loaded.getTree().add(0, "Original Network");
				for (int i = 1; i < loaded.getNetwork().getNodeFunctions().size(); i++) {
					loaded.getTree().add(i, "Saved Result " + i);
				}
				return loaded;
			}
		}
		return null;
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new MainWindow().setVisible(true);
			}
		});
	}
}
