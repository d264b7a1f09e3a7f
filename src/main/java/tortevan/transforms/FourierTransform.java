/*
 * Computes a directional transform of the current view's node function and plots the result.
 * doTransform starts the SwingWorker, whose doInBackground calls getDirection once for each of
 * numDirections unit vectors spread over half a turn. getDirection slices the nodes into parallel
 * bands across that vector and sums bandWidth times the Euler integral of each band. A temporary
 * dummy node is linked to every node during the pass and unlinked afterwards. While the pass runs,
 * a LevelRenderer replaces the environment's renderer. done puts the old renderer back, opens a
 * polar plot window unless the run was canceled or failed, and installs a fresh instance for the
 * next run.
 */
package tortevan.transforms;

import tortevan.NetworkRenderer;
import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.Position;
import tortevan.networkenvironment.NetworkEnvironment;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingWorker;

public class FourierTransform extends SwingWorker <Float[], Integer> implements Transform, Serializable
{
    /**
     * Set by cancelTransform on another thread and polled by the worker between bands and
     * directions; volatile so the worker sees the change.
     */
    volatile boolean canceled;
    public int sleepTime = 40;
    LevelRenderer levelrend;
    NetworkRenderer oldrend;
    NetworkEnvironment ne;
    float bandWidth;
    int numDirections;
    Position[] directions;
    Float[] values;
    /**
     * Counts bands processed across every direction of one run, so progress reaches 100 only after
     * the last band of the last direction; doInBackground resets it to zero.
     */
    int progressCounter = 0;
    
