/*
 * Stores the detail-page tag list from a tag-service response in the cache bean.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.DetailPageTagServiceSearchResponse;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.ArrayList;

class HotelDetailSender$5 extends SenderCallBack {
   final HotelDetailSender sender;
   final HotelDetailCacheBean cacheBean;

   HotelDetailSender$5(HotelDetailSender sender, HotelDetailCacheBean cacheBean) {
      this.sender = sender;
      this.cacheBean = cacheBean;
   }

   @Override
   public boolean senderSuccess(SenderTask task, int index) {
      DetailPageTagServiceSearchResponse response = (DetailPageTagServiceSearchResponse)task.getResponseEntityArr()[index].getResponseBean();
      // The response's list reference is stored as-is and replaces any earlier list.
      this.cacheBean.detailPageTagList = response.tabBasicInfoList;
      return true;
   }

   @Override
   public boolean senderFail(SenderTask task, int index) {
      // On failure the list is set to a new empty list rather than left with its previous
      // contents, so later readers do not see stale tags.
      this.cacheBean.detailPageTagList = new ArrayList<>();
      return false;
   }
}
