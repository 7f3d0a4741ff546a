/*
 * Builds two map searches for a hotel, one for nearby facilities and one for nearby hotels, and
 * fills a HotelMapPoiCacheBean from URL parameters. Each send method first runs a check object
 * through checkValueAndGetSenderResul. Only if the result allows sending does it build one
 * request, wrap it in a BusinessRequestEntity and pass it to senderService together with a
 * callback. That callback writes the response into the same bean the caller passed in, so the bean
 * is the state the method and its callback share. The result model is returned in every case. The
 * URL method fills the bean directly and sends nothing.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import android.net.Uri;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.contract.NearbyFacilitySearchV2Request;
import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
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
import ctrip.android.hotel.contract.NearbyFacilitySearchV2Response;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import java.util.ArrayList;
import ctrip.android.hotel.contract.HotelListSearchV2Response;
import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;

/**
 * 周边设施及酒店列表
 * 
 */

public class HotelMapPoiSender extends Sender {
	
	/**
	 * The shared sender, created by getInstance on its first call.
	 */
	private static HotelMapPoiSender instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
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
		// The AroundNearHotelbySearchCheck check runs first. The request is built and sent only if both coordinates are
		// non-empty.
		SenderResultModel resultModel = this.checkValueAndGetSenderResul(new AroundNearHotelbySearchCheck(this, longitude, latitude), "sendAroundNearHotelbySearch");
		
		// When the check fails, no request is built and the result model is returned as the check
		// left it.
		if (resultModel.isCanSender()) {
			NearbyFacilitySearchV2Request request = new NearbyFacilitySearchV2Request();
			// The coordinates are passed on as the caller's strings, without parsing.
			request.latitude = (latitude);
			request.longitude = (longitude);
			request.cityID = (bean.cityId);
			request.hotelID = (bean.hotelId);
			request.hotelDataType = bean.hotelDataType;
			// Only the order-detail map page sets moduleSourceType 2; every other page leaves the
			// request's default.
			if(HotelMapPoiCacheBean.HotelPageType.OrderDetailMap == bean.hotelPageType){
				request.moduleSourceType = 2;
			}
			// hotelDataType 1 or 3 gives flag 151, and 2 gives 15104; any other type leaves flag
			// at the request's default.
			if (bean.hotelDataType == 1 || bean.hotelDataType == 3) {
				request.flag = 151;
			} else if (bean.hotelDataType == 2) {
				request.flag = 15104;
			}
			
			// The entity goes into a one-element array, so the callback's requestIndex refers to
			// this request.
			BusinessRequestEntity jSONData = BusinessRequestEntity.getInstance();
			jSONData.setRequestBean(request);
			
			// On success AroundNearHotelbySearchCallBack sorts the facilities into the bean's category lists.
			senderService(resultModel, new AroundNearHotelbySearchCallBack(this, bean), new BusinessRequestEntity[]{jSONData});
		}
		
