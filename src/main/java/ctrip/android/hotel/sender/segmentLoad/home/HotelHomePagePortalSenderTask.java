/*
 * Holds the state for one home-page portal fetch. The caller stores business models with
 * setHomePageBusinessModel, buildRequest puts them into a HotelHomePagePortalRequest, and
 * onSenderSuccess keeps the reply's portal list for getHomePagePortalInfoList. The setter
 * therefore has to run before the request is built, and the getter returns null until a successful
 * reply has arrived. Every method first defers to an ASMUtils handler when one is registered for
 * its index.
 */
package ctrip.android.hotel.sender.segmentLoad.home;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelHomePagePortalRequest;
import ctrip.android.hotel.model.HotelHomePagePortalResponse;
import ctrip.android.hotel.contract.model.HomePageBusinessModel;
import ctrip.android.hotel.contract.model.HomePagePortalInfoModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

public class HotelHomePagePortalSenderTask extends HotelSenderTask {
    private List<HomePagePortalInfoModel> homePagePortalInfoList;
    /**
     * The setter stores the caller's list by reference without copying it, so changes the caller
     * makes before buildRequest appear in the request.
     */
    private ArrayList<HomePageBusinessModel> homePageBusinessModels;

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 1).accessFunc(1, new Object[0], this);
        }
        HotelHomePagePortalRequest hotelHomePagePortalRequest = new HotelHomePagePortalRequest();
        // This is null if setHomePageBusinessModel was never called, and the request then carries
        // a null business list.
        hotelHomePagePortalRequest.homePageBusinessList = this.homePageBusinessModels;
        return hotelHomePagePortalRequest;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        // Builds a fresh request instead of returning a stored one, so the result reflects the
        // current business list.
        return ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 2) != null ? (CtripBusinessBean) ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 2).accessFunc(2, new Object[0], this) : buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 3) != null) {
            ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 3).accessFunc(3, new Object[]{request, response}, this);
            return;
        }
        // The parent's success handling runs first and the reply is cast afterwards; a reply of
        // any other type would throw ClassCastException here.
        super.onSenderSuccess(request, response);
        this.homePagePortalInfoList = ((HotelHomePagePortalResponse) response).homePagePortalInfoList;
    }

    public List<HomePagePortalInfoModel> getHomePagePortalInfoList() {
        return ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 4) != null ? (List) ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 4).accessFunc(4, new Object[0], this) : this.homePagePortalInfoList;
    }

    public void setHomePageBusinessModel(ArrayList<HomePageBusinessModel> homePageBusinessModels) {
        if (ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 5) != null) {
            ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 5).accessFunc(5, new Object[]{homePageBusinessModels}, this);
        } else {
            this.homePageBusinessModels = homePageBusinessModels;
        }
    }

    @Override
    public void reset() {
        // Apart from the handler, reset does nothing, so the business list and the stored portal
        // list are kept.
        if (ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 6) != null) {
            ASMUtils.getInterface("4d81d5d8994c84a736bfc713d906370a", 6).accessFunc(6, new Object[0], this);
        }
    }
}
