/*
 * Dialog for choosing an arrival time from a list of room guarantee options. newInstance stores
 * the list in the arguments under "guarantee_list", and onViewCreated reads it back into the
 * adapter. The parent class calls createAdapter from onCreateView, which runs before
 * onViewCreated, so the adapter exists by the time data is set. Tapping a row closes the dialog
 * and passes the click to a listener the caller registered.
 */
package ctrip.android.hotel.view.inland.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;

import java.util.ArrayList;

public class HotelDelayedArriveDialogFragment extends HotelListDialogFragment {

    private AdapterView.OnItemClickListener itemClickListener;

    private DelayedArriveAdapter adapter;

    public static HotelDelayedArriveDialogFragment newInstance(ArrayList<HotelRoomGuranteeViewModel> list) {
        HotelDelayedArriveDialogFragment fragment = new HotelDelayedArriveDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable("guarantee_list", list);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<HotelRoomGuranteeViewModel> list = (ArrayList<HotelRoomGuranteeViewModel>) getArguments().getSerializable("guarantee_list");
        titleView.setText(R.string.hotel_select_arrive_time);
        // adapter is non-null here because HotelListDialogFragment.onCreateView already called
        // createAdapter.
        adapter.setData(list);
    }

    @Override
    public BaseAdapter createAdapter() {
        // Reuses the adapter if one already exists, so a recreated view gets the same adapter
        // instance.
        if (adapter == null) {
            adapter = new DelayedArriveAdapter(getActivity());
        }
        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog closes before the caller's listener runs; with no listener set, a tap only
        // closes it.
        dismiss();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(parent, view, position, id);
        }
    }

    public void setItemClickListener(AdapterView.OnItemClickListener l) {
        this.itemClickListener = l;
    }

}
