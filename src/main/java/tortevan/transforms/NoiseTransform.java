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

/**
 * Randomly raises or lowers each node's value by one with the given error probability.
 */
public class NoiseTransform extends SwingWorker<NodeFunction, Integer> implements Transform, Serializable{

    /**
     * Parameters are kept so done() can build a fresh instance with the same errorProbability.
     */
    NetworkEnvironment ne;
    volatile boolean canceled;
    float errorProbability;

    public NoiseTransform() {
    }

    public NoiseTransform(NetworkEnvironment ne, float errorProbability){

        this.ne = ne;
        this.errorProbability = errorProbability;
        this.canceled=false;
    }

    /**
     * If the transform is canceled, return null.
     * @return A NodeFunction with random noise added to the current view, clamped at zero
     */

    protected NodeFunction doInBackground(){

        // Paired with calculationStopped() in done().
        ne.calculationRunning();
        // Clears any cancel request made before this run started.
        canceled=false;
        NodeList nodes = ne.getNetwork().getNodes();
        NodeFunction oldnfunc = ne.getNetwork().getNodeFunctions().get(ne.getCurrentView());
        NodeFunction newnfunc = new NodeFunction();
        int progressCounter = 0;

        int numNodes = nodes.size();
        float change;
        for (Node node : nodes){

            progressCounter++;
            // Multiplying before dividing keeps the integer percentage exact: node 50 of 200 gives
            // 25. The loop body only runs when the list is non-empty, so numNodes is never zero
            // here.
            ne.setProgress(progressCounter*100/numNodes);
            ne.announceChange();
            // A null result tells done() to add no node function.
            if (canceled) return null;

            change = 0.0f;
            // A node changes with probability errorProbability, and each direction is equally
            // likely. For 0.2, that is 10% up and 10% down.
            if(Math.random() <= errorProbability)
            {
                if(Math.random() < 0.5f) change = 1.0f;
                else change =-1.0f;
            }
            else change = 0.0f;

            // A node at zero that is pushed down stays at zero, so its downward step is lost.
            newnfunc.put(node, Math.max(oldnfunc.get(node)+change,0.0f));
        }
        return newnfunc;
    }


    public void doTransform() {
        this.execute();
    }

    public void setUpTransform(NetworkEnvironment ne) {

        // Only opens the window. This method installs no transform itself.
        NoiseWindow temp = new NoiseWindow(ne);
        temp.setVisible(true);
    }

    /**
        Overrides SwingWorker's default done method. Updates the network environment when the
        transformation is completed.
    */
    @Override
    public void done(){
        NodeFunction answer=null;
        try{
            // done() runs after doInBackground finishes, so get() does not block. Any exception
            // is logged and leaves answer null.
            answer=get();
        }catch(InterruptedException ex){
            Logger.getLogger(NoiseTransform.class.getName()).log(Level.SEVERE, null, ex);
        }catch(ExecutionException ex){
            Logger.getLogger(NoiseTransform.class.getName()).log(Level.SEVERE, null, ex);
        }
        if(answer != null){ //if the answer isn't null, compute its range and add it to the network environment.
            answer.computeMinAndMax();
            ne.addNodeFunction(answer);
        }
        // A SwingWorker executes only once, so a fresh instance replaces this one for the next
        // run.
        ne.setTransform(new NoiseTransform(ne,errorProbability));
        ne.pushUpdate();
        ne.calculationStopped();
    }

     public void cancelTransform(){
        this.canceled=true;
    }

     public String toString(){
         return "Noise";
     }

}
