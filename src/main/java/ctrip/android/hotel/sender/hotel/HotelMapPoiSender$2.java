/*
 * Turns a nearby-facility search response into the cache bean's category lists. Each named
 * facility is converted to a view model and placed in at most one of five lists, chosen by its
 * flag bits. The five new lists then replace the bean's lists, and a non-empty sosoUrl from the
 * response overwrites the bean's value. On failure the method returns false and the bean is left
 * as it was.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.NearbyFacilitySearchV2Response;
import ctrip.android.hotel.model.model.HotelNearbyFacilityInformationModel;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 周边设施检索结果处理
 * 
 */

class HotelMapPoiSender$2 extends SenderCallBack {
	HotelMapPoiSender$2( HotelMapPoiSender widget,final HotelMapPoiCacheBean bean) {

		sender = widget;
		this.bean = bean;
	}
	
	@Override
	public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
		
		// Reads the response at requestIndex; facilityList is iterated directly, so it must be
		// non-null.
		NearbyFacilitySearchV2Response response = (NearbyFacilitySearchV2Response) senderTask.getResponseEntityArr()[requestIndex].getResponseBean();
		//过滤
		ArrayList<HotelNearbyFacilityInformationViewModel> foodList = new ArrayList<>();//餐饮
		ArrayList<HotelNearbyFacilityInformationViewModel> entertainmentList = new ArrayList<>();//娱乐
		ArrayList<HotelNearbyFacilityInformationViewModel> shopingList = new ArrayList<>();//购物
		ArrayList<HotelNearbyFacilityInformationViewModel> scenicList = new ArrayList<>();//景点
		ArrayList<HotelNearbyFacilityInformationViewModel> trafficList = new ArrayList<>();//交通
		if (bean.trafficList == null) {
			bean.trafficList = new ArrayList<>();
			bean.trafficList.clear();
		}
		for (int i = 0; i < response.facilityList.size(); i++) {
			HotelNearbyFacilityInformationModel hotelNearbyFacilityInformationModelTemp = response.facilityList.get(i);
			// Facilities that are null or have an empty name are skipped and reach no list.
			if (hotelNearbyFacilityInformationModelTemp == null || StringUtil.emptyOrNull(hotelNearbyFacilityInformationModelTemp.name)) {
				continue;
			}
			
			HotelNearbyFacilityInformationViewModel model = HotelNearbyFacilityInformationViewModel.changeHotelNearbyFacilityInformationModel(hotelNearbyFacilityInformationModelTemp);
			
			// Bits are tested in a fixed order and the first match wins: food on bit 0 or 11,
			// entertainment on bit 2 or 12, shopping on bit 1 or 13, scenic on bit 4 or 9, traffic
			// on bit 7 or 8. For example, flag 0x14 (bits 2 and 4) puts the facility in the
			// entertainment list only. A flag with none of these bits set drops the facility.
			if ((hotelNearbyFacilityInformationModelTemp.flag & 1) == 1 || (hotelNearbyFacilityInformationModelTemp.flag & (0x1 << 11)) == (0x1 << 11)) {
				foodList.add(model);
				continue;
			}
			
			if ((hotelNearbyFacilityInformationModelTemp.flag & (0x1 << 2)) == (0x1 << 2) || (hotelNearbyFacilityInformationModelTemp.flag & (0x1 << 12)) == (0x1 << 12)) {
				entertainmentList.add(model);
				continue;
			}
			
			if ((hotelNearbyFacilityInformationModelTemp.flag & 0x1 << 1) == (0x1 << 1) || (hotelNearbyFacilityInformationModelTemp.flag & (0x1 << 13)) == (0x1 << 13)) {
				shopingList.add(model);
				continue;
			}
			
			if ((hotelNearbyFacilityInformationModelTemp.flag & (0x1 << 4)) == (0x1 << 4) || (hotelNearbyFacilityInformationModelTemp.flag & (0x1 << 9)) == (0x1 << 9)) {
				scenicList.add(model);
				continue;
			}
			
			if ((hotelNearbyFacilityInformationModelTemp.flag & (0x1 << 7)) == (0x1 << 7) || (hotelNearbyFacilityInformationModelTemp.flag & (0x1 << 8)) == (0x1 << 8)) {
				trafficList.add(model);
				continue;
			}
		}
		
		// The bean receives new list objects, so references to its earlier lists keep their old
		// contents.
		bean.scenicList = scenicList;
		bean.restaurantList = foodList;
		bean.shoppingList = shopingList;
		bean.entertainmentList = entertainmentList;
		bean.trafficList = trafficList;

		// If this response has no sosoUrl, the bean keeps the one from an earlier response.
		if(null != response.optionInfoModel){
			if(!StringUtil.emptyOrNull(response.optionInfoModel.sosoUrl)){
				bean.sosoUrl = response.optionInfoModel.sosoUrl;
			}
		}
		return true;
	}
	
	@Override
	public boolean senderFail(SenderTask senderTask, int requestIndex) {
		return false;
	}
	
	final HotelMapPoiSender sender;
	final HotelMapPoiCacheBean bean;
}
