package ctrip.android.hotel.view.common.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one text view per TabItem. Tapping a tab selects it and tells every listener
 * the tab's view and position.
 */
public class TabsLayout extends LinearLayout {

    private final List<OnTabSelectedListener> listeners = new ArrayList<>();

    public TabsLayout(Context context) {
        this(context, null);
    }

    public TabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Replaces the tabs with one per item, in order. A null list leaves no tabs.
     */
    public void setDataList(List<TabItem> dataList) {
        removeAllViews();
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(dataList.get(i).title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(v, position);
                }
            });
            addView(tab);
        }
    }

    private void selectTab(View tab, int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab, position);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(View view, int position);
    }

    /**
     * One tab: the text it shows.
     */
    public static class TabItem {
        public CharSequence title;
    }
}
