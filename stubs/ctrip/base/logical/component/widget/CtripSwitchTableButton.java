// Stand-in for the app's ctrip.base.logical.component.widget.CtripSwitchTableButton (not
// available here): a row of tabs; a tap selects a tab and tells the listener.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CtripSwitchTableButton extends LinearLayout {

    /** hears a tab being tapped, in one of two forms; each does nothing unless overridden */
    public interface OnSwithchTabItemSelectedListener {
        default void onTabItemClicked(int index, View tab) {
        }

        default void onTabItemSelected(int index) {
        }
    }

    private OnSwithchTabItemSelectedListener listener;

    public CtripSwitchTableButton(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CtripSwitchTableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** one tab for each title, the first selected; null keeps the tabs */
    public void setTabTitle(List<? extends CharSequence> titles) {
        if (titles == null) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        listener.onTabItemClicked(index, v);
                        listener.onTabItemSelected(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(0);
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public void setOnTabItemSelectedListener(OnSwithchTabItemSelectedListener listener) {
        this.listener = listener;
    }
}
