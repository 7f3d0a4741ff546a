package ctrip.android.hotel.view.inland.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;

import java.util.List;

/**
 * Rows of the arrival-time dialog: the short arrival time, and the guarantee mark where that time
 * needs a guarantee.
 */
class DelayedArriveAdapter extends ArrayAdapter<HotelRoomGuranteeViewModel> {
    private final LayoutInflater inflater;

    DelayedArriveAdapter(Context context) {
        // getView inflates its own rows, so no row layout is given here.
        super(context, -1);
        inflater = LayoutInflater.from(context);
    }

    /** replaces the rows; null leaves the list empty */
    void setData(List<HotelRoomGuranteeViewModel> list) {
        clear();
        if (list != null) {
            addAll(list);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_order_arrive_delay_item, parent, false);
        }
        HotelRoomGuranteeViewModel item = getItem(position);
        ((TextView) convertView.findViewById(R.id.text_time)).setText(item.arrivalTimeAbbrText);
        convertView.findViewById(R.id.text_guarantee).setVisibility(item.hasGuarantee ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
