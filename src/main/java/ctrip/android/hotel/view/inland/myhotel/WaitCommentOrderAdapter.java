/*
 * Shows the orders waiting for a comment as two-line rows and reports the tapped row's order to
 * the OnOrderClickListener. Row views are reused, so the text and the click handler are set again
 * on each getView call.
 */
package ctrip.android.hotel.view.inland.myhotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the orders waiting for a comment: the order's name, then its check-in date and room.
 * Tapping a row tells the OnOrderClickListener set.
 */
public class WaitCommentOrderAdapter extends BaseAdapter {

    private final Context context;
    private final List<HotelOrderListViewModel> orders;
    private OnOrderClickListener onOrderClickListener;

    /** The adapter shows the given list itself, so changes to it show on the next notify. */
    public WaitCommentOrderAdapter(Context context, List<HotelOrderListViewModel> orders) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getItem never work on null.
        this.orders = orders != null ? orders : new ArrayList<HotelOrderListViewModel>();
    }

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public HotelOrderListViewModel getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        final HotelOrderListViewModel order = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(order.orderName);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(order.checkInDate + " " + order.roomName);
        // A new handler replaces the old one on a reused row, so a tap reports the order the row
        // now shows. The listener is read at tap time, and a tap does nothing while no listener is
        // set.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOrderClickListener != null) {
                    onOrderClickListener.onOrderClick(order);
                }
            }
        });
        return convertView;
    }
}
