/*
 * Holds the row view for one room-quantity choice: createView inflates the item layout, and
 * bindView caches its text view so callers can set the label.
 */
package ctrip.android.hotel.view.common.view.cache.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.view.common.view.cache.BaseViewHolder;

public class RoomQuantitySelectItemViewHolder extends BaseViewHolder {

    public TextView textView;
    public int roomQuantity;

    @Override
    protected View createView() {
        // Inflating with a null root means the layout's root parameters are not applied until a
        // container adds the view.
        return LayoutInflater.from(mContext).inflate(R.layout.localhotel_select_roomquantity_item, null);
    }

    @Override
    protected void bindView(View rowView) {
        textView = (TextView) rowView.findViewById(R.id.textView_roomQuantisy);

    }
}
