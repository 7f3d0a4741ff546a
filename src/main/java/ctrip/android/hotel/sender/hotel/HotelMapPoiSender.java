package ctrip.android.hotel.sender.hotel;

import android.net.Uri;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.contract.NearbyFacilitySearchV2Request;
import ctrip.android.hotel.model.basicModel.BasicFilterSettingModel;
import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.android.hotel.model.model.HotelSearchSettingModel;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.foundation.util.CtripTime;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 周边设施及酒店列表
 * 
 */

public class HotelMapPoiSender extends Sender {
	
	/**
	 * Created on the first getInstance call and reused for every later call.
	 */
	private static HotelMapPoiSender instance;

	public static HotelMapPoiSender getInstance() {
		if (instance == null) {
			instance = new HotelMapPoiSender();
		}
		return instance;
	}
	
	/**
	 * 周边设施检索
	 */
	public SenderResultModel sendAroundNearHotelbySearch(final HotelMapPoiCacheBean bean, final String latitude, final String longitude){
		// The $1 check runs first. The request is built and sent only if both coordinates are
		// non-empty.
		SenderResultModel resultModel = this.checkValueAndGetSenderResul(new HotelMapPoiSender$1(this, longitude, latitude), "sendAroundNearHotelbySearch");
		
		if (resultModel.isCanSender()) {
			NearbyFacilitySearchV2Request request = new NearbyFacilitySearchV2Request();
			request.latitude = (latitude);
			request.longitude = (longitude);
			request.cityID = (bean.cityId);
			request.hotelID = (bean.hotelId);
			request.hotelDataType = bean.hotelDataType;
			// Only the order-detail map sets moduleSourceType. Other page types leave the
			// request's own value.
			if(HotelMapPoiCacheBean.HotelPageType.OrderDetailMap == bean.hotelPageType){
				request.moduleSourceType = 2;
			}
			// Data types 1 and 3 send the same flag. Type 2 sends its own flag, and any other type
			// leaves flag unset.
			if (bean.hotelDataType == 1 || bean.hotelDataType == 3) {
				request.flag = 151;
			} else if (bean.hotelDataType == 2) {
				request.flag = 15104;
			}
			
			BusinessRequestEntity jSONData = BusinessRequestEntity.getInstance();
			jSONData.setRequestBean(request);
			
			// On success $2 sorts the facilities into the bean's category lists.
			senderService(resultModel, new HotelMapPoiSender$2(this, bean), new BusinessRequestEntity[]{jSONData});
		}
		
		return resultModel;
	}
	
	/**
	 * 从URL参数中解析酒店名称、经纬度、地址等信息
	 */
	public SenderResultModel sendGetHotelDetailMapFromUrl(final HotelMapPoiCacheBean bean,Uri uri) {
		// Any missing key becomes an empty string, except c8, which falls back to "-1".
		HashMap<String, String> localHashMap = CtripURLUtil.getValueMap(uri);
		String ps_name = localHashMap.get("c1") != null ? localHashMap .get("c1") : "";
		String ps_lat = localHashMap.get("c2") != null ? localHashMap.get("c2") : "";
		String ps_lng = localHashMap.get("c3") != null ? localHashMap.get("c3") : "";
		String ws_address = localHashMap.get("c4") != null ? localHashMap.get("c4") : "";
		String w_id = localHashMap.get("c5") != null ? localHashMap.get("c5") : "";
		String ws_cityId = localHashMap.get("c7") != null ? localHashMap.get("c7") : "";
		String d_type = localHashMap.get("c8") != null ? localHashMap.get("c8") : "-1";//POI的类别

		bean.hotelName = ps_name;
		bean.latitude = ps_lat;
		bean.longitude = ps_lng;
		bean.hotelAddress = ws_address;
		bean.hotelId = StringUtil.toInt(w_id);
		bean.cityId = StringUtil.toInt(ws_cityId);
		bean.poiType = StringUtil.toInt(d_type);
        
        // After these two checks hotelDataType is always 1 or 2. Type 3 and any unknown or missing
        // c6 value both become 1.
        int hotelType = StringUtil.toInt(localHashMap.get("c6"));//C6类型
        if(hotelType == 3){//类型3按1处理
        	hotelType = 1;
        }
        if (hotelType != 1 && hotelType != 2){
        	hotelType = 1;
        }
        
        bean.hotelDataType = hotelType;
        // The $3 check always passes and no request is sent. The bean is already filled when the
        // result is returned.
        SenderResultModel resultModel = this.checkValueAndGetSenderResul(new HotelMapPoiSender$3(this), "sendGetHotelDetailMapFromUrl");
        resultModel.setUnSync(false);
        return resultModel;
	}
	
