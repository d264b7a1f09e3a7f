/*
 * Uses the same geometry as EllipseTarget: the box between a fixed start point and the current
 * point is sorted into corners, from which the centre and semi-axes are derived for an inclusive
 * inside test. updatePosition recomputes them from the kept start point. computeNodeHits changes
 * the weight function it is given rather than building its own, so its effect depends on the
 * weights already present when it runs.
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
 * An ellipse target that subtracts its coverage from the node weights
 * instead of adding it, never going below zero.
 */
public class NegativeEllipseTarget implements Target, Serializable {

    Position startPos;
    float x1, y1, x2, y2, centerx, centery, ewidth, eheight;

    public NegativeEllipseTarget(){
    }

    public NegativeEllipseTarget(float x1, float y1, float x2, float y2){
        this(new Position(x1, y1), new Position(x2, y2));
    }

    public NegativeEllipseTarget(Position p1, Position p2){
        setPosition(p1,p2);
        // The unsorted first point is kept so each drag update is measured from where the drag
        // began.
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
        // Corners (0.1,0.2) and (0.5,0.4) give centre (0.3,0.3), ewidth 0.2 and eheight 0.1.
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
        // A zero semi-axis makes the quotient infinite or NaN, so the test fails and a flat
        // ellipse covers nothing.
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
        {
            // A covered node with weight 0.5 drops to 0 rather than -0.5, and one with 2 becomes
            // 1; an uncovered node keeps its weight unless it was negative, in which case it is
            // raised to 0.
            nfunc.put(node, Math.max(nfunc.get(node) - covers(node), 0.0f));
        }
    }

    @Override
    public String toString()
    {
        return "Negative Ellipse";
    }

    public void setUpTarget(NetworkEnvironment ne) {
        ne.setRenderer(new SimpleTargetRenderer(ne, new NegativeEllipseTarget()));
    }

    public Target getInstance(Position start, Position end)
    {
        return new NegativeEllipseTarget(start, end);
    }

}
