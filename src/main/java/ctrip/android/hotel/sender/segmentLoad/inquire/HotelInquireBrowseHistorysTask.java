/*
 * Loads the user's hotel browse history and refreshes it with current hotel data. buildRequest
 * reads history records from the local database, turns each into a BrowseSingleViewModel kept in
 * mLocalBrowseHistoryModels and, when any exist, sends a hotel-ID list search for them.
 * onSenderSuccess then matches the returned hotels back to those local entries and collects them
 * for getHotelBrowseHistorys. The matching needs buildRequest to have run first on the same task,
 * since it fills the local list.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.HotelListSearchV2Response;
import ctrip.android.hotel.model.model.HotelIdSearchSettingModel;
import ctrip.android.hotel.model.model.HotelInformationModel;
import ctrip.android.hotel.model.model.HotelListSearchSettingModel;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.HotelRecordViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.BrowseSingleViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 酒店浏览历史task
 */
public class HotelInquireBrowseHistorysTask extends HotelSenderTask {

	/**
	 * Results for callers: the local history entries that came back in the last successful
	 * response, each carrying a fresh hotel view model.
	 */
	private ArrayList<BrowseSingleViewModel> mBrowseSingleViewModels=new ArrayList<BrowseSingleViewModel>();
	private ArrayList<BrowseSingleViewModel> mLocalBrowseHistoryModels =new ArrayList<BrowseSingleViewModel>();
	
	@Override
	public CtripBusinessBean buildRequest() {
		HotelListSearchV2Request request=new HotelListSearchV2Request();
		// With no local history, the plain request built above is returned unchanged; otherwise it
		// is dropped in favour of the ID search request.
		mLocalBrowseHistoryModels= getBrowseHistoryMapFromDBV3();
		if(!mLocalBrowseHistoryModels.isEmpty())
			return getBrowseHistoryReqFromDB();
		return request;
	}

	@Override
	public CtripBusinessBean getLastRequest() {
		return null;
	}

	@Override
	public void reset() {

	}
	
	@Override
	public void onSenderSuccess(CtripBusinessBean request,
			CtripBusinessBean response) {
		CommonUtil.showToast("browse history sender success");
		super.onSenderSuccess(request, response);
		if(response!=null && response instanceof HotelListSearchV2Response) {
			HotelListSearchV2Response responseResult=(HotelListSearchV2Response)response;
			
			mBrowseSingleViewModels.clear();
			// Indexing local entries by their hotelID string lets each returned hotel be found
			// directly. When an ID appears twice, only the last entry is kept.
			HashMap<String,BrowseSingleViewModel> mLocalBrowseHistoryMap=new HashMap<String, BrowseSingleViewModel>();
			for(BrowseSingleViewModel browseSingleViewModel:mLocalBrowseHistoryModels){
				mLocalBrowseHistoryMap.put(browseSingleViewModel.hotelID, browseSingleViewModel);
			}
			
			if(responseResult.hotelInfoList!=null&&responseResult.hotelInfoList.size()>0) {
				// Output follows the response order, not the local order: local IDs "101" and
				// "202" with hotels returned as 202 then 101 give [202, 101]. Returned hotels
				// missing from local history are skipped, and local entries not returned are left
				// out.
				for(HotelInformationModel hotelInformationModel : responseResult.hotelInfoList){
					if(hotelInformationModel!=null){
						// The int hotel ID is turned into a string so it matches the string keys
						// taken from the database records.
						String hotelId=""+hotelInformationModel.hotelBasicInfoModel.hotelID;
						if(mLocalBrowseHistoryMap.get(hotelId)!=null){
							BrowseSingleViewModel browseSingleViewModel=mLocalBrowseHistoryMap.get(hotelId);
							browseSingleViewModel.hotelInfoViewModel = WiseHotelInfoViewModel.transResponseModelToViewModel(hotelInformationModel);
							mBrowseSingleViewModels.add(browseSingleViewModel);
						}
					}
				}
			} 
		}
	}
	public  ArrayList<BrowseSingleViewModel> getHotelBrowseHistorys() {
		return mBrowseSingleViewModels;
	}
	
	private HotelListSearchV2Request getBrowseHistoryReqFromDB() {
		HotelListSearchV2Request request=new HotelListSearchV2Request();

		ArrayList<HotelIdSearchSettingModel> mSearchHotelIdList=new ArrayList<HotelIdSearchSettingModel>();
		
		// Each local entry becomes one ID search setting: its string hotel and city IDs go through
		// StringUtil.toInt, and its data type is copied as is.
		for(BrowseSingleViewModel model : mLocalBrowseHistoryModels){
			HotelIdSearchSettingModel hotelIdSearchSettingModel=new HotelIdSearchSettingModel();
			hotelIdSearchSettingModel.hotelId=StringUtil.toInt(model.hotelID);
			hotelIdSearchSettingModel.hotelDataType=model.hotelDataType;
			hotelIdSearchSettingModel.cityID=StringUtil.toInt(model.cityId);
			mSearchHotelIdList.add(hotelIdSearchSettingModel);
		}
		HotelListSearchSettingModel hotelListSearchSettingModel=new HotelListSearchSettingModel();
		hotelListSearchSettingModel.searchHotelIdList=mSearchHotelIdList;
		// The control bitmap and module source are fixed values. The stay runs from DateUtil's
		// current date to that date stepped by 1.
		hotelListSearchSettingModel.queryControlBitMap=1;
		hotelListSearchSettingModel.moduleSourceType=2;
		request.hotelListSearchSetting=hotelListSearchSettingModel;
		request.searchSetting.checkInDate=DateUtil.getCurrentDate();
		request.searchSetting.checkOutDate=DateUtil.getDateByStep(DateUtil.getCurrentDate(), 1);
		request.setRealServiceCode("17100301");
		return request;
	}
	
	private ArrayList<BrowseSingleViewModel> getBrowseHistoryMapFromDBV3() {
		
		// Records are read with argument 1. A null or empty result yields an empty list, and null
		// records are skipped.
		ArrayList<HotelRecordViewModel> hotelRecordViewModels=HotelDBUtils.getMyHotelHistoryListV2(1);
		ArrayList<BrowseSingleViewModel> browseSingleViewModels=new ArrayList<BrowseSingleViewModel>();
		
		if(hotelRecordViewModels!=null&&hotelRecordViewModels.size()>0){
			for(HotelRecordViewModel hotelRecordViewModel : hotelRecordViewModels){
				if(hotelRecordViewModel!=null){
					BrowseSingleViewModel browseSingleViewModel=changeRecordToBrowseModel(hotelRecordViewModel);
					browseSingleViewModels.add(browseSingleViewModel);
				}
			}
		}
		return browseSingleViewModels;
	}
	
	private BrowseSingleViewModel changeRecordToBrowseModel(HotelRecordViewModel hotelRecordViewModel) {
		// Only identifying and type fields are copied; hotelInfoViewModel stays unset until a
		// matching hotel in the response fills it.
		BrowseSingleViewModel browseSingleViewModel=new BrowseSingleViewModel();
		browseSingleViewModel.hotelID=hotelRecordViewModel.hotelID;
		browseSingleViewModel.hotelName=hotelRecordViewModel.hotelName;
		browseSingleViewModel.cityId=hotelRecordViewModel.cityID;
		browseSingleViewModel.hotelAdditionType=hotelRecordViewModel.hotelAdditionType;
		browseSingleViewModel.hotelDataType=hotelRecordViewModel.hotelDataType;
		browseSingleViewModel.countryEnum=hotelRecordViewModel.countryEnum;
		return browseSingleViewModel;
	}
}
