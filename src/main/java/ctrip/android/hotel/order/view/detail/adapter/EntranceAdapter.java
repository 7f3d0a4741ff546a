/*
 * Lists entrance items for a list view, inflating the given layout for each new row and putting
 * the item's title in a TextView created in code, which is kept in the row's tag so reused rows
 * skip the setup.
 */
package ctrip.android.hotel.order.view.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.model.model.ItemDetailModel;

/**
 * The entrances of an entrance block of the order detail page: each shows in the given item
 * layout, with the entrance's title.
 */
public class EntranceAdapter extends BaseAdapter {

    private final Context context;
    private final int layoutId;
    /**
     * A private copy: setItems replaces its contents, so later changes to the caller's list are
     * not shown until setItems is called again.
     */
    private final List<ItemDetailModel> items = new ArrayList<>();

    public EntranceAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setItems(List<ItemDetailModel> items) {
        this.items.clear();
        // A null list clears the entrances.
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView titleView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            titleView = new TextView(context);
            // The title view becomes the last child of the inflated root; it is still stored in
            // the tag when the root is not a ViewGroup.
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).addView(titleView);
            }
            view.setTag(titleView);
        }
        // Reused rows give back the title view stored when they were first built.
        titleView = (TextView) view.getTag();
        if (titleView != null) {
            titleView.setText(items.get(position).itemTitle);
        }
        return view;
    }
}
