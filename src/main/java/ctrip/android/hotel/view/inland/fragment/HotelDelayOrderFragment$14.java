/*
 * Click listener that submits the hotel option through ActivityLifecycleUtil. It passes the order
 * cache, the fragment and a handler whose callbacks update the fragment's room state.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.android.hotel.view.util.ActivityLifecycleUtil;

class HotelDelayOrderFragment$14 implements View.OnClickListener
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$14(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        ActivityLifecycleUtil.submitHotelOption(this.fragment.orderCache, this.fragment, new HotelDelayOrderFragment$14$1(this));
    }
}
