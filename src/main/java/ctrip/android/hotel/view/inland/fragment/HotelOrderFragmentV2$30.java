/*
 * Receives a contact picked from the phone's contacts and writes its number into the contact phone
 * bar, as an inland phone or an oversea phone code depending on the bar's mode. In both cases the
 * number is also stored in orderCacheBean.contactPhone.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.base.logical.component.controler.CtripGetContactPhoneListener;

class HotelOrderFragmentV2$30 implements CtripGetContactPhoneListener {
   final HotelOrderFragmentV2 fragment;

   HotelOrderFragmentV2$30(HotelOrderFragmentV2 fragment) {
      this.fragment = fragment;
   }

   public void readContactPhone(String contactName, String contactPhone, String extra) {
      if (this.fragment.contactPhoneBar.isInlandMode()) {
         this.fragment.contactPhoneBar.setInlandPhone(contactPhone);
      } else {
         this.fragment.contactPhoneBar.setOverseaPhoneCode(contactPhone);
      }

      this.fragment.orderCacheBean.contactPhone = contactPhone;
   }
}
