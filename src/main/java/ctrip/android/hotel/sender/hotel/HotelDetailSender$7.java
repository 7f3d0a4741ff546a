/*
 * Rejects a request unless the cache bean exists and already holds a lastNOSBrandRequest. Only
 * these two fields are checked.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.sender.Sender;

class HotelDetailSender$7 implements Sender.CheckValueInterface {
   final HotelDetailSender sender;
   final HotelDetailCacheBean cacheBean;

   HotelDetailSender$7(HotelDetailSender sender, HotelDetailCacheBean cacheBean) {
      this.sender = sender;
      this.cacheBean = cacheBean;
   }

   public boolean checkValue(String value, StringBuilder errorMessage) {
      boolean valid = false;
      // The bean is tested first so the field read on the next branch cannot hit a null bean.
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
