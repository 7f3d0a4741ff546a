// Stand-in for the app's map module CtripUnitedMapView (not available here).
package ctrip.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ctrip.android.map.model.MapType;

public class CtripUnitedMapView extends FrameLayout {
    public CtripUnitedMapView(Context context) {
        super(context);
    }

    public CtripUnitedMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripUnitedMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CtripUnitedMapView(Context context, MapType mapType, CMapProps props) {
        super(context);
    }
}
