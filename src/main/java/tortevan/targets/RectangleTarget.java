/*
 * Axis-aligned rectangle between a fixed start point and the current point, with corners sorted so
 * (x1,y1) is top-left and (x2,y2) bottom-right. updatePosition resorts from the kept start point
 * as the pointer moves, drawTarget scales the corners to pixels, and computeNodeHits adds 1 to
 * each node inside or on the edge.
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

public class RectangleTarget implements Target, Serializable{

    Position startPos;
    float x1, y1, x2, y2;

    public RectangleTarget(){
    }

    public RectangleTarget(Position p1, Position p2){
        setPosition(p1,p2);
        // The unsorted first point is kept so each update measures from where the drag began.
        this.startPos = p1;
    }

    public RectangleTarget(float x1, float y1, float x2, float y2){
        this(new Position(x1, y1), new Position(x2, y2));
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
        // Sorting lets a drag go in any direction: start (0.7,0.2) and current (0.3,0.6) give x1
        // 0.3, y1 0.2, x2 0.7, y2 0.6.
        x1 = minX;
        y1 = minY;
        x2 = maxX;
        y2 = maxY;
    }

    public NodeList updatePosition(Position pos){
        setPosition(startPos,pos);
        return null;
    }

    public void drawTarget(Graphics2D g2, int width, int height) {
        g2.setColor(Color.green);
        g2.setStroke(new BasicStroke(1.0f));
        g2.drawRect(Math.round(x1*width), Math.round(y1*height), Math.round((x2-x1)*width), Math.round((y2-y1)*height));
    }

    public int covers(Node node){
        return covers(node.position);
    }

    public int covers(float x, float y){
        // Inclusive on all four edges, so a zero-width rectangle still covers points lying exactly
        // on its line.
        if (x1<=x && x<=x2 && y1<=y && y<=y2)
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
        return "Rectangle";
    }

    public void setUpTarget(NetworkEnvironment ne) {
        ne.setRenderer(new SimpleTargetRenderer(ne, new RectangleTarget()));
    }

    public Target getInstance(Position start, Position end)
    {
        return new RectangleTarget(start, end);
    }
}
