package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class HotelDetailFragment2$3$2 implements View.OnClickListener
{
    final HotelDetailFragment2$3 item;
    
    HotelDetailFragment2$3$2(final HotelDetailFragment2$3 item) {
        this.item = item;
    }
    
    /**
     * The button does the same as a tap on the whole header.
     */
    @Override
    public void onClick(final View view) {
        this.item.fragment.onPriceCompareClick();
    }
}