    public FourierTransform(){}
    public FourierTransform(NetworkEnvironment ne, int numDirections, float bandWidth, int sleepTime)
    {
        canceled = false;
        this.ne=ne;
        this.numDirections = numDirections;
        this.bandWidth = bandWidth;
        this.sleepTime = sleepTime;
        levelrend = new LevelRenderer(ne);
        // Direction i is the unit vector at angle i*PI/numDirections, so the vectors cover only a
        // half turn; for example 4 directions give 0, 45, 90 and 135 degrees.
        directions = new Position[numDirections];
        for (int i = 0; i < numDirections; i++)
        {
            float angle = (float) (Math.PI/numDirections);
            float x = (float) Math.cos(angle*i);
            float y = (float) Math.sin(angle*i);
            directions[i] = new Position(x, y);
        }
        values = new Float[numDirections];
    }
    public FourierTransform(FourierTransform ft)
    {
        // A SwingWorker can run only once, so this builds a new worker with the same environment
        // and settings, including a new LevelRenderer and direction table.
        this(ft.ne, ft.numDirections, ft.bandWidth, ft.sleepTime);
    }
    /**
     * Returns the integral for one direction: the nodes are bucketed by their projection onto
     * unitVect, and bandWidth times the Euler integral of each non-empty band is summed.
     * progressCounter and the environment's progress are advanced along the way.
     */
    public float getDirection(NodeList nodes, NodeFunction inFunc, Position unitVect)
    {
        //make a dummy node and NodeFunction so that nodes along zero line will be counted.
        Node dummyNode = new Node(0,0);
        NodeFunction nfunc = new NodeFunction(inFunc);
        // The dummy gets value 0 in a copy of the function, so the caller's function is not
        // changed.
        nfunc.put(dummyNode, 0f);
        for (Node node : nodes)
        {
            node.adjoinNodes(dummyNode);
        }
        //figure out how many bands you need, make them
        int numBands = (int) (Math.floor(Math.sqrt(2)/bandWidth) + 1);
        NodeList[] positiveBands = new NodeList[numBands];
        NodeList[] negativeBands = new NodeList[numBands];
        for (int i = 0; i < numBands; i++)
        {
            positiveBands[i] = new NodeList();
            negativeBands[i] = new NodeList();
        }
        //put each node in its nodelist
        for (Node node : nodes)
        {
            Position pos = node.position;
            float projection = pos.x*unitVect.x + pos.y*unitVect.y;
            // A projection of exactly zero goes into positive band 0, so it is never counted
            // twice.
            if (projection >= 0)
            {
                int space = (int) Math.floor(projection/bandWidth);
                positiveBands[space].add(node);
            }
            else
            {
                // Negative projections are mirrored; for example -0.1 with bandWidth 0.5 gives
                // floor(0.2) = 0, which is negative band 0.
                int space = (int) Math.floor(-1f*projection/bandWidth);
                negativeBands[space].add(node);
            }
        }
        //make a single list of all bands, ordered from least to most positive.
        NodeList[] bands = new NodeList[2*numBands];
        int j = 0;
        for (; j < numBands; j++)
        {
            // Negative bands are reversed so the most negative band comes first; with 3 bands the
            // order is neg2, neg1, neg0, pos0, pos1, pos2.
            bands[j] = negativeBands[numBands-j-1];
        }
        for (; j < 2*numBands; j++)
        {
            bands[j] = positiveBands[j-numBands];
        }
        
        //iterate through all bands that aren't empty;
        //run eulerintegral, and add to answer
        float answer = 0;
        for (NodeList band : bands)
        {
            progressCounter++;
            // The denominator is the number of bands in the whole run; with 3 bands per side and 4
            // directions that is 24, so after 6 bands progress is 25.
            ne.setProgress(progressCounter*100/(numBands*2*numDirections));
            ne.announceChange();
            if (band.size() > 0)
            {
                // On cancel the loop stops, so the dummy is still taken off the nodes below.
                // doInBackground then sees canceled and returns null.
                if (canceled) break;
                band.add(dummyNode);
                float bandResult = EulerCalculation.eulerIntegral(band, nfunc);
                // Weighting each band result by its width makes the total a sum over slices of the
                // projection axis.
                answer += bandWidth*bandResult;
                if (ne.getShowAnimation())
                {
                    sleep();
                    // The dummy is taken out before the band is handed to the renderer, so only
                    // real nodes are highlighted.
                    band.remove(dummyNode);
                    levelrend.setNodes(band);
                    ne.repaintCanvas();
                }
            }
        }
        
        //get rid of all traces of dummy node
        for (Node node : nodes)
        {
            // Each node is unlinked from the dummy even after a cancel, because the loop above
            // breaks instead of returning.
            node.getNeighbors().remove(dummyNode);
        }
        return answer;
    }
    @Override
    protected Float[] doInBackground() throws Exception
    {
        progressCounter = 0;
        ne.calculationRunning();
        canceled = false;
        NodeList nodes = ne.getNetwork().getNodes().getCopy();
        NodeFunction nfunc = ne.getNetwork().getNodeFunctions().get(ne.getCurrentView());
        oldrend = ne.getRenderer();
        // The caller's renderer is saved here and restored in done, whatever the outcome.
        ne.setRenderer(levelrend);
        ne.repaintCanvas();
        for (int i = 0; i < numDirections; i++)
        {
            // Canceling returns null, and done skips the window when it sees a null result.
            if (canceled) return null;
            values[i] = getDirection(nodes, nfunc, directions[i]);
        }
        return values;
    }
    @Override
    protected void done()
    {
        Float[] answer = null;
        try
        {
            // get() wraps an exception thrown in doInBackground in an ExecutionException. Both
            // failure paths leave answer null, so no window opens, and the renderer is restored.
            answer = get();
        }
        catch (InterruptedException ex)
        {
            Logger.getLogger(FourierTransform.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (ExecutionException ex)
        {
            Logger.getLogger(FourierTransform.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (answer != null && !canceled)
        {
            makeWindow(answer);
        }
        // Installs a fresh copy with the same settings, because this worker has finished and
        // cannot be executed again.
        ne.setTransform(new FourierTransform(this));
        ne.setRenderer(oldrend);
        ne.repaintCanvas();
                
        ne.calculationStopped();
    }

    public void doTransform() {
        this.execute();
    }
    public void sleep(int len)
    {
        try
        {
            // If the sleep is interrupted, the interruption is logged and the pause ends early;
            // the exception is not passed on.
            Thread.sleep(len);
        }
        catch (InterruptedException ex)
        {
            Logger.getLogger(FourierTransform.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    public void sleep()
    {
        sleep(sleepTime);
    }
    public BufferedImage createPlot(Float[] values, int width, int height)
    {
        GraphicsConfiguration gc = ne.getCanvas().getGraphicsConfiguration();
        BufferedImage plot = gc.createCompatibleImage(width, height);
        Float max = 0f;
        for (Float val : values)
        {
            // The largest magnitude scales every value into the range -1 to 1; if all values are
            // zero the scale is 1 and the curve collapses onto the center.
            if (Math.abs(val) > max) max=Math.abs(val);
        }
        if (max==0) max=1f;
        Float[] normvals = new Float[values.length];
        if (max != 0)
        {
            for (int i = 0; i < values.length; i++)
            {
                normvals[i] = values[i]/max;
            }
        }
        Graphics2D g2 = plot.createGraphics();
        g2.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Color.white);
        g2.fillRect(0,0,width,height);
        g2.setColor(Color.black);
        g2.setStroke(new BasicStroke(2));
        // The ring's radius is 0.45 of the image size, the same factor used for the curve, so a
        // normalized value of 1 lands on the ring; for width 500, direction (1,0) at value 1 gives
        // x = 225, the ring's radius.
        g2.drawOval(Math.round(.05f*width), Math.round(.05f*height), Math.round(.9f*width), Math.round(.9f*height));
        // From here on, coordinates are measured from the image center.
        g2.translate(Math.round(.5f*width), Math.round(.5f*height));
        g2.fillOval(-2, -2, 5, 5);
        g2.setColor(Color.BLUE);
        Path2D.Float path = new Path2D.Float();
        for (int i = 0; i < directions.length; i++)
        {
            if (i == 0) 
                path.moveTo(.45f*width*normvals[i]*directions[i].x, .45f*height*normvals[i]*directions[i].y);
            else
                path.lineTo(.45f*width*normvals[i]*directions[i].x,.45f*height*normvals[i]*directions[i].y);
        }
        // The same points are negated to trace the second half turn. The last lineTo then closes the
        // path back at the first point.
        for (int i = 0; i < directions.length; i++)
        {
            path.lineTo(-.45f*width*normvals[i]*directions[i].x, -.45f*height*normvals[i]*directions[i].y);
        }
        // Ending at the first point closes the outline. Negative values lie on the side opposite
        // their direction.
        path.lineTo(.45f*width*normvals[0]*directions[0].x, .45f*height*normvals[0]*directions[0].y);
        g2.draw(path);
        
        for (int i = 0; i < directions.length; i++)
        {
            // The first direction is drawn in red to match the red first entry in the value list.
            if (i == 0) g2.setColor(Color.red);
            else g2.setColor(Color.black);
            g2.fillOval(Math.round(.45f*width*normvals[i]*directions[i].x - 2), Math.round(.45f*height*normvals[i]*directions[i].y - 2), 5, 5);
            // Each value is also drawn opposite its direction, because the computed vectors cover
            // only half a turn.
            g2.fillOval(-Math.round(.45f*width*normvals[i]*directions[i].x) - 2, -Math.round(.45f*height*normvals[i]*directions[i].y) - 2, 5, 5);
        }
        return plot;
    }
    public void makeWindow(Float[] values)
    {
        JFrame window = new JFrame("Fourier Transform Result");
        window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        JPanel plotPanel = new JPanel();
        ImageIcon plot = new ImageIcon(createPlot(values, 500, 500));
        plotPanel.add(new JLabel(plot));
        Box valuesBox = Box.createVerticalBox();
        valuesBox.add(new JLabel("The values, in clockwise order, are: "));
        for (int i = 0; i < values.length; i++)
        {
            JLabel current = new JLabel("" + values[i]);
            if (i==0) current.setForeground(Color.red);
            else current.setForeground(Color.black);
            valuesBox.add(current);
        }
        window.add(plotPanel, BorderLayout.CENTER);
        window.add(valuesBox, BorderLayout.EAST);
        window.pack();
        window.setVisible(true);
    }

    @Override
    public String toString()
    {
        return "Fourier Transform";
    }

    //this calls the transform's window.
    public void setUpTransform(NetworkEnvironment ne) {
        FourierWindow temp = new FourierWindow(ne);
        temp.setVisible(true);
    }

    //cancel the transform
    public void cancelTransform() {
        canceled=true;
    }
}
