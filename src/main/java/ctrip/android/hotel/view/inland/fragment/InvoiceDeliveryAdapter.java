/*
 * Reads deliveryModes and selectedModel from the fragment on every call and keeps no list of its
 * own. After the fragment changes either one, notifyDataSetChanged is needed to redraw the rows
 * and their check marks.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;

/**
 * Rows of the invoice delivery picker: one checkable row per delivery mode, tagged with its
 * model, the fragment's selected mode checked.
 */
class InvoiceDeliveryAdapter extends BaseAdapter {
    final HotelOrderInvoiceDeliveryFragment fragment;

    InvoiceDeliveryAdapter(HotelOrderInvoiceDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.deliveryModes.size();
    }

    @Override
    public HotelInvoiceDeliveryModeInformationModel getItem(int position) {
        return fragment.deliveryModes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) convertView;
        if (row == null) {
            // Android's single-choice list item layout has a CheckedTextView as its root, which is
            // why this cast holds.
            row = (CheckedTextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        HotelInvoiceDeliveryModeInformationModel model = getItem(position);
        row.setText(model.name);
        row.setTag(model);
        // The check compares references, so a model with equal content but a different object
        // stays unchecked.
        row.setChecked(model == fragment.selectedModel);
        return row;
    }
}
