// Stand-in for the app's ctrip.base.logical.component.widget.CtripFilterButton (not available
// here): a filter button that shows how many filters are chosen after its text.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtripFilterButton extends TextView {
    private CharSequence label;

    public CtripFilterButton(Context context) {
        super(context);
    }

    public CtripFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** "text(n)" for a count above 0, the text alone otherwise */
    public void setFilterCount(int count) {
        if (label == null) {
            label = getText();
        }
        setText(count > 0 ? label + "(" + count + ")" : label);
    }
}
