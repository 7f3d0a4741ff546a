// Stand-in for the app's Baidu map CBaiduMapView (not available here).
package ctrip.android.map.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CBaiduMapView extends FrameLayout {
    public CBaiduMapView(Context context) {
        super(context);
    }

    public CBaiduMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
