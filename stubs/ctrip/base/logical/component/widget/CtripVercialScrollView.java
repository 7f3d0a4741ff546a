// Stand-in for the app's ctrip.base.logical.component.widget.CtripVercialScrollView (not available
// here): a vertical scroll view of the app's layouts.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CtripVercialScrollView extends ScrollView {
    public CtripVercialScrollView(Context context) {
        super(context);
    }

    public CtripVercialScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripVercialScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
