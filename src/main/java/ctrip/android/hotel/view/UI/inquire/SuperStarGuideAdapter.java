/*
 * Shows guide items from a list kept by reference, one row per item. Each row is a vertical
 * LinearLayout of three TextViews built in code and filled with the item's three titles in order.
 * A null list gives no rows.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of HotelSuperStarUserGuideFragment: one per tier shown (type 2 gold, type 1 platinum), each
 * with its name and two lines of description.
 */
public class SuperStarGuideAdapter extends BaseAdapter {

    public static class GuideItem {
        public String firstTitle = "";
        public String secondTitle = "";
        public String thirdTitle = "";
        public int type;
    }

    private final Context context;
    /**
     * Not copied: the rows follow the caller's list each time getView runs.
     */
    private final List<GuideItem> items;

    public SuperStarGuideAdapter(Context context, List<GuideItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public GuideItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // Only a LinearLayout with exactly three children is reused. Any other view is replaced by
        // a new row, so the lookups below find three children.
        if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 3) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < 3; i++) {
                row.addView(new TextView(context));
            }
        }
        GuideItem item = getItem(position);
        ((TextView) row.getChildAt(0)).setText(item.firstTitle);
        ((TextView) row.getChildAt(1)).setText(item.secondTitle);
        ((TextView) row.getChildAt(2)).setText(item.thirdTitle);
        return row;
    }
}
