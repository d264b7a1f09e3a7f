package tortevan.tree;

import tortevan.gui.CustomPanel;
import tortevan.gui.PanelCreationTools;
import tortevan.networkenvironment.NetworkEnvironment;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Each TreeNode records a node-function index. Selecting a row switches the environment's view to
 * that function.
 */
public class HistoryPanel implements CustomPanel, Serializable{

    ArrayList<TreeNode> tree;
    JTree jTree;
    NetworkEnvironment ne;
    JScrollPane pane; //The scroll pane holding the JTree 'jTree'.
    JPanel panel; //The JPanel we'll use to create the History made of JTree 'jTree'.
    JPanel outerPanel; //The JPanel holding the history and our Rename button.


    TreeNode currentTreeNode; //The currently selected TreeNode in the tree
    TreePath currentTreePath; //The TreePath of the currently selected node in the tree

    boolean integralPresent; // Is there an already calculated integral present?

    public HistoryPanel(NetworkEnvironment ne){

        integralPresent =false;
        tree = new ArrayList<TreeNode>();
        this.ne = ne;


        PanelCreationTools toolset = new PanelCreationTools();

        // Set up the panel to be used to place the JScrollPane 'pane'.
        Dimension d = new Dimension(200,205);
        panel = new JPanel();
        panel.setPreferredSize(d);
        panel.setBorder(new TitledBorder("History (Name | Euler Integral)"));
        panel.setLayout(new BorderLayout());

        toolset.newSetNoTitle();
        toolset.add(panel);

        // Set up the panel for the rename button.
        JButton renameButton = new JButton("Rename Selection");
        renameButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){

                // currentTreeNode is set by add() or by a selection, and the prompt reads its
                // name.
                String rename=JOptionPane.showInputDialog(null,"You are renaming \"" + currentTreeNode.toString()
                        + "\" to...", "Enter new name here", JOptionPane.QUESTION_MESSAGE);

                // Cancel returns null. Both cancel and an empty entry keep the old name.
                if(rename!=null && !rename.equals("")){ // If the name entered isn't empty or cancel, make it the new name.
                    currentTreeNode.name=rename;
                    update();
                }
            }
        });

        toolset.newLine();
        toolset.add(renameButton);

        toolset.finish();
        outerPanel = toolset.getCurrentPanel();
    }

    public JPanel getPanels() {
        return this.outerPanel;
    }

    public void neChanged() {
    }

    // Disables the jTree in the event of a running calculation.
    public void calculationRunning(){
       jTree.setEnabled(false);
    }

    // Enables the jTree in the event a calculation is finished.
    public void calculationStopped(){
       jTree.setEnabled(true);
    }

    // This will take the incoming euler integral value, store it in the TreeNode and
    // refresh the Jtree.
    public void setEulerIntegralValue(float eulerIntegralValue){

        // Sets to alert the tree selection listener that the Euler Characteristic is not to
        // be treated like a selection change.
        integralPresent=true;

        //Get a reference to the selected node.
        DefaultMutableTreeNode dnode = (DefaultMutableTreeNode)currentTreePath.getLastPathComponent();

        //Store the Euler Integral value into the TreeNode.
        TreeNode t = (TreeNode)dnode.getUserObject();
        // Once eulerIntResult is no longer EULER_NOT_PERFORMED, the row label shows the value.
        t.eulerIntResult = eulerIntegralValue;

        // Reset the JScrollPane and JTree with the updates.
        finish();
        // The flag makes the listener skip the first selection event, which expandAll fires by
        // selecting the current node's row of the rebuilt tree. The next line then reselects the
        // node that was selected before.
        expandAll();
        // The rebuilt JTree reuses the same DefaultMutableTreeNode objects, so the old path still
        // resolves to a row.
        jTree.setSelectionRow( jTree.getRowForPath(currentTreePath));
        pane = new JScrollPane(jTree);
        panel.removeAll();
        panel.add(pane);
        panel.updateUI();
    }

    //Clear the tree (called when we get an Original Network)
    public void newTree() {

        // Only the list is cleared here. The JTree is rebuilt on the next add().
        tree = new ArrayList<TreeNode>();
    }

    //Update graphics to create new history;
    public void update(){

        finish();
        // Selecting the current node's row fires the listener, so the view switches to that row's
        // function unless integralPresent is set.
        expandAll();
        pane=new JScrollPane(jTree);
        panel.removeAll();
        panel.add(pane);
        panel.updateUI();
    }

    //Picks the current node, and adds a child.
    public void add(int index, String name){

        // "Original Network" (in any case) starts a fresh history with the new node as root.
        if(name.equalsIgnoreCase("Original Network"))  newTree();
        if (tree.size() == 0) { // Initial tree construction
            currentTreeNode = new TreeNode(index, name);
            tree.add(currentTreeNode);
            update();
            return;
        }
        // Exactly one TreeNode is current. The new node starts current, and addChild clears its
        // parent's flag, so the current node moves to the child. If none is current, nothing is
        // added but the tree is still rebuilt.
        for (TreeNode t : tree) {
            if (t.getCurrent()) { // If this is the current TreeNode, add a child
                TreeNode newNode = new TreeNode(index, name);
                // The list keeps insertion order, so index 0 is always the root that finish()
                // builds from.
                tree.add(newNode);
                t.addChild(newNode);
                break;
            }
        }
        update();
    }

    // Expands every row and selects the current one: a node just added, or the one renamed.
    private void expandAll() {
        // Expanding a row adds rows, so the count is re-read each pass and newly shown rows are
        // expanded too.
        for(int x = 0; x < jTree.getRowCount(); x++) jTree.expandRow(x);
        for(TreeNode t : tree) if(t.getCurrent()) jTree.setSelectionPath(new TreePath(t.getNode().getPath()));
    }


    //Rebuilds the JTree from the root of this.tree
    private void finish(){

        // Set up the JTree and allow path selection
        DefaultMutableTreeNode top=tree.get(0).getNode();
        // A new JTree with its own listener is built on every rebuild, so rebuilds do not stack
        // listeners.
        jTree=new JTree(top);
        jTree.setExpandsSelectedPaths(true);
        jTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Set up the tree selection listener to change the display to the selected node function
        // when a selection is made.
        jTree.addTreeSelectionListener(new TreeSelectionListener(){
            public void valueChanged(TreeSelectionEvent e){

                // If there is an Euler Integral value waiting to be stored, ignore this selection event.
                if(integralPresent){
                    integralPresent=false;
                    return;
                }

                DefaultMutableTreeNode node=(DefaultMutableTreeNode)e.getPath().getLastPathComponent();
                currentTreePath=e.getPath();

                TreeNode n=(TreeNode)node.getUserObject();
                currentTreeNode=n;

                ne.setCurrentView(n.getNodeFunctionIndex());

                // Keeps a single current node, which is the one shown in uppercase.
                for(TreeNode t : tree)t.setCurrent(false);
                n.setCurrent(true);
            }
        });
    }
}
