/*
 * Regular hexagon centred on the first point, with circumradius equal to the distance to the
 * second and vertices at 30 degrees plus multiples of 60. xcirc and ycirc hold unit vertex
 * directions, updatePosition scales them into xpoints and ypoints for drawing, and covers tests
 * membership with a closed-form hexagon distance. computeNodeHits adds 1 per covered node.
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
import java.awt.Polygon;
import java.io.Serializable;

public class HexTarget implements Target, Serializable {

    float cx, cy, radius;
    float[] xpoints;
    float[] ypoints;
    /**
     * Static and refilled by every two-point constructor, so all instances share the same six
     * directions.
     */
    static float[] xcirc;
    static float[] ycirc;

    public HexTarget(){
    }

    public HexTarget(float x1, float y1, float x2, float y2){
        this(new Position(x1, y1), new Position(x2, y2));
    }

    public HexTarget(Position p1, Position p2){
        xpoints = new float[6];
        ypoints = new float[6];
        xcirc = new float[6];
        ycirc = new float[6];
        for (int i=0; i<6; i++){
            xcirc[i] = (float)Math.cos(i*Math.PI/3.0 + Math.PI/6.0);
            ycirc[i] = (float)Math.sin(i*Math.PI/3.0 + Math.PI/6.0);
        }
        this.cx = p1.x;
        this.cy = p1.y;
        // Reuses updatePosition to set radius and vertices; the no-argument constructor leaves
        // xpoints null, so only two-point instances can be updated or drawn.
        updatePosition(p2);
    }

    public NodeList updatePosition(Position pos){
        radius = (float)Math.sqrt(Math.pow(cx-pos.x, 2.0)+Math.pow(cy-pos.y, 2.0));
        for (int i=0; i<6; i++){
            xpoints[i] = cx + radius*xcirc[i];
            ypoints[i] = cy + radius*ycirc[i];
        }
        return null;
    }

    public void drawTarget(Graphics2D g2, int width, int height) {
        g2.setColor(Color.green);
        g2.setStroke(new BasicStroke(1.0f));
        Polygon temp = new Polygon();
        for (int i=0; i<6; i++)
            temp.addPoint(Math.round(width*xpoints[i]), Math.round(height*ypoints[i]));
        g2.draw(temp);
    }

    public int covers(Node node){
        return covers(node.position);
    }

    public int covers(float x, float y){
        float dx = x-cx;
        float dy = y-cy;
        // Half the sum of the three absolute projections equals the radius on the boundary: the
        // vertex (cx, cy+r) gives 0.5*(r+r+0)=r, while (cx+r, cy) gives about 1.155r and is
        // outside, since the flat side lies only about 0.866r from the centre.
        if (0.5*(Math.abs(dx/Math.sqrt(3.0)+dy) + Math.abs(-dx/Math.sqrt(3.0) + dy) +
                Math.abs(dx*2.0f/Math.sqrt(3.0)))<=radius)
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
        return "Hex";
    }

    public void setUpTarget(NetworkEnvironment ne) {
        ne.setRenderer(new SimpleTargetRenderer(ne, new HexTarget()));
    }

    public Target getInstance(Position start, Position end)
    {
        return new HexTarget(start, end);
    }
}
