/*
 * Filters a nearby-hotel list response into the cache bean. Hotels are converted to view models,
 * and entries that are null, match the bean's own hotelId or have hotelPriceType 5 are dropped.
 * The bean's hotel list is then cleared and refilled with what NearbyFacilityUtil.processHotelList
 * returns. On failure the method returns false and the list is left untouched.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.HotelListSearchV2Response;
import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.ArrayList;

/**
 * 周边酒店检索结果处理
 * 
 */

class HotelMapPoiSender$5 extends SenderCallBack {
	HotelMapPoiSender$5( HotelMapPoiSender widget,final HotelMapPoiCacheBean bean) {

		sender = widget;
		this.bean = bean;
	}
	
	@Override
	public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
		HotelListSearchV2Request request = (HotelListSearchV2Request) senderTask.getRequestEntityArr()[requestIndex].getRequestBean();
		HotelListSearchV2Response response = (HotelListSearchV2Response) senderTask.getResponseEntityArr()[requestIndex].getResponseBean();
		ArrayList<WiseHotelInfoViewModel> tempList = new ArrayList<>();
		ArrayList<WiseHotelInfoViewModel> list = WiseHotelInfoViewModel.transResponseModelToViewModelList(response.hotelInfoList,false,"");
	
		for (int i = 0; i < list.size(); i++) {
			final WiseHotelInfoViewModel wiseHotelInfoViewModel = list.get(i);
			// Example: with bean.hotelId 1001, a result whose hotelID is 1001 is skipped, as is
			// any result whose hotelPriceType is 5.
			if (wiseHotelInfoViewModel != null
					&& (bean.hotelId != wiseHotelInfoViewModel.hotelBasicInfo.hotelID)
					&& wiseHotelInfoViewModel.hotelBasicInfo.hotelPriceType != 5) {
				tempList.add(wiseHotelInfoViewModel);
			}
		}
		
		// The existing list object is reused and refilled, so any holder of bean.hotelList sees
		// the new contents.
		if(null == bean.hotelList){
			bean.hotelList = new ArrayList<>();
		}
		bean.hotelList.clear();
		bean.hotelList.
		addAll(NearbyFacilityUtil.processHotelList(tempList));
		return true;
	}
	
	@Override
	public boolean senderFail(SenderTask senderTask, int requestIndex) {
		return false;
	}
	
	final HotelMapPoiSender sender;
	final HotelMapPoiCacheBean bean;
}
