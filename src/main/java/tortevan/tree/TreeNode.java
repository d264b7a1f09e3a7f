package tortevan.tree;

import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeNode implements Serializable {

    /**
     * toString compares against this sentinel by exact equality, so a result equal to it is not
     * shown.
     */
    final static float EULER_NOT_PERFORMED= -0.9876543f; // Non valid Euler number. So if this is the value, dont print it in the JTree.

    boolean current;
    int functionIndex;
    DefaultMutableTreeNode node;
    String name; // The modifiable name of the tree node.
    float eulerIntResult=EULER_NOT_PERFORMED; // The Euler Integral result of the current state of the tree.

    public TreeNode(int functionIndex, String name) {

        // New nodes start current. addChild clears the parent's flag when a child is attached.
        current = true;

        this.functionIndex = functionIndex;
        // The JTree displays this object's toString() through the wrapping DefaultMutableTreeNode.
        node = new DefaultMutableTreeNode(this);
        this.name=name;
    }

    public void setCurrent(boolean current) {

        this.current = current;
    }

    public boolean getCurrent() {

        return current;
    }

    /**
     * Adds a TreeNode as a child.
     */
    public void addChild(TreeNode t) {

        node.add(t.getNode());
        current = false;
    }

    /**
     * Returns pointer to the DefaultMutableTreeNode object
     */
    public DefaultMutableTreeNode getNode() {

        return node;
    }

     /**
     * Returns the NodeFunction index associated with this Tree node
     */
    public int getNodeFunctionIndex() {

        return functionIndex;
    }

    @Override
    public String toString() {
        String toReturn;

        if(eulerIntResult==EULER_NOT_PERFORMED) toReturn=name;
        else toReturn=name+" |  " + eulerIntResult;
        // The current node's label is shown in uppercase.
        if (current) {

            return toReturn.toUpperCase();
        }

        return toReturn;
    }
}
