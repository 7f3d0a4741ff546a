// Stand-in for the app's Google map CGoogleMapView (not available here).
package ctrip.android.map.google;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CGoogleMapView extends FrameLayout {
    public CGoogleMapView(Context context, CGoogleMapProps props) {
        super(context);
    }

    public CGoogleMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
