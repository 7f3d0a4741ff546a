// Stand-in for the app's map module Point (not available here): a point on the screen in pixels.
package ctrip.android.map.model;

public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
