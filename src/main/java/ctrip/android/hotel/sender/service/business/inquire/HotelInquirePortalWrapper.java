/*
 * Builds the request for the home-page entrance list from a country type, a city ID and the stay
 * dates, then keeps the response's entrances, validity time and bottom-bar styling for the
 * getters. buildRequest reads only the values given to the constructor; handle fills the fields,
 * and on flex devices it first drops two kinds of entrance. Each method first checks
 * ASMUtils.getInterface under this class's key and its own index, and it forwards the call and
 * skips its body when a handler is returned.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelPortalRequest;
import ctrip.android.hotel.contract.HotelPortalResponse;
import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.HotelPortalInfo;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.CtripBusinessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页入口的请求
 */
public class HotelInquirePortalWrapper implements IHotelLightServiceRequest {

    private int countryType;
    private int cityID;
    /**
     * Stays 0 until a response is handled.
     */
    private int validityTime = 0;
    private String checkInDate;
    private String checkOutDate;
    private List<HotelPortalInfo> hotelPortalInfos;
    private String bottomBarBackgroundImage;
    private String bottomBarTextColor;

    /**
     * The empty-string starts are replaced at once by the arguments, so the dates are whatever the
     * caller passed, null included.
     */
    public HotelInquirePortalWrapper(int countryType,
                                     int cityId, String checkInDate, String checkOutDate) {
        this.checkInDate = "";
        this.checkOutDate = "";
        this.countryType = countryType;
        this.cityID = cityId;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 1).accessFunc(1, new Object[0], this);
        }

        HotelPortalRequest request = new HotelPortalRequest();
        request.countryType = countryType;
        request.cityID = cityID;
        request.checkInDate = checkInDate;
        request.checkOutDate = checkOutDate;
        // businessType starts at 2 and then has bit 2 ORed in, so 2 | 4 = 6 is sent on every
        // request, and hodTabVersion is always A.
        request.businessType = 2;
        request.hodTabVersion = "A";

        request.businessType |= 1 << 2;
        // abtResults is created only if the new request left it null, and one fixed experiment
        // entry with result C is then appended.
        if (request.abtResults == null) {
            request.abtResults = new ArrayList<>();
        }
        ABExperiment abExperiment = new ABExperiment();
        abExperiment.abNO = "191105_HTL_csysj";
        abExperiment.abResult = "C";
        request.abtResults.add(abExperiment);


        return request;
    }

    /**
     * Has no body beyond the forwarding check, so a failure leaves every field at its last value.
     */
    @Override
    public void handleFail(CtripBusinessBean bean) {
        if (ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 3) != null) {
            ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 3).accessFunc(3, new Object[]{bean}, this);
            return;
        }
    }

    @Override
    public void handle(CtripBusinessBean bean) {
        if (ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 2) != null) {
            ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 2).accessFunc(2, new Object[]{bean}, this);
            return;
        }

        // A null bean, or a bean of any other type, is ignored and the fields keep their values.
        if (bean instanceof HotelPortalResponse) {
            HotelPortalResponse response = (HotelPortalResponse) bean;

            validityTime = response.validityTime;
            // The list is stored by reference, so the removals below also change the response's
            // own list.
            hotelPortalInfos = response.hotelPortalInfoList;
            // on flex devices the hour-room and special-hotel entrances are removed
            if (HotelUtils.isFlexDeviceEnable()) {
                HotelPortalInfo hourRoomInfo = null;
                HotelPortalInfo specialHotelInfo = null;
                // Each scan match overwrites the one before, so only the last entry for each
                // action code is removed, even if the list repeats that code.
                for (HotelPortalInfo info : hotelPortalInfos) {
                    if ("c_hour_room".equals(info.actionCode)) {
                        hourRoomInfo = info;
                    }
                    if ("c_hotel_inland_specialhotel".equals(info.actionCode)) {
                        specialHotelInfo = info;
                    }
                }

                if (hourRoomInfo != null) {
                    hotelPortalInfos.remove(hourRoomInfo);
                }

                if (specialHotelInfo != null) {
                    hotelPortalInfos.remove(specialHotelInfo);
                }
            }
            bottomBarBackgroundImage = response.bottomBarBackgroundImage;
            bottomBarTextColor = response.bottomBarTextColor;
        }
    }

    public List<HotelPortalInfo> getHotelPortalInfos() {
        if (ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 4) != null) {
            return (List<HotelPortalInfo>) ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 4).accessFunc(4, new Object[0], this);
        }
        return hotelPortalInfos;
    }

    public int getValidityTime() {
        if (ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 5) != null) {
            return (int) ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 5).accessFunc(5, new Object[0], this);
        }
        return validityTime;
    }

    public String getBottomBarBackgroundImage() {
        if (ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 6) != null) {
            return (String) ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 6).accessFunc(6, new Object[0], this);
        }
        return bottomBarBackgroundImage;
    }

    public String getBottomBarTextColor() {
        if (ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 7) != null) {
            return (String) ASMUtils.getInterface("a0550809bae2f14e9c459d0d4fa42c20", 7).accessFunc(7, new Object[0], this);
        }
        return bottomBarTextColor;
    }
}
