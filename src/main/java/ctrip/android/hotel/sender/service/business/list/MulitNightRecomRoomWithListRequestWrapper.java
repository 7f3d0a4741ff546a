/*
 * Builds a nearby-hotel list search request that also asks for room recommendations for one hotel,
 * and stores the recommendation response on the shared list cache bean. The constructor captures
 * the cache bean and hotel id. buildRequest reads city, dates, overseas flag, cached location and
 * filters from that bean, taking extra query filters from getSelectedFilterData. handle writes a
 * RecommendRoomListResponse back to the same bean on the UI thread, so the field changes only
 * after that posted runnable runs. Every method except the constructor first asks ASMUtils for a
 * handler under its own index and, when one exists, hands the call to it instead of running its
 * own body.
 */
package ctrip.android.hotel.sender.service.business.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.HotelListSearchV2Request;
import ctrip.android.hotel.contract.RecommendRoomListResponse;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.sender.hotel.HotelListMainSender;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class MulitNightRecomRoomWithListRequestWrapper implements IHotelLightServiceRequest
{
    /**
     * Supplies all search state read by buildRequest and receives the response in handle; when it
     * is null, buildRequest returns null and getSelectedFilterData returns an empty list.
     */
    private HotelListCacheBean cacheBean;
    private int hotelId;
    
    public MulitNightRecomRoomWithListRequestWrapper(HotelListCacheBean cacheBean, int hotelId) {
        this.cacheBean = cacheBean;
        this.hotelId = hotelId;
	}
    
    @Override
    public CtripBusinessBean buildRequest() {
        // A non-null handler for index 1 takes over and its result is returned as the request; the
        // code below runs only when none is registered.
        if (ASMUtils.getInterface("f715df2772362c04d1c9cda48e20fd1d", 1) != null)
            return (CtripBusinessBean)ASMUtils.getInterface("f715df2772362c04d1c9cda48e20fd1d", 1).accessFunc(1, new Object[0], this);
    
    	// Without a cache bean there is no city, date or filter state to send, so no request is
    	// built.
    	if(this.cacheBean == null) {
			return null;
		}
        HotelListSearchV2Request listRequest = createSearchRequest();
		
		// A missing city model sends city id 0 instead of failing.
		int cityId = cacheBean.cityModel != null ? cacheBean.cityModel.cityID : 0;
		String checkInDate = cacheBean.checkInDate;
        String checkOutDate = cacheBean.checkOutDate;
        int hotelId = this.hotelId;
        // Defaults to domestic and switches to OVERSEA only when the cache bean reports an
        // overseas hotel; the same value later sets hotelRoomRecommend.isOversea.
        CTCountryType countryType = CTCountryType.Domestic;
        if(cacheBean.isOverseasHotel()){
            countryType = CTCountryType.OVERSEA;
        }
        double cachedLatitude = CTLocationUtil.getCachedLatitude();
		double cachedLongitude = CTLocationUtil.getCachedLongitude();
		// A cached coordinate equal to -180.0 is sent as an empty string; any other value is sent
		// as its decimal text, for example 31.2 becomes "31.2".
		String latitude = cachedLatitude != -180.0 ? String.valueOf(cachedLatitude) : "";
		String longitude = cachedLongitude != -180.0 ? String.valueOf(cachedLongitude) : "";
        //  构建星级筛选器
        List<HotelCommonFilterData> priceStarFilterDataList = FilterUtils.getPriceStarFilterData(cacheBean.hotelCommonFilterRoot);
         
        // The price and star filters from the filter root go into the builder, and the returned
        // request is the one that is filled in and sent.
        listRequest = HotelListMainSender.buildNearByHotelRequest(cityId,checkInDate,checkOutDate,0,countryType,cacheBean.isTodayBeforeDawn, latitude, 
        longitude,0,priceStarFilterDataList,null,false);
        //commroot中有效的过滤器
        ArrayList<HotelCommonFilterData> filterList = getSelectedFilterData();
        // The selected leaf-node filters are appended after whatever the builder already placed in
        // queryFilter, with no check for entries already present.
        if(filterList != null && filterList.size() > 0){
            listRequest.queryFilter.addAll(filterList);
        }
        // These fields target the recommendation at this.hotelId with scene 1 alongside a page
        // size of 0.
        listRequest.sortingInfo.pageSize = 0;
        listRequest.controlBitMapAddInfo = 3;
        listRequest.hotelRoomRecommend.hotelID = hotelId;
        listRequest.hotelRoomRecommend.isOversea = (countryType == CTCountryType.OVERSEA);
        listRequest.hotelRoomRecommend.scene = 1;

        // OR keeps all existing bits and sets bit 17 (value 131072); for example a bitmap of 5
        // becomes 131077.
        if(HotelUtils.isNewAdultChild(cacheBean.isOverseasHotel())){
            listRequest.controlBitMap = listRequest.controlBitMap | (1<<17);
        }
        // The service code set here determines which service the request is sent to.
        listRequest.setRealServiceCode("17103101");
        return listRequest;
    }
    private HotelListSearchV2Request createSearchRequest(){
        if (ASMUtils.getInterface("f715df2772362c04d1c9cda48e20fd1d", 2) != null)
            return (HotelListSearchV2Request)ASMUtils.getInterface("f715df2772362c04d1c9cda48e20fd1d", 2).accessFunc(2, new Object[0], this);
    
    	return new HotelListSearchV2Request();
    }

    @Override
    public void handle(CtripBusinessBean bean) {
        if (ASMUtils.getInterface("f715df2772362c04d1c9cda48e20fd1d", 3) != null)
            ASMUtils.getInterface("f715df2772362c04d1c9cda48e20fd1d", 3).accessFunc(3, new Object[]{bean}, this);
        else{
            // A null bean or any other response type is ignored, leaving the cached response
            // unchanged.
            if (bean != null && (bean instanceof RecommendRoomListResponse)) {
                final RecommendRoomListResponse response =(RecommendRoomListResponse) bean;
                // The field write is posted to the UI thread, so code reading
                // mulitNightrecommendRoomListResponse on that thread does not see a value that is
                // half-set.
                ThreadUtils.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                    if (ASMUtils.getInterface("7518f899aad695a3212ea5285a26e0e6", 1) != null)
                    ASMUtils.getInterface("7518f899aad695a3212ea5285a26e0e6", 1).accessFunc(1, new Object[0], this);
                   else
                    cacheBean.mulitNightrecommendRoomListResponse = response;
                   } 
               });
            }
        }
    }

    /**
     * Collects the data of every selected leaf node in the common filter root, in node order. Each
     * early exit returns an empty list rather than null, and nodes whose item, operation or data
     * is null are skipped.
     */
    private ArrayList<HotelCommonFilterData> getSelectedFilterData(){
        if (ASMUtils.getInterface("f715df2772362c04d1c9cda48e20fd1d", 5) != null)
            return (ArrayList<HotelCommonFilterData>)ASMUtils.getInterface("f715df2772362c04d1c9cda48e20fd1d", 5).accessFunc(5, new Object[0], this);
        
        ArrayList<HotelCommonFilterData> selectedFilterData= new ArrayList<>();
        if(cacheBean == null){
            return  selectedFilterData;
        }
        HotelCommonAdvancedFilterRoot hotelCommonFilterRoot = cacheBean.hotelCommonFilterRoot;
        if(hotelCommonFilterRoot == null){
            return  selectedFilterData;
        }
        List<FilterNode> selectedNode= hotelCommonFilterRoot.getSelectedLeafNodes();
        if(selectedNode == null || selectedNode.size()<=0){
            return  selectedFilterData;
        }
        HotelCommonFilterItem commonFilterViewModel;
        for(FilterNode filterNode : selectedNode){
            commonFilterViewModel = filterNode.getFilterViewModelRealData();
            if(commonFilterViewModel  == null 
                    || commonFilterViewModel.operation == null
                    || commonFilterViewModel.data == null){
                continue;
            }
            selectedFilterData.add(commonFilterViewModel.data);
        }
        return selectedFilterData;
    }
    @Override
    public void handleFail(CtripBusinessBean bean) {
        if (ASMUtils.getInterface("f715df2772362c04d1c9cda48e20fd1d", 4) != null)
            ASMUtils.getInterface("f715df2772362c04d1c9cda48e20fd1d", 4).accessFunc(4, new Object[]{bean}, this);
        
    }
    
}
