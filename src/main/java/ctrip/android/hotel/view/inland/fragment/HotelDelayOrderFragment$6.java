/*
 * Contact-phone listener. The number read from a contact goes into the phone bar, as the inland
 * number or as the overseas code depending on the bar's current mode, and is always stored in the
 * order cache. The other two strings are ignored.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.base.logical.component.controler.CtripGetContactPhoneListener;

class HotelDelayOrderFragment$6 implements CtripGetContactPhoneListener
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$6(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    public void readContactPhone(final String s, final String contactPhone, final String s3) {
        if (this.fragment.contactPhoneBar.isInlandPhone()) {
            this.fragment.contactPhoneBar.setInlandPhone(contactPhone);
        }
        else {
            this.fragment.contactPhoneBar.setOverseaPhoneCode(contactPhone);
        }
        this.fragment.orderCache.contactPhone = contactPhone;
    }
}
