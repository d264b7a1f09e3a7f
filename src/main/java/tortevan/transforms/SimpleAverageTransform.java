/*
 * Replaces each node's value in the current view with the mean of that value and its neighbours'
 * values, running the work as a SwingWorker. doInBackground builds a new NodeFunction off the
 * event thread, reading only the function the current view selects. done then runs on the event
 * thread, adds the result and installs a fresh instance. calculationRunning at the start is paired
 * with calculationStopped at the end of done, and cancelTransform sets a flag the loop polls.
 */
package tortevan.transforms;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.networkenvironment.NetworkEnvironment;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingWorker;

public class SimpleAverageTransform extends SwingWorker<NodeFunction, Integer> implements Transform, Serializable{

    NetworkEnvironment ne;
    volatile boolean canceled;

    public SimpleAverageTransform() {
    }

    public SimpleAverageTransform(NetworkEnvironment ne){

        this.ne = ne;
        this.canceled=false;
    }

    /**
     * If the transform is canceled, return null.
     * @return A NodeFunction where each node's value is averaged with its neighbors' values
     */
    @Override
    protected NodeFunction doInBackground(){

        ne.calculationRunning();
        canceled=false;

        NodeList nodes = ne.getNetwork().getNodes();

        NodeFunction oldnfunc = ne.getNetwork().getNodeFunctions().get(ne.getCurrentView());
        NodeFunction newnfunc = new NodeFunction();

        int progressCounter = 0;

        int numNodes = nodes.size();
        float avg;

        for (Node node : nodes){

            // Checked once per node. Returning null makes done skip adding a function, but it
            // still resets the transform and stops the calculation.
            if (canceled) return null;

            progressCounter++;
            // Percent complete, with the multiplication done first to keep integer precision: node
            // 3 of 8 gives 3*100/8 = 37.
            ne.setProgress(progressCounter*100/numNodes);
            ne.announceChange();

            avg = oldnfunc.get(node);

            // An isolated node keeps its own value, because there is nothing to average with.
            if (node.getNeighbors().size() > 0) {

                for (Node neighbor : node.getNeighbors())
                    avg += oldnfunc.get(neighbor);

                // The +1 counts the node itself: value 2 with neighbours 4 and 6 gives (2+4+6)/3 =
                // 4. Values come from oldnfunc, so results already written for other nodes do not
                // feed into later averages.
                avg /= (node.getNeighbors().size() + 1);
            }
            newnfunc.put(node, avg);
        }

        return newnfunc;
    }

    /**
     * Adds the averaged node function to the network environment and resets the transform.
     */
    @Override
    protected void done(){
        NodeFunction answer=null;
        try{
            answer=get();
        }catch(InterruptedException ex){
            Logger.getLogger(SimpleAverageTransform.class.getName()).log(Level.SEVERE, null, ex);
        }catch(ExecutionException ex){
            Logger.getLogger(SimpleAverageTransform.class.getName()).log(Level.SEVERE, null, ex);
        }

        if(answer != null){
            answer.computeMinAndMax();
            ne.addNodeFunction(answer);
        }

        // A SwingWorker runs only once, so a new instance takes this one's place for the next run.
        ne.setTransform(new SimpleAverageTransform(ne));
        ne.pushUpdate();
        ne.calculationStopped();
    }


    public void doTransform() {
        this.execute();
    }

    public void setUpTransform(NetworkEnvironment ne) {
        // No parameters are needed, so setup only installs a fresh instance.
        ne.setTransform(new SimpleAverageTransform(ne));
    }

    public String toString(){
        return "Simple Average";
    }

    public void cancelTransform(){
        this.canceled=true;
    }

}
