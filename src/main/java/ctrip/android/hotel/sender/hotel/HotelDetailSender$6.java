/*
 * Rejects a request when the captured tag model is null. The string argument is not checked.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.sender.Sender;

class HotelDetailSender$6 implements Sender.CheckValueInterface {
   final HotelDetailSender sender;
   final DetailTagExtendServiceBasicInfoModel tagModel;

   HotelDetailSender$6(HotelDetailSender sender, DetailTagExtendServiceBasicInfoModel tagModel) {
      this.sender = sender;
      this.tagModel = tagModel;
   }

   public boolean checkValue(String value, StringBuilder errorMessage) {
      boolean valid = false;
      // The message is appended to the caller's builder, so the caller supplies it and reads it
      // after a false result.
      if(this.tagModel == null) {
         errorMessage.append("selectPageTag can\'t be null!");
      } else {
         valid = true;
      }

      return valid;
   }
}
