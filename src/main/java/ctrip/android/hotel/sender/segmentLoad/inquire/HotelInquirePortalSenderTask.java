/*
 * Builds the hotel portal request for one city and stay, and keeps the portal list and validity
 * time from the reply. The constructor fixes country type, city ID and the check-in and check-out
 * dates; buildRequest copies them into a new HotelPortalRequest each call, and getLastRequest
 * simply rebuilds it. onSenderSuccess stores the reply's list and validity time for the two
 * getters, which return null and 0 until then. Each method but the constructor first defers to an
 * ASMUtils dispatcher when one is registered for its index.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelPortalRequest;
import ctrip.android.hotel.model.HotelPortalResponse;
import ctrip.android.hotel.contract.model.HotelPortalInfo;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.framework.ab.HotelABTMaping;
import ctrip.business.CtripBusinessBean;

import java.util.List;

public class HotelInquirePortalSenderTask extends HotelSenderTask {

    private int countryType;
    private int cityId;
    private String checkInDate = "";
    private String checkOutDate = "";
    /**
     * null until onSenderSuccess; afterwards it is the reply's list object itself.
     */
    private List<HotelPortalInfo> hotelPortalInfos;

    public List<HotelPortalInfo> getHotelPortalInfos() {
        if (ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 5) != null) {
            return (List<HotelPortalInfo>) ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 5).accessFunc(5, new Object[0], this);
        }
        return hotelPortalInfos;
    }

    /**
     * 0 until a reply arrives, so an unsent task and a reply of 0 look the same to callers.
     */
    private int validityTime = 0;

    public int getValidityTime(){
        if (ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 6) != null) {
            return (int) ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 6).accessFunc(6, new Object[0], this);
        }
        return validityTime;
    }

    /**
     * Dates are passed through unchecked; a null argument replaces the "" default.
     */
    public HotelInquirePortalSenderTask(int countryType, int cityId, String checkInDate, String checkOutDate) {
        this.countryType = countryType;
        this.cityId = cityId;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 1).accessFunc(1, new Object[0], this);
        }
        HotelPortalRequest request = new HotelPortalRequest();
        request.countryType = countryType;
        request.cityID = cityId;
        request.checkInDate = checkInDate;
        request.checkOutDate = checkOutDate;
        // businessType is a bit set: 2 always, and 2 | 4 = 6 when the ABT_HTL_MSTAB test hits B.
        // hodTabVersion is "A" in both cases.
        request.businessType = 2;
        request.hodTabVersion = "A";
        if (HotelABTMaping.ABT_HTL_MSTAB.isHitB()) {
            request.businessType |= 4;
        }
        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 2) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 2).accessFunc(2, new Object[0], this);
        }
        // A fresh build on each call, so the AB test is read again.
        return buildRequest();
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 3) != null) {
            // No local body: with no dispatcher, the stored portal data is kept.
            ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 3).accessFunc(3, new Object[0], this);
        }
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 4) != null) {
            ASMUtils.getInterface("cdca8135c84012192f6cd8c95a25cc0a", 4).accessFunc(4, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
        // The cast needs a HotelPortalResponse; the base class has already handled the reply.
        HotelPortalResponse portalResponse = (HotelPortalResponse) response;
        this.validityTime = portalResponse.validityTime;
        this.hotelPortalInfos = portalResponse.hotelPortalInfoList;
    }
}
