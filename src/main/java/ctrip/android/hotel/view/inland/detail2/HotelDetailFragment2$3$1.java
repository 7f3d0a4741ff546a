package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class HotelDetailFragment2$3$1 implements View.OnClickListener
{
    final HotelDetailFragment2$3 item;
    
    HotelDetailFragment2$3$1(final HotelDetailFragment2$3 item) {
        this.item = item;
    }
    
    /**
     * Tapping anywhere on the header opens price comparison.
     */
    @Override
    public void onClick(final View view) {
        this.item.fragment.onPriceCompareClick();
    }
}
