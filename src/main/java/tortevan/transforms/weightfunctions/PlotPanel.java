/*
 * Plots a weight function from 0 to maxRange, sampled every step. The curve is scaled so that the
 * largest sampled value reaches the top of the panel. setParameters stores the range and function
 * and then repaints. paint draws nothing until a function and a positive range are set. main opens
 * a demo frame.
 */
package tortevan.transforms.weightfunctions;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.io.Serializable;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class PlotPanel extends JPanel implements Serializable{
    int maxRange = 0;
    WeightFunction wfunc = null;
    float step = 0.1f;
    

    @Override
    public void paint(Graphics g)
    {
        super.paint(g);
        Graphics2D g2 = (Graphics2D)g;
        // Only 95% of the panel is used, which leaves room for the 2-pixel offset added to each
        // point.
        int maxX = (int)(getSize().width*0.95f);
        int maxY = (int)(getSize().height*0.95f);
        float maxValue = 0.0f;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Color.black);
        g2.setStroke(new BasicStroke(2f));
        if(wfunc != null && maxRange > 0)
        {
            // A first pass over the samples finds the peak, so each point can be drawn as a
            // fraction of it.
            for(float i = 0; i <=maxRange; i+=step)
            {
                if(wfunc.function(i)>maxValue)maxValue=wfunc.function(i);
            }
            GeneralPath line = new GeneralPath();
            // Screen y grows downward, so the peak value maps to 0 and zero maps to maxY.
            line.moveTo(0, maxY*(1 - wfunc.function(0)/maxValue));
            for(float i = step; i<= maxRange; i+= step)
            {
                // With maxRange 60 and a 400-pixel width, maxX is 380, so i=30 lands at x = 190+2
                // = 192.
                line.lineTo(maxX*i/maxRange+2, 2+ maxY*(1 - wfunc.function(i)/maxValue));
            }
            g2.draw(line);
        }
    }
    public void setParameters(int maxRange, WeightFunction wfunc)
    {
        this.maxRange = maxRange;
        this.wfunc = wfunc;
        repaint();
    }
    public static void main(String[] args)
    {
        JFrame frame = new JFrame("Testing");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        PlotPanel ppan = new PlotPanel();
        ppan.setParameters(60, new CosineFunction(0.1f));
        frame.add(ppan, BorderLayout.CENTER);
        frame.setSize(400, 300);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
