// Stand-in for the app's ctrip.base.ui.list.CtripSingleChoiceListView (not available here): a list
// in which one row at a time is chosen.
package ctrip.base.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CtripSingleChoiceListView extends ListView {

    public CtripSingleChoiceListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    public CtripSingleChoiceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }
}
