/*
 * Click listener set on the whole price-compare header view. It delegates to the fragment's
 * onPriceCompareClick, the same handler the header's button listener calls.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class PriceCompareHeaderClickListener implements View.OnClickListener
{
    final PriceCompareHeaderItem header;
    
    PriceCompareHeaderClickListener(final PriceCompareHeaderItem header) {
        this.header = header;
    }
    
    /**
     * Tapping anywhere on the header opens price comparison.
     */
    @Override
    public void onClick(final View view) {
        this.header.fragment.onPriceCompareClick();
    }
}
