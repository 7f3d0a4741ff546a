// Stand-in for the app's ctrip.android.view.svg.SVGImageView (not available here): an image view
// that shows an SVG icon of the raw resources, in a paint colour. No SVG renderer is here: the view
// keeps the icon's resource and tints what it shows with the paint colour.
package ctrip.android.view.svg;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGImageView extends ImageView {

    private int svgSrc;

    public SVGImageView(Context context) {
        super(context);
    }

    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** the raw resource of the SVG icon to show */
    public void setSvgSrc(int rawResId, Context context) {
        svgSrc = rawResId;
        invalidate();
    }

    public int getSvgSrc() {
        return svgSrc;
    }

    public void setSvgPaintColor(int color) {
        setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
