/*
 * Asks for the user's coupon tip for a city and stores the text value of a successful reply. The
 * constructor turns the city's country into an isOverseas integer (1 for Global, 0 otherwise or
 * for a null city), and buildRequest sends the city id with that flag, adding coordinates only
 * when the id is not positive. Every method may be handled instead by the ASMUtils handler for
 * this class's key and its method index, in which case the local body is skipped.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelOverseaUserCouponTipRequest;
import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

public class HotelOverseasUserCouponTipSenderTask extends HotelSenderTask {
    private HotelCity city;
    private int isOverseas;
    private String longitude = "";
    private String latitude = "";
    /**
     * Empty until a successful reply supplies response.value; reset without a handler leaves it
     * unchanged.
     */
    private String couponTip = "";

    public HotelOverseasUserCouponTipSenderTask(final HotelCity city, final String lat, final String lng) {
        this.city = city;
        if (city != null && city.countryEnum == CityModel.CountryEnum.Global) {
            this.isOverseas = 1;
        } else {
            isOverseas = 0;
        }
        latitude = lat;
        longitude = lng;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("3c1f93c410a17615bb04004f09a08d7c", 1) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("3c1f93c410a17615bb04004f09a08d7c", 1).accessFunc(1, new Object[0], this);
        // Sets the shared request entity's token to the same string the overseas recommendation
        // task uses, before the request is built.
        BusinessRequestEntity.getInstance().setToken("HotelOverseasRecommsSenderTask");
        HotelOverseaUserCouponTipRequest request = new HotelOverseaUserCouponTipRequest();
        request.cityID = city.cityID;
        request.isOverseas = isOverseas;
        // With cityID 0 and both coordinates non-empty, the coordinates are sent; with cityID 2,
        // or with either coordinate empty, none are.
        if (request.cityID <= 0 && !StringUtil.emptyOrNull(latitude) && !StringUtil.emptyOrNull(longitude)) {
            request.latitude = String.valueOf(latitude);
            request.longitude = String.valueOf(longitude);
        }
        return request;
    }

    /**
     * Rebuilds from the stored fields, so it also sets the shared token again.
     */
    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("3c1f93c410a17615bb04004f09a08d7c", 2) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("3c1f93c410a17615bb04004f09a08d7c", 2).accessFunc(2, new Object[0], this);
        return buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean reqBean, CtripBusinessBean resBean) {
        if (ASMUtils.getInterface("3c1f93c410a17615bb04004f09a08d7c", 3) != null) {
            ASMUtils.getInterface("3c1f93c410a17615bb04004f09a08d7c", 3).accessFunc(3, new Object[]{reqBean, resBean}, this);
            return;
        }
        // Base handling runs before the cast; realServiceCodeV2 is then overwritten on the
        // received bean before its value is read.
        super.onSenderSuccess(reqBean, resBean);
        HotelCommonSimpleResultResponse response = (HotelCommonSimpleResultResponse) resBean;
        response.realServiceCodeV2 = "15500303";
        couponTip = response.value;
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("3c1f93c410a17615bb04004f09a08d7c", 4) != null) {
            ASMUtils.getInterface("3c1f93c410a17615bb04004f09a08d7c", 4).accessFunc(4, new Object[0], this);
            return;
        }
    }

    /**
     * Returns the last stored tip, or the empty string if no success has been processed.
     */
    public String getCouponTip() {
        if (ASMUtils.getInterface("3c1f93c410a17615bb04004f09a08d7c", 5) != null)
            return (String) ASMUtils.getInterface("3c1f93c410a17615bb04004f09a08d7c", 5).accessFunc(5, new Object[0], this);
        return couponTip;
    }
}
