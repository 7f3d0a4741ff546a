// Stand-in for the app's ctrip.base.logical.component.widget.CtripCheckedTextView (not available
// here): a text that can be checked.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class CtripCheckedTextView extends CheckedTextView {
    public CtripCheckedTextView(Context context) {
        super(context);
    }

    public CtripCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
