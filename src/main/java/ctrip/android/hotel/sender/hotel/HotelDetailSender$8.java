/*
 * Holds the same two checks as the lastNOSBrandRequest validator above: a non-null cache bean that
 * already holds a lastNOSBrandRequest.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.sender.Sender;

class HotelDetailSender$8 implements Sender.CheckValueInterface {
   final HotelDetailSender sender;
   final HotelDetailCacheBean cacheBean;

   HotelDetailSender$8(HotelDetailSender sender, HotelDetailCacheBean cacheBean) {
      this.sender = sender;
      this.cacheBean = cacheBean;
   }

   public boolean checkValue(String value, StringBuilder errorMessage) {
      boolean valid = false;
      // The order matters: a null bean is caught before lastNOSBrandRequest is read.
      if(this.cacheBean == null) {
         errorMessage.append("cachebean can\'t be null!");
      } else if(this.cacheBean.lastNOSBrandRequest == null) {
         errorMessage.append("lastNOSBrandRequest can\'t be null!");
      } else {
         valid = true;
      }

      return valid;
   }
}
