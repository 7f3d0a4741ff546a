/*
 * Each row is a plain TextView made in code. getView takes a recycled TextView or makes a new one,
 * then sets its padding, height, layout params, text and colours every time. As a result, a reused
 * row keeps nothing from the node it showed before.
 */
package ctrip.android.hotel.view.UI.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.business.util.DeviceInfoUtil;

/**
 * The rows of the list's filter drop-down: one per filter node, with its name, marked when the
 * node is selected.
 */
public class FilterDropDownListAdapter extends BaseAdapter {

    private final Context context;
    private final List<FilterNode> nodes;

    public FilterDropDownListAdapter(Context context, List<FilterNode> nodes) {
        this.context = context;
        // A null list becomes an empty one, so the drop-down shows no rows.
        this.nodes = nodes != null ? nodes : new ArrayList<FilterNode>();
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public FilterNode getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        FilterNode node = getItem(position);
        int padding = DeviceInfoUtil.getPixelFromDip(15);
        // There is no vertical padding; the 44dp minimum height with centred gravity sets the
        // row's height.
        row.setPadding(padding, 0, padding, 0);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(DeviceInfoUtil.getPixelFromDip(44));
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setText(node.getDisplayName());
        // The selected state and the text colour both follow isSelected, so state-based
        // backgrounds match the colour.
        row.setSelected(node.isSelected());
        row.setTextColor(node.isSelected() ? Color.parseColor("#099FDE") : Color.parseColor("#333333"));
        return row;
    }
}
