/*
 * Shows the user's current hotel orders as two-line rows, hotel name above status message, and
 * opens an order's detail page when its row is tapped. The page code given at construction is
 * passed on to that page as the previous page.
 */
package ctrip.android.hotel.view.inland.inquire;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;

import java.util.List;

/**
 * The user's current hotel orders on the inquire page: hotel name and status; a tap opens the
 * order's detail page.
 */
class OrderStatusAdapter extends BaseAdapter {

    /**
     * Its activity is looked up when a row is tapped, not when the row is built.
     */
    private final Fragment fragment;
    private final List<OrderStatus> orderList;
    private final String pageCode;

    OrderStatusAdapter(Fragment fragment, List<OrderStatus> orderList, String pageCode) {
        this.fragment = fragment;
        this.orderList = orderList;
        this.pageCode = pageCode;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public OrderStatus getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The order's id serves as the row id.
        return getItem(position).orderId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled; only a new row is inflated from the platform's two-line
        // layout.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        final OrderStatus order = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(order.hotelName);
        ((TextView) view.findViewById(android.R.id.text2)).setText(order.orderStatusMsg);
        // The listener is set again on every bind, so a recycled row opens the order it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, page code "p1" gives "sourcetype:inquire;prevpage:p1".
                String extInfo = "sourcetype:inquire;prevpage:" + pageCode;
                ActivityLifecycleUtil.openOrderDetail(fragment.getActivity(), false, false, order.orderId, extInfo);
            }
        });
        return view;
    }
}
