/*
 * Axis-aligned ellipse inscribed in the box spanned by a fixed start point and a moving corner.
 * setPosition sorts the corners so (x1,y1) is top-left and (x2,y2) bottom-right, then derives the
 * centre and semi-axes that covers uses. updatePosition reruns it with the kept start point, and
 * computeNodeHits adds 1 to the weight of each covered node.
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

public class EllipseTarget implements Target, Serializable {

    Position startPos;
    float x1, y1, x2, y2, centerx, centery, ewidth, eheight;

    public EllipseTarget(){
    }

    public EllipseTarget(float x1, float y1, float x2, float y2){
        this(new Position(x1, y1), new Position(x2, y2));
    }

    public EllipseTarget(Position p1, Position p2){
        setPosition(p1,p2);
        // The unsorted first point is kept so later drags are measured from where the drag began,
        // not from the sorted corner.
        this.startPos = p1;
    }

    private void setPosition(Position p1, Position p2){
        this.x1 = p1.x;
        this.y1 = p1.y;
        this.x2 = p2.x;
        this.y2 = p2.y;
        float minX = Math.min(x1,x2);
        float minY = Math.min(y1,y2);
        float maxX = Math.max(x1,x2);
        float maxY = Math.max(y1,y2);
        x1 = minX;
        y1 = minY;
        x2 = maxX;
        y2 = maxY;
        centerx = (x1+x2)/2;
        centery = (y1+y2)/2;
        // Corners (0.2,0.1) and (0.6,0.5) give centre (0.4,0.3) with semi-axes 0.2 and 0.2.
        ewidth = (x2-x1)/2;
        eheight = (y2-y1)/2;
    }

    public NodeList updatePosition(Position pos){
        setPosition(startPos,pos);
        return null;
    }

    public void drawTarget(Graphics2D g2, int width, int height) {
        g2.setColor(Color.green);
        g2.setStroke(new BasicStroke(1.0f));
        g2.drawOval(Math.round(x1*width), Math.round(y1*height), Math.round((x2-x1)*width), Math.round((y2-y1)*height));
    }

    public int covers(Node node){
        return covers(node.position);
    }

    public int covers(float x, float y){
        // If either semi-axis is zero the division yields infinity or NaN and the test fails, so a
        // flat ellipse covers no point.
        if (Math.pow(x-centerx, 2.0)/Math.pow(ewidth, 2.0)+Math.pow(y-centery, 2.0)/Math.pow(eheight, 2.0) <= 1)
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
        return "Ellipse";
    }

    public void setUpTarget(NetworkEnvironment ne) {
        ne.setRenderer(new SimpleTargetRenderer(ne, new EllipseTarget()));
    }

    public Target getInstance(Position start, Position end)
    {
        return new EllipseTarget(start, end);
    }

}
