/*
 * Contact-submit listener that forwards the form's submit event to the fragment's submitContact,
 * with no data of its own.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.widget.OnContactSubmitListener;

class HotelDelayOrderFragment$3 implements OnContactSubmitListener
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$3(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onContactSubmit() {
        this.fragment.submitContact();
    }
}
