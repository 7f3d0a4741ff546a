// Stand-in for the app's ctrip.base.logical.component.widget.CtripBaseCommonListView (not
// available here): a list view of the app's layouts.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CtripBaseCommonListView extends ListView {
    public CtripBaseCommonListView(Context context) {
        super(context);
    }

    public CtripBaseCommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripBaseCommonListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
