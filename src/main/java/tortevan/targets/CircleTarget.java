/*
 * Circle target centred on the first point, with radius equal to the distance to the second;
 * covers gives 1 for points inside or on the circle and 0 otherwise, and computeNodeHits adds that
 * to each node's weight.
 */
package tortevan.targets;

import tortevan.Node;
import tortevan.NodeFunction;
import tortevan.NodeList;
import tortevan.Position;
import tortevan.networkenvironment.NetworkEnvironment;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * A circle Target.  The center of the target will be where the initial mouse press is, and
 * the position will determine the radius.
 */
public class CircleTarget implements Target, Serializable{

    float centerx, centery, radius;

    public CircleTarget(){
    }

    public CircleTarget(float x1, float y1, float x2, float y2){
        this(new Position(x1, y1), new Position(x2, y2));
    }

    public CircleTarget(Position p1, Position p2){
        this.centerx = p1.x;
        this.centery = p1.y;
        // Euclidean distance between the two points; from (0.5,0.5) to (0.8,0.9) the radius is
        // 0.5.
        radius = (float)Math.sqrt(Math.pow(p1.x-p2.x, 2.0) + Math.pow(p1.y-p2.y, 2.0));
    }

    public NodeList updatePosition(Position pos){
        radius = (float)Math.sqrt(Math.pow(centerx - pos.x, 2.0) + Math.pow(centery - pos.y, 2.0));
        return null;
    }

    public void drawTarget(Graphics2D g2, int width, int height) {
        g2.setColor(Color.green);
        g2.setStroke(new BasicStroke(1.0f));
        // Bounding box scaled to pixels; width and height scale separately, so the circle is drawn
        // as an ellipse on a non-square area.
        g2.drawOval(Math.round((centerx-radius)*width), Math.round((centery-radius)*height), Math.round(2*radius*width), Math.round(2*radius*height));
    }

    public int covers(Node node){
        return covers(node.position);
    }

    public int covers(float x, float y){
        // Points exactly on the circle count as covered because the test uses <=.
        if (Math.pow(x - centerx, 2.0)+Math.pow(y-centery, 2.0) <= radius*radius)
            return 1;
        else 
            return 0;
    }

    public int covers(Position pos){
        return covers(pos.x, pos.y);
    }

    public void computeNodeHits(NodeList nodes, NodeFunction nfunc){
        for (Node node: nodes)
            nfunc.put(node, nfunc.get(node) + covers(node));
    }

    @Override
    public String toString()
    {
        return "Circle";
    }

    public void setUpTarget(NetworkEnvironment ne) {
        ne.setRenderer(new SimpleTargetRenderer(ne, new CircleTarget()));
    }

    public Target getInstance(Position start, Position end)
    {
        return new CircleTarget(start, end);
    }
}