		return resultModel;
	}
	
	/**
	 * 从URL参数中解析酒店名称、经纬度、地址等信息
	 */
	public SenderResultModel sendGetHotelDetailMapFromUrl(final HotelMapPoiCacheBean bean,Uri uri) {
		// Reads query values keyed c1 to c8 from the URI. A missing key becomes an empty string,
		// except c8, which defaults to "-1". For example, a URI carrying only c1 and c2 leaves
		// longitude, address, hotel id and city id as empty strings.
		HashMap<String, String> valueMap = CtripURLUtil.getValueMap(uri);
		String ps_name = valueMap.get("c1") != null ? valueMap .get("c1") : "";
		String ps_lat = valueMap.get("c2") != null ? valueMap.get("c2") : "";
		String ps_lng = valueMap.get("c3") != null ? valueMap.get("c3") : "";
		String ws_address = valueMap.get("c4") != null ? valueMap.get("c4") : "";
		String w_id = valueMap.get("c5") != null ? valueMap.get("c5") : "";
		String ws_cityId = valueMap.get("c7") != null ? valueMap.get("c7") : "";
		String d_type = valueMap.get("c8") != null ? valueMap.get("c8") : "-1";//POI的类别

		bean.hotelName = ps_name;
		bean.latitude = ps_lat;
		bean.longitude = ps_lng;
		bean.hotelAddress = ws_address;
		bean.hotelId = StringUtil.toInt(w_id);
		bean.cityId = StringUtil.toInt(ws_cityId);
		bean.poiType = StringUtil.toInt(d_type);
        
        // c6 is read without the empty-string default that the other keys get.
        int hotelType = StringUtil.toInt(valueMap.get("c6"));//C6类型
        // Together these two checks leave only 1 or 2: 3 becomes 1, 2 stays 2, and any other
        // value, such as 0 or 7, also becomes 1.
        if(hotelType == 3){//类型3按1处理
        	hotelType = 1;
        }
        if (hotelType != 1 && hotelType != 2){
        	hotelType = 1;
        }
        
        // From this method, hotelDataType is therefore always 1 or 2.
        bean.hotelDataType = hotelType;
        // The GetHotelDetailMapFromUrlCheck check always passes and no request is sent. The bean is already filled when the
        // result is returned.
        SenderResultModel resultModel = this.checkValueAndGetSenderResul(new GetHotelDetailMapFromUrlCheck(this), "sendGetHotelDetailMapFromUrl");
        resultModel.setUnSync(false);
        return resultModel;
	}
	
	/**
	 * 附近酒店检索
	 */
	public SenderResultModel sendAroundNearHotelsbySearch(final HotelMapPoiCacheBean bean, final String latitude, final String longitude){
		// The AroundNearHotelsbySearchCheck check needs non-empty coordinates before the hotel list request is built.
		SenderResultModel resultModel = this.checkValueAndGetSenderResul(new AroundNearHotelsbySearchCheck(this, longitude, latitude), "sendAroundNearHotelbySearch");
		
		// When the check fails, no request is built and the result model is returned unchanged.
		if (resultModel.isCanSender()) {
			HotelListSearchV2Request request = new HotelListSearchV2Request();

			HotelSearchSetting hotelSearchSettingModel = new HotelSearchSetting();
			// Check-in is today and check-out is tomorrow, both taken from CtripTime's current
			// calendar and formatted with date format 6. The variable is reassigned to the
			// calculated next day, which is used only for check-out.
			Calendar currentCalendar = CtripTime.getCurrentCalendar();
			hotelSearchSettingModel.checkInDate = (DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6));
			currentCalendar = DateUtil.calculateCalendar(currentCalendar, Calendar.DATE, 1);
			hotelSearchSettingModel.checkOutDate = (DateUtil.getCalendarStrBySimpleDateFormat(currentCalendar, 6));
			hotelSearchSettingModel.cityID = bean.cityId;
			// Only the city is set; districtID 0 is sent alongside it.
			hotelSearchSettingModel.districtID = 0;
			request.searchSetting = hotelSearchSettingModel;
			
			HotelQuerySettingModel hotelQuerySettingModel = new HotelQuerySettingModel();
			// itemValue is "latitude|longitude|50", with latitude first. For example, 31.23 and
			// 121.47 become "31.23|121.47|50".
			hotelQuerySettingModel.queryType = (2);
			hotelQuerySettingModel.itemType = (9);
			hotelQuerySettingModel.itemValue = (String.format("%s|%s|%s", latitude, longitude, String .valueOf(50)));
			request.hotelQuerySettingList .add(hotelQuerySettingModel);
			// The cached device location goes along as the my-position filter, when there is one.
			FilterNode myPositionNode = FilterUtils.createMyPositionFilterNode();
			if (myPositionNode != null) {
				request.queryFilter.add(((FilterViewModelData) myPositionNode.getData()).realData.data);
			}
			
			request.controlBitMap = 3;
			
			BasicFilterSetting basicFilterSettingModel = new BasicFilterSetting();
			// Only page 1 with a page size of 50 is requested, so at most 50 hotels reach the
			// callback before its filtering. Results are sorted ascending on order key 4.
			basicFilterSettingModel.pageIndex = 1;
			basicFilterSettingModel.pageSize = 50;
			basicFilterSettingModel.orderBy = 4;
			basicFilterSettingModel.direction = BasicDirectionTypeEnum.ASC;
			
			request.sortingInfo = basicFilterSettingModel;
			
			// subBusinessType starts at 0; hotelDataType 1 or 3 maps to 1, and 2 maps to 2, while
			// any other type keeps 0.
			request.subBusinessType = 0;
			if (bean.hotelDataType == 1 || bean.hotelDataType == 3){
				request.subBusinessType = 1;
			} else if (bean.hotelDataType == 2){
				request.subBusinessType = 2;
			}
			
			// The current hotel's ID is passed as hiddenHotelID. AroundNearHotelsbySearchCallBack also drops that hotel from the
			// results.
			request.hiddenHotelID = String.valueOf(bean.hotelId);
			request.clientEnvironmentInfo = (HotelOrderBusinessSender.getClientDetailInfo());
			
			BusinessRequestEntity jSONData = BusinessRequestEntity.getInstance();
			jSONData.setRequestBean(request);
			
			// AroundNearHotelsbySearchCallBack handles the response by clearing and refilling
			// bean.hotelList.
			senderService(resultModel, new AroundNearHotelsbySearchCallBack(this, bean), new BusinessRequestEntity[]{jSONData});
		}
		
		return resultModel;
	}
	

	/**
	 * 周边设施检索参数校验：经纬度不能为空
	 * 
	 */

	static class AroundNearHotelbySearchCheck implements Sender.CheckValueInterface {
		/**
		 * Takes longitude before latitude; sendAroundNearHotelbySearch passes the arguments in
		 * this order.
		 */
		AroundNearHotelbySearchCheck( HotelMapPoiSender widget,final String longitude,final String latitude) {

			sender = widget;
			this.longitude = longitude;
			this.latitude = latitude;
		}
	
		/**
		 * Checks longitude first and returns at the first failure. When both coordinates are
		 * empty, detailMsg gets only the longitude message, and the value argument is never
		 * consulted.
		 */
		@Override
		public boolean checkValue(String value, StringBuilder detailMsg) {
			if(StringUtil.emptyOrNull(longitude)){
				detailMsg.append("longitude can't be empty Or Null");
				return false;
			}
			if(StringUtil.emptyOrNull(latitude)){
				detailMsg.append("latitude can't be empty Or Null");
				return false;
			}
			return true;
		}
		final HotelMapPoiSender sender;
		final String longitude;
		final String latitude;
	}

	/**
	 * 周边设施检索结果处理
	 * 
	 */

	static class AroundNearHotelbySearchCallBack extends SenderCallBack {
		/**
		 * Holds the bean that senderSuccess writes into; this is the same bean the send method was
		 * given.
		 */
		AroundNearHotelbySearchCallBack( HotelMapPoiSender widget,final HotelMapPoiCacheBean bean) {

			sender = widget;
			this.bean = bean;
		}
	
		@Override
		public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
		
			// The response is read at requestIndex, and facilityList is iterated directly, so it
			// must be non-null.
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
				HotelNearbyFacilityInformation hotelNearbyFacilityInformationModelTemp = response.facilityList.get(i);
				// Facilities that are null or have an empty name are skipped and reach no list.
				if (hotelNearbyFacilityInformationModelTemp == null || StringUtil.emptyOrNull(hotelNearbyFacilityInformationModelTemp.name)) {
					continue;
				}
			
				HotelNearbyFacilityInformationViewModel model = HotelNearbyFacilityInformationViewModel.changeHotelNearbyFacilityInformationModel(hotelNearbyFacilityInformationModelTemp);
			
				// The first matching pair of bits decides the list, in the order food,
				// entertainment, shopping, scenic, traffic. For example, flag 0x802 (bits 1 and
				// 11) lands in the food list only, even though bit 1 also marks shopping.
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
		
			// The bean receives new list objects, so references to its earlier lists are not
			// changed.
			bean.scenicList = scenicList;
			bean.restaurantList = foodList;
			bean.shoppingList = shopingList;
			bean.entertainmentList = entertainmentList;
			bean.trafficList = trafficList;

			// The bean's sosoUrl is overwritten only when this response carries a non-empty value;
			// otherwise the earlier one is kept.
			if(null != response.optionInfo){
				if(!StringUtil.emptyOrNull(response.optionInfo.sosoUrl)){
					bean.sosoUrl = response.optionInfo.sosoUrl;
				}
			}
			return true;
		}
	
		/**
		 * On failure it returns false and writes nothing to the bean.
		 */
		@Override
		public boolean senderFail(SenderTask senderTask, int requestIndex) {
			return false;
		}
	
		final HotelMapPoiSender sender;
		final HotelMapPoiCacheBean bean;
	}

	/**
	 * 解析URL参数时不做校验
	 * 
	 */

	static class GetHotelDetailMapFromUrlCheck implements Sender.CheckValueInterface {
		GetHotelDetailMapFromUrlCheck( HotelMapPoiSender widget) {

			sender = widget;
		}
	
		@Override
		public boolean checkValue(String value, StringBuilder detailMsg) {
			return true;
		}
		final HotelMapPoiSender sender;
	}

	/**
	 * 周边酒店检索参数校验：经纬度不能为空
	 * 
	 */

	static class AroundNearHotelsbySearchCheck implements Sender.CheckValueInterface {
		/**
		 * Takes longitude before latitude; sendAroundNearHotelsbySearch passes the arguments in
		 * this order.
		 */
		AroundNearHotelsbySearchCheck( HotelMapPoiSender widget,final String longitude,final String latitude) {

			sender = widget;
			this.longitude = longitude;
			this.latitude = latitude;
		}
	
		@Override
		public boolean checkValue(String value, StringBuilder detailMsg) {
			// Same rule as AroundNearHotelbySearchCheck: longitude first, one message at most, value unused.
			if(StringUtil.emptyOrNull(longitude)){
				detailMsg.append("longitude can't be empty Or Null");
				return false;
			}
			if(StringUtil.emptyOrNull(latitude)){
				detailMsg.append("latitude can't be empty Or Null");
				return false;
			}
			return true;
		}
		final HotelMapPoiSender sender;
		final String longitude;
		final String latitude;
	}

	/**
	 * 周边酒店检索结果处理
	 * 
	 */

	static class AroundNearHotelsbySearchCallBack extends SenderCallBack {
		/**
		 * Holds the bean whose hotelList senderSuccess clears and refills.
		 */
		AroundNearHotelsbySearchCallBack( HotelMapPoiSender widget,final HotelMapPoiCacheBean bean) {

			sender = widget;
			this.bean = bean;
		}
	
		@Override
		public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
			HotelListSearchV2Request request = (HotelListSearchV2Request) senderTask.getRequestEntityArr()[requestIndex].getRequestBean();
			// The response is not read from the task's response entity. It comes from a new
			// SenderResultModel that carries the task's token and is converted with toJavaBean.
			SenderResultModel answer = new SenderResultModel();
			answer.setToken(senderTask.getToken());
			HotelListSearchV2Response response = answer.toJavaBean(HotelListSearchV2Response.class);
			ArrayList<WiseHotelInfoViewModel> tempList = new ArrayList<>();
			ArrayList<WiseHotelInfoViewModel> list = WiseHotelInfoViewModel.transResponseModelToViewModelList(response.hotelInfoList,false,"",0);
	
			for (int i = 0; i < list.size(); i++) {
				final WiseHotelInfoViewModel wiseHotelInfoViewModel = list.get(i);
				// A hotel is kept only if it is non-null, is not the bean's own hotel, and its
				// hotelPriceType is not 5. For example, with bean.hotelId 1001, a result with
				// hotelID 1001 is dropped.
				if (wiseHotelInfoViewModel != null
						&& (bean.hotelId != wiseHotelInfoViewModel.hotelBasicInfo.hotelID)
						&& wiseHotelInfoViewModel.hotelBasicInfo.hotelPriceType != 5) {
					tempList.add(wiseHotelInfoViewModel);
				}
			}
		
			// The existing list object is reused, so holders of bean.hotelList see the new
			// contents after clear and addAll.
			if(null == bean.hotelList){
				bean.hotelList = new ArrayList<>();
			}
			bean.hotelList.clear();
			bean.hotelList.
			addAll(NearbyFacilityUtil.processHotelList(tempList));
			return true;
		}
	
		/**
		 * On failure it returns false and leaves bean.hotelList unchanged.
		 */
		@Override
		public boolean senderFail(SenderTask senderTask, int requestIndex) {
			return false;
		}
	
		final HotelMapPoiSender sender;
		final HotelMapPoiCacheBean bean;
	}
}
