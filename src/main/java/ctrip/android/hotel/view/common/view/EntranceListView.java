package ctrip.android.hotel.view.common.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelEntryInfoViewModel;

import java.util.List;

/**
 * Adds one row per entrance to be displayed to the given container: the entrance's name, with
 * the entrance as the row's tag, so the click listener can tell which one was tapped.
 */
public class EntranceListView {

    private final Activity activity;
    private final List<HotelEntryInfoViewModel> entries;
    private final LinearLayout container;
    private View.OnClickListener onItemClickListener;

    public EntranceListView(Activity activity, List<HotelEntryInfoViewModel> entries, LinearLayout container) {
        this.activity = activity;
        this.entries = entries;
        this.container = container;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void show() {
        for (HotelEntryInfoViewModel entry : entries) {
            if (!entry.isNeedDisplay) {
                continue;
            }
            TextView row = new TextView(activity);
            row.setText(entry.serviceDisplayName);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTag(entry);
            row.setOnClickListener(onItemClickListener);
            container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
