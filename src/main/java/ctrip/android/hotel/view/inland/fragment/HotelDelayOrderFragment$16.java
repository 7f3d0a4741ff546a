/*
 * Click listener that opens the coupon screen through showCouponFragment. It passes a fresh empty
 * Bundle and the fragment's own fragment manager.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.os.Bundle;
import android.view.View;

class HotelDelayOrderFragment$16 implements View.OnClickListener
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$16(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        this.fragment.showCouponFragment(new Bundle(), this.fragment.getFragmentManager());
    }
}
