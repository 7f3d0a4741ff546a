// Stand-in for the app's map module CtripMapNavBarView (not available here).
package ctrip.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CtripMapNavBarView extends LinearLayout {
    public CtripMapNavBarView(Context context) {
        super(context);
    }

    public CtripMapNavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
