// Stand-in for the app's ctrip.base.ui.tab.CtripTabGroupButton (not available here): a row of tabs
// (two unless setTabSize says otherwise) of which one is selected; selecting a tab, by a tap or by
// setDefaultTab, marks it and tells the listener its index.
package ctrip.base.ui.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CtripTabGroupButton extends LinearLayout {

    public interface OnTabItemSelectedListener {
        void onTabItemClicked(int index);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#0086F6");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final List<TextView> tabs = new ArrayList<>();
    private OnTabItemSelectedListener listener;
    private int selected = -1;

    public CtripTabGroupButton(Context context) {
        this(context, null);
    }

    public CtripTabGroupButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setTabSize(2);
    }

    /** the number of tabs; tabs beyond it are taken off */
    public void setTabSize(int size) {
        while (tabs.size() < size) {
            final int index = tabs.size();
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            tabs.add(tab);
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        while (tabs.size() > Math.max(0, size)) {
            removeView(tabs.remove(tabs.size() - 1));
        }
        if (selected >= tabs.size()) {
            selected = -1;
        }
        showSelection();
    }

    /** the tabs' texts, in order; more texts than tabs add tabs */
    public void setTabItemArrayText(List<?> texts) {
        if (texts == null) {
            return;
        }
        if (texts.size() > tabs.size()) {
            setTabSize(texts.size());
        }
        for (int i = 0; i < texts.size(); i++) {
            Object text = texts.get(i);
            tabs.get(i).setText(text == null ? "" : text.toString());
        }
    }

    public void setOnTabItemSelectedListener(OnTabItemSelectedListener listener) {
        this.listener = listener;
    }

    /** selects the tab and tells the listener */
    public void setDefaultTab(int index) {
        selectTab(index);
    }

    private void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selected = index;
        showSelection();
        if (listener != null) {
            listener.onTabItemClicked(index);
        }
    }

    private void showSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == selected);
            tabs.get(i).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
