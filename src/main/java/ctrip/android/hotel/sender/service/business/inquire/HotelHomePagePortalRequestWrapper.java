/*
 * Sends the hotel home page business list to the portal service and keeps the portal entries it
 * returns. A caller sets the business list with setHomePageBusinessModel, buildRequest places it
 * on a HotelHomePagePortalRequest, handle stores the portal list from the response, and
 * getHomePagePortalInfoList reads it back afterward. Like the other wrappers, each method defers
 * to an ASMUtils handler for its index when one is registered.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelHomePagePortalRequest;
import ctrip.android.hotel.model.HotelHomePagePortalResponse;
import ctrip.android.hotel.contract.model.HomePageBusinessModel;
import ctrip.android.hotel.contract.model.HomePagePortalInfoModel;
import ctrip.android.hotel.sender.service.business.IHotelLightServiceRequest;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

/*
 *  酒店首页入口服务包装类
 */
public class HotelHomePagePortalRequestWrapper implements IHotelLightServiceRequest {

    /**
     * Null until handle accepts a HotelHomePagePortalResponse; a later reply of another type
     * leaves the earlier list in place.
     */
    private List<HomePagePortalInfoModel> homePagePortalInfoList;
    /**
     * Null unless setHomePageBusinessModel ran first, in which case the request goes out with a
     * null list.
     */
    private ArrayList<HomePageBusinessModel> homePageBusinessList;

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("691eb530f6f9ed57dd522b5325b1bf70", 1) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("691eb530f6f9ed57dd522b5325b1bf70", 1).accessFunc(1, new Object[]{}, this);
        HotelHomePagePortalRequest request = new HotelHomePagePortalRequest();
        // The list reference itself is put on the request, so later changes the caller makes to
        // that list are seen by the request too.
        request.homePageBusinessList = homePageBusinessList;
        return request;
    }

    @Override
    public void handle(CtripBusinessBean response) {
        if (ASMUtils.getInterface("691eb530f6f9ed57dd522b5325b1bf70", 2) != null) {
            ASMUtils.getInterface("691eb530f6f9ed57dd522b5325b1bf70", 2).accessFunc(2, new Object[]{response}, this);
            return;
        }
        if (response == null)
            return;
        if (!(response instanceof HotelHomePagePortalResponse))
            return;
        HotelHomePagePortalResponse hotelResponse = (HotelHomePagePortalResponse) response;
        // Replaces any earlier value, even with a null list from the response.
        homePagePortalInfoList = hotelResponse.homePagePortalInfoList;
    }

    @Override
    public void handleFail(CtripBusinessBean errorResponse) {
        if (ASMUtils.getInterface("691eb530f6f9ed57dd522b5325b1bf70", 3) != null) {
            ASMUtils.getInterface("691eb530f6f9ed57dd522b5325b1bf70", 3).accessFunc(3, new Object[]{errorResponse}, this);
            return;
        }
    }

    public List<HomePagePortalInfoModel> getHomePagePortalInfoList() {
        if (ASMUtils.getInterface("691eb530f6f9ed57dd522b5325b1bf70", 4) != null)
            return (List<HomePagePortalInfoModel>) ASMUtils.getInterface("691eb530f6f9ed57dd522b5325b1bf70", 4).accessFunc(4, new Object[]{}, this);
        // Returns the stored reference, so callers share the list held by this wrapper.
        return homePagePortalInfoList;
    }

    public void setHomePageBusinessModel(ArrayList<HomePageBusinessModel> homePageBusinessModels) {

        if (ASMUtils.getInterface("691eb530f6f9ed57dd522b5325b1bf70", 5) != null) {
            ASMUtils.getInterface("691eb530f6f9ed57dd522b5325b1bf70", 5).accessFunc(5, new Object[]{homePageBusinessModels}, this);
            return;
        }
        homePageBusinessList = homePageBusinessModels;

    }

}