	/**
	 * 附近酒店检索
	 */
	public SenderResultModel sendAroundNearHotelsbySearch(final HotelMapPoiCacheBean bean, final String latitude, final String longitude){
		// The $4 check needs non-empty coordinates before the hotel list request is built.
		SenderResultModel resultModel = this.checkValueAndGetSenderResul(new HotelMapPoiSender$4(this, longitude, latitude), "sendAroundNearHotelbySearch");
		
		if (resultModel.isCanSender()) {
			HotelListSearchV2Request request = new HotelListSearchV2Request();

			HotelSearchSettingModel hotelSearchSettingModel = new HotelSearchSettingModel();
			// Stay is today to tomorrow. Check-in is formatted before the calendar is shifted by
			// one day on Calendar.DATE (field 5). For example, check-in on the 10th gives
			// check-out on the 11th.
			Calendar currentCalendar = CtripTime.getCurrentCalendar();
			hotelSearchSettingModel.checkInDate = (DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6));
			currentCalendar = DateUtil.calculateCalendar(currentCalendar, 5, 1);
			hotelSearchSettingModel.checkOutDate = (DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6));
			hotelSearchSettingModel.cityID = bean.cityId;
			hotelSearchSettingModel.districtID = 0;
			request.searchSettingModel = hotelSearchSettingModel;
			
			HotelQuerySettingModel hotelQuerySettingModel = new HotelQuerySettingModel();
			hotelQuerySettingModel.queryType = (2);
			hotelQuerySettingModel.itemType = (9);
			// Value is "latitude|longitude|50", for example "31.2|121.4|50".
			hotelQuerySettingModel.itemValue = (String.format("%s|%s|%s", latitude, longitude, String .valueOf(50)));
			request.hotelQuerySettingList .add(hotelQuerySettingModel);
			// Location info is added after the coordinate query in the same list.
			HotelListMainSender.setCurrentLocationInfo(request.hotelQuerySettingList);
			
			request.controlBitMap = 3;
			
			BasicFilterSettingModel basicFilterSettingModel = new BasicFilterSettingModel();
			basicFilterSettingModel.pageIndex = 1;
			// One page of up to 50 hotels, ascending by orderBy 4.
			basicFilterSettingModel.pageSize = 50;
			basicFilterSettingModel.orderBy = 4;
			basicFilterSettingModel.direction = BasicDirectionTypeEnum.ASC;
			
			request.sortingInfoModel = basicFilterSettingModel;
			
			// Mirrors the flag rule in the facility search. Types 1 and 3 map to 1, type 2 maps to
			// 2, and anything else stays 0.
			request.subBusinessType = 0;
			if (bean.hotelDataType == 1 || bean.hotelDataType == 3){
				request.subBusinessType = 1;
			} else if (bean.hotelDataType == 2){
				request.subBusinessType = 2;
			}
			
			// The current hotel's ID is passed as hiddenHotelID. $5 also drops that hotel from the
			// results.
			request.hiddenHotelID = String.valueOf(bean.hotelId);
			request.vendorMemberInfoList = (HotelUtil.getVendorMemberInfoList(null));
			request.clientEnvironmentInfo = (HotelUtil.getDeviceInfo());
			
			BusinessRequestEntity jSONData = BusinessRequestEntity.getInstance();
			jSONData.setRequestBean(request);
			
			senderService(resultModel, new HotelMapPoiSender$5(this, bean), new BusinessRequestEntity[]{jSONData});
		}
		
		return resultModel;
	}
	
}
