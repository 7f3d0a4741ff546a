/*
 * Base dialog fragment that shows a titled, closable list whose adapter each subclass supplies.
 * onCreateView inflates the layout, wires the close button to dismiss, asks getAdapter for the
 * adapter once each time the view is created, and registers this fragment as the item click
 * listener, whose default does nothing.
 */
package ctrip.android.hotel.view.UI.base.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.dialog.HotelCustomDialogFragment;
import ctrip.business.util.DeviceInfoUtil;

public abstract class HotelListDialogFragment extends HotelCustomDialogFragment implements AdapterView.OnItemClickListener {

    private BaseAdapter adapter;
    protected ListView mListView;
    protected TextView mTitleText;

    public HotelListDialogFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.htl_v8_comm_dialog_item_list_layout, container, false);

        mTitleText = (TextView) rootView.findViewById(R.id.comm_dialog_title_id);

        rootView.findViewById(R.id.comm_dialog_close_id).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        mListView = (ListView) rootView.findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);
        // Kept in a field, so one adapter instance backs the list for the life of this view.
        adapter = getAdapter();
        mListView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void setWindowContainerPadding(ViewGroup rootContainer) {
        // Sets 15dp insets on the left and right and 50dp on the top and bottom, converted to
        // pixels for the device density.
        rootContainer.setPadding(DeviceInfoUtil.getPixelFromDip(15), DeviceInfoUtil.getPixelFromDip(50), DeviceInfoUtil.getPixelFromDip(15), DeviceInfoUtil.getPixelFromDip(50));
    }

    public abstract BaseAdapter getAdapter();

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Does nothing by default; subclasses override it to react to row taps, because this
        // fragment is always the list's listener.
        return;
    }
}
