/*
 * Adapts a list of delivery steps to rows for a list view. Each row is a vertical LinearLayout
 * with two TextViews appended, the step's time above its detail. A convert view is reused only
 * when it carries the TextView array tag set when the row was created. Steps are shown in the
 * order they are given; nothing is sorted here.
 */
package ctrip.android.hotel.order.view.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.model.model.HotelOrderPostStepsModel;

/**
 * The delivery steps of the order's invoice (HotelOrderDetailInvoiceInfoActivity): each row, made
 * from the given row layout, shows the step's time and what happened, the newest first.
 */
public class DeliveryScheduleAdapter extends BaseAdapter {

    private final Context context;
    private final int rowLayout;
    /**
     * A separate list, so the rows change only when setPostSteps is called again, not when the
     * caller later edits its own list.
     */
    private final List<HotelOrderPostStepsModel> steps = new ArrayList<>();

    public DeliveryScheduleAdapter(Context context, int rowLayout) {
        this.context = context;
        this.rowLayout = rowLayout;
    }

    public void setPostSteps(List<HotelOrderPostStepsModel> postSteps) {
        // Replaces the steps rather than adding to them; a null list leaves the adapter empty.
        steps.clear();
        if (postSteps != null) {
            steps.addAll(postSteps);
        }
        // Makes the list view read the count and rows again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public HotelOrderPostStepsModel getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setPostSteps replaces the steps.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // Both checks are needed, so a view without the text array tag is never reused.
        if (convertView instanceof LinearLayout && convertView.getTag() instanceof TextView[]) {
            row = (LinearLayout) convertView;
        } else {
            View inflated = LayoutInflater.from(context).inflate(rowLayout, parent, false);
            // When the layout's root is not a LinearLayout, a plain LinearLayout replaces it and
            // the inflated view is dropped.
            row = inflated instanceof LinearLayout ? (LinearLayout) inflated : new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // The texts go after any children the layout already has; keeping them in the tag lets
            // later calls reach them without findViewById.
            TextView[] texts = new TextView[]{new TextView(context), new TextView(context)};
            row.addView(texts[0]);
            row.addView(texts[1]);
            row.setTag(texts);
        }
        TextView[] texts = (TextView[]) row.getTag();
        HotelOrderPostStepsModel step = getItem(position);
        texts[0].setText(step.statusTime);
        texts[1].setText(step.statusDetail);
        return row;
    }
}
