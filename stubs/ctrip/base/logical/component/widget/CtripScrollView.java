// Stand-in for the app's ctrip.base.logical.component.widget.CtripScrollView (not available here):
// a scroll view of the app's layouts.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CtripScrollView extends ScrollView {
    public CtripScrollView(Context context) {
        super(context);
    }

    public CtripScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
