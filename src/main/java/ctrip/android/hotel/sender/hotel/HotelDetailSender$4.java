/*
 * Validates the detail cache bean before a request is sent, appending one message and returning
 * false at the first rule that fails.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

class HotelDetailSender$4 implements Sender.CheckValueInterface {
   final HotelDetailSender sender;
   final HotelDetailCacheBean cacheBean;

   HotelDetailSender$4(HotelDetailSender sender, HotelDetailCacheBean cacheBean) {
      this.sender = sender;
      this.cacheBean = cacheBean;
   }

   /**
    * The checks run in order, so a null bean or basic-info model is caught before its fields are
    * read. Only the first failure's message is appended.
    */
   public boolean checkValue(String value, StringBuilder errorMessage) {
      boolean valid = false;
      if(this.cacheBean == null) {
         errorMessage.append("cachebean can\'t be emptyOrNull");
      } else if(this.cacheBean.hotelBasicInfoModel == null) {
         errorMessage.append("hotelBasicInfoModel can\'t be emptyOrNull");
      } else if(this.cacheBean.hotelBasicInfoModel.hotelID <= 0) {
         errorMessage.append("hotelID can\'t be emptyOrNull");
      } else if(StringUtil.emptyOrNull(this.cacheBean.checkInDate)) {
         errorMessage.append("checkInDate can\'t be emptyOrNull");
      } else if(StringUtil.emptyOrNull(this.cacheBean.checkOutDate)) {
         errorMessage.append("checkOutDate can\'t be emptyOrNull");
      } else if(this.cacheBean.hotelBasicInfoModel.cityID < 0) {
         errorMessage.append("cityID can\'t be less 0");
      } else {
         valid = true;
      }

      return valid;
   }
}
