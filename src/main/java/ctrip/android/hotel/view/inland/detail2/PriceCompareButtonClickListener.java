/*
 * Forwards a tap on the price compare button to the header item's fragment, whose
 * onPriceCompareClick handles it.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class PriceCompareButtonClickListener implements View.OnClickListener
{
    final PriceCompareHeaderItem header;
    
    PriceCompareButtonClickListener(final PriceCompareHeaderItem header) {
        this.header = header;
    }
    
    @Override
    public void onClick(final View view) {
        this.header.fragment.onPriceCompareClick();
    }
}
