/*
 * Adds one page of near or same-brand hotel results to the cache bean and works out whether more
 * pages remain.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.HotelListSearchV2Response;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.ArrayList;

class HotelDetailSender$9 extends SenderCallBack {
   final HotelDetailSender sender;
   final boolean sameBrand;
   final HotelDetailCacheBean cacheBean;

   HotelDetailSender$9(HotelDetailSender sender, boolean sameBrand, HotelDetailCacheBean cacheBean) {
      this.sender = sender;
      this.sameBrand = sameBrand;
      this.cacheBean = cacheBean;
   }

   @Override
   public boolean senderSuccess(SenderTask task, int index) {
      HotelListSearchV2Response response = (HotelListSearchV2Response)task.getResponseEntityArr()[index].getResponseBean();
      // The sameBrand flag captured at construction is passed in so the conversion can treat
      // same-brand results differently.
      ArrayList<WiseHotelInfoViewModel> hotels = WiseHotelInfoViewModel.transResponseModelToViewModelList(response.hotelInfoList, this.sameBrand);
      // Results are appended, not replaced, so the list grows across pages and must already exist.
      this.cacheBean.nearOrSameBrandHotels.addAll(hotels);
      // With 20 hotels accumulated and a recordCount of 45, more pages remain; at 45 of 45 the
      // flag becomes false.
      if(this.cacheBean.nearOrSameBrandHotels.size() < response.recordCount) {
         this.cacheBean.hasNextNOSBrandList = true;
      } else {
         this.cacheBean.hasNextNOSBrandList = false;
      }

      this.cacheBean.nearOrSameBrandCount = response.recordCount;
      return true;
   }

   @Override
   public boolean senderFail(SenderTask task, int index) {
      return false;
   }
}
