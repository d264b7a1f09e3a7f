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
 * A square Target.  The center of the target will be where the initial mouse press is, and
 * the position will determine half the side: the larger of its x and y distances from the center.
 */
public class SquareTarget implements Target, Serializable{

    float centerx, centery, halfside;

    public SquareTarget(){
    }

    public SquareTarget(float x1, float y1, float x2, float y2){
        this(new Position(x1, y1), new Position(x2, y2));
    }

    public SquareTarget(Position p1, Position p2){
        this.centerx = p1.x;
        this.centery = p1.y;
        updatePosition(p2);
    }

    public NodeList updatePosition(Position pos){
        // The square always reaches the dragged point. For example, center (0.5, 0.5) and
        // (0.6, 0.3) give a half side of 0.2.
        halfside = Math.max(Math.abs(pos.x - centerx), Math.abs(pos.y - centery));
        return null;
    }

    public void drawTarget(Graphics2D g2, int width, int height) {
        g2.setColor(Color.green);
        g2.setStroke(new BasicStroke(1.0f));
        g2.drawRect(Math.round((centerx-halfside)*width), Math.round((centery-halfside)*height), Math.round(2*halfside*width), Math.round(2*halfside*height));
    }

    public int covers(Node node){
        return covers(node.position);
    }

    public int covers(float x, float y){
        // Points exactly on the edge count as covered.
        if (Math.abs(x - centerx) <= halfside && Math.abs(y - centery) <= halfside)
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
        return "Square";
    }

    public void setUpTarget(NetworkEnvironment ne) {
        ne.setRenderer(new SimpleTargetRenderer(ne, new SquareTarget()));
    }

    public Target getInstance(Position start, Position end)
    {
        return new SquareTarget(start, end);
    }
}
