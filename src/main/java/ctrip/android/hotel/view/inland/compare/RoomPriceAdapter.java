package ctrip.android.hotel.view.inland.compare;

import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * Fills a base room header of the price comparison: the room's name and its price, shown only
 * when the room has one.
 */
public class RoomPriceAdapter {

    private TextView nameView;
    private TextView priceView;

    public void bindView(View headerView) {
        nameView = (TextView) headerView.findViewById(R.id.compare_base_room_name);
        priceView = (TextView) headerView.findViewById(R.id.compare_base_room_price);
    }

    public void bindData(HotelCompareBaseRoomViewModel room) {
        nameView.setText(room.baseRoomName);
        if (room.roomPrice.priceValue > 0) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(StringUtil.getFormatCurrency(room.currency) + room.roomPrice.getPriceValueForDisplay());
        } else {
            priceView.setVisibility(View.GONE);
        }
    }
}
