/*
 * Requests sale promotions for a city and stay dates, keeps the returned promotion entities for
 * getSales, and copies the category recommendation list into the shared HotelInquireMainCacheBean.
 * The constructor captures city id, overseas flag, check-in and check-out strings and the cache;
 * buildRequest adds tab type, district and province taken from the cache. Each method first defers
 * to an ASMUtils handler registered under this class's key and its own index when one is present.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelSearchSalePromotionRequest;
import ctrip.android.hotel.contract.HotelSearchSalePromotionResponse;
import ctrip.android.hotel.contract.model.HotelSearchSalePromotionEntity;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;

public class HotelPromotionInfoRequestWrapper implements IHotelLightServiceRequest{

    private int cityId;
    private boolean isOverSea;
    private String checkInDate = "";
    private String checkOutDate = "";
    private ArrayList<HotelSearchSalePromotionEntity> sales = new ArrayList<>();

    private HotelInquireMainCacheBean mainCache;
    
    public HotelPromotionInfoRequestWrapper(int cityId, boolean isOverSea, String checkInDate, String checkOutDate, HotelInquireMainCacheBean mainCache) {
        this.cityId = cityId;
        this.isOverSea = isOverSea;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.mainCache = mainCache;
    }

    @Override
    public CtripBusinessBean buildRequest() {
    	if (ASMUtils.getInterface("f1e49b8c0e2e965e9bf8d5debf75b8c8", 1) != null)
    		      return (CtripBusinessBean) ASMUtils.getInterface("f1e49b8c0e2e965e9bf8d5debf75b8c8", 1).accessFunc(1, new Object[0], this);
        HotelSearchSalePromotionRequest request = new HotelSearchSalePromotionRequest();
        request.cityID = cityId;
        request.isOverSea = isOverSea;
        request.checkInDate = checkInDate;
        request.checkOutDate = checkOutDate;
        // countryType is set only when TabTypeUtils counts the cache's tab as an inn tab; other
        // tabs leave the request default.
        int tabType = TabTypeUtils.getTabType(mainCache);
        if (TabTypeUtils.isInnTabType(tabType)) {
            request.countryType = tabType;
        }
        // Unlike handle, buildRequest calls into mainCache without a null check, so a cache is
        // required here.
        request.districtId = mainCache.getDistrictID();
        request.provinceId = mainCache.getProvinceId();
        // Runs after every other field is set; the helper receives the request's own abtResults
        // collection.
        HotelUtils.addHitCxycxToAbResults(request.abtResults);
        return request;
    }
    
    /**
     * Holds the empty list created with the object until a matching response arrives.
     */
    public ArrayList<HotelSearchSalePromotionEntity> getSales(){
    	if (ASMUtils.getInterface("f1e49b8c0e2e965e9bf8d5debf75b8c8", 2) != null)
    		      return (ArrayList) ASMUtils.getInterface("f1e49b8c0e2e965e9bf8d5debf75b8c8", 2).accessFunc(2, new Object[0], this);
    	return sales;
    }

    @Override
    public void handle(CtripBusinessBean response) {
    	if (ASMUtils.getInterface("f1e49b8c0e2e965e9bf8d5debf75b8c8", 3) != null) {
    		      ASMUtils.getInterface("f1e49b8c0e2e965e9bf8d5debf75b8c8", 3).accessFunc(3, new Object[] { response }, this);return;
    	}
        if(response !=null && response instanceof HotelSearchSalePromotionResponse){
            HotelSearchSalePromotionResponse realResponse = (HotelSearchSalePromotionResponse)response;
            this.sales = realResponse.hotelSearchSalePromotionEntityList;
            // The cache is updated only when one was supplied, and isCallBackNet turns true only
            // on a matching response.
            if (mainCache != null) {
                this.mainCache.hotelCategoryRecommendList = realResponse.hotelCategoryRecommendList;
                mainCache.isCallBackNet = true;
            }

        }
    }

    /**
     * A failure leaves sales and the cache as they were unless a handler takes over.
     */
    @Override
    public void handleFail(CtripBusinessBean response) {
    	if (ASMUtils.getInterface("f1e49b8c0e2e965e9bf8d5debf75b8c8", 4) != null) {
    		      ASMUtils.getInterface("f1e49b8c0e2e965e9bf8d5debf75b8c8", 4).accessFunc(4, new Object[] { response }, this);return;
    	}
    }

}
