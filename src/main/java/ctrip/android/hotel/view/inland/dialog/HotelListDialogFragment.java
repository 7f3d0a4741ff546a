/*
 * Abstract list dialog that inflates a layout with a title, a close button and a ListView, and
 * registers itself as the list's item click listener. Subclasses supply the adapter through
 * createAdapter and handle taps by overriding onItemClick. The content is padded 15 on the sides
 * and 50 at top and bottom inside the frame, so the base class's tap-to-dismiss applies to that
 * margin.
 */
package ctrip.android.hotel.view.inland.dialog;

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
import ctrip.business.util.DeviceInfoUtil;

public abstract class HotelListDialogFragment extends HotelCustomDialogFragment implements AdapterView.OnItemClickListener {

    protected TextView titleView;

    protected ListView listView;

    private BaseAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hotel_dialog_list, container, false);
        titleView = (TextView) rootView.findViewById(R.id.text_title);
        rootView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView = (ListView) rootView.findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        // The adapter is requested here, while the view is built, so a subclass can fill it in its
        // own onViewCreated.
        adapter = createAdapter();
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void applyContentPadding(ViewGroup contentView) {
        int leftRight = DeviceInfoUtil.getPixelFromDip(15);
        int topBottom = DeviceInfoUtil.getPixelFromDip(50);
        contentView.setPadding(leftRight, topBottom, leftRight, topBottom);
    }

    public abstract BaseAdapter createAdapter();

    /**
     * Does nothing by default; subclasses override it to react to a tapped row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
