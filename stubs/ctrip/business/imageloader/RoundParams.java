// Stand-in for the app's ctrip.business.imageloader.RoundParams (not available here): rounded
// corners and a border for a shown image.
package ctrip.business.imageloader;

public class RoundParams {
    /** each corner's radius in pixels; all start at the given radius */
    public float topLeft;
    public float topRight;
    public float bottomLeft;
    public float bottomRight;
    public final float borderWidth;
    public final int borderColor;

    public RoundParams(float radius, float borderWidth, int borderColor) {
        topLeft = topRight = bottomLeft = bottomRight = radius;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }
}
