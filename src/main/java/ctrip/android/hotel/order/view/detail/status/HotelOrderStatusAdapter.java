/*
 * Shows the order's status steps in a list, each row a HotelOrderStatusItemLayout built in code
 * with the step's time, its description and a dot. setData keeps its own copy of the steps, and
 * getView reuses any row of that layout type by reading its first two children as the text views.
 */
package ctrip.android.hotel.order.view.detail.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.R;
import ctrip.android.hotel.contract.model.HotelOrderStatusInformation;

/**
 * The rows of the order status list: each step's time and description, the newest first as the
 * server gives them.
 */
public class HotelOrderStatusAdapter extends BaseAdapter {

    private final Context context;
    /**
     * A private copy, replaced by setData; a null list clears the steps.
     */
    private final List<HotelOrderStatusInformation> steps = new ArrayList<>();

    public HotelOrderStatusAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HotelOrderStatusInformation> data) {
        steps.clear();
        if (data != null) {
            steps.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public HotelOrderStatusInformation getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when setData reorders the steps.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotelOrderStatusItemLayout row;
        TextView timeView;
        TextView descView;
        if (convertView instanceof HotelOrderStatusItemLayout) {
            row = (HotelOrderStatusItemLayout) convertView;
            // Index 0 is the time and index 1 the description, as they are added below.
            timeView = (TextView) row.getChildAt(0);
            descView = (TextView) row.getChildAt(1);
        } else {
            row = new HotelOrderStatusItemLayout(context);
            // Vertical order: time, then description, then the dot.
            row.setOrientation(LinearLayout.VERTICAL);
            timeView = new TextView(context);
            descView = new TextView(context);
            row.addView(timeView);
            row.addView(descView);
            // The dot goes last so the two text views keep indexes 0 and 1 for reuse; it carries
            // the progress_round id.
            View dot = new View(context);
            dot.setId(R.id.progress_round);
            row.addView(dot);
            row.onFinishInflate(); // as after inflating: the row takes its dot
        }
        HotelOrderStatusInformation step = getItem(position);
        // Time and description are shown as the server gave them, without formatting.
        timeView.setText(step.operateTime);
        descView.setText(step.operateDesc);
        return row;
    }
}
