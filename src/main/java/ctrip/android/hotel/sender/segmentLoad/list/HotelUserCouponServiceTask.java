/*
 * Sends a user coupon-equity request built from three values fixed in the constructor. When the
 * reply's result is 200, it exposes the reply's status through a HotelWolvesEntranceViewModel that
 * getHotelWolvesEntranceInfo returns. Before such a reply, that getter returns null. Each method
 * first checks ASMUtils for a handler under this class's key and its own index, and hands the call
 * to it when one exists.
 */
package ctrip.android.hotel.sender.segmentLoad.list;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelUserCouponEquityRequest;
import ctrip.android.hotel.model.HotelUserCouponEquityResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.HotelWolvesEntranceViewModel;
import ctrip.business.CtripBusinessBean;

public class HotelUserCouponServiceTask extends HotelSenderTask {

    /**
     * The initializer value 1 is always overwritten, since the only constructor assigns action.
     */
    private int action = 1;
    private boolean anonymous;
    private boolean typeFlag;

    public HotelUserCouponServiceTask(boolean anonymous, int action, boolean typeFlag) {
        this.action = action;
        this.anonymous = anonymous;
        this.typeFlag = typeFlag;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("2d04b6a361044b57dee86752321612f4", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("2d04b6a361044b57dee86752321612f4", 1)
                    .accessFunc(1, new Object[0], this);
        }
        HotelUserCouponEquityRequest requestParam = new HotelUserCouponEquityRequest();
        requestParam.action = this.action;
        requestParam.anonymous = this.anonymous;
        // The flag is sent as a number: true becomes 1 and false becomes 0.
        requestParam.type = this.typeFlag ? 1 : 0;
        return requestParam;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("2d04b6a361044b57dee86752321612f4", 2) != null) {
            ASMUtils.getInterface("2d04b6a361044b57dee86752321612f4", 2)
                    .accessFunc(2, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
        HotelUserCouponEquityResponse res = (HotelUserCouponEquityResponse) response;
        // Only a non-null reply with result 200 creates a model; any other result, such as 500,
        // leaves the previous model, or null, in place.
        if (res != null && res.result == 200) {
            // A new model is made for each accepted reply, so a caller still holding an older
            // model keeps its old status.
            wolvesEntranceViewModel = new HotelWolvesEntranceViewModel();
            wolvesEntranceViewModel.status = res.status;
        }
    }

    /**
     * Set only in onSenderSuccess, so it stays null until an accepted reply arrives.
     */
    private HotelWolvesEntranceViewModel wolvesEntranceViewModel;

    public HotelWolvesEntranceViewModel getHotelWolvesEntranceInfo() {
        if (ASMUtils.getInterface("2d04b6a361044b57dee86752321612f4", 3) != null) {
            return (HotelWolvesEntranceViewModel) ASMUtils.getInterface("2d04b6a361044b57dee86752321612f4", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return wolvesEntranceViewModel;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("2d04b6a361044b57dee86752321612f4", 4) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("2d04b6a361044b57dee86752321612f4", 4)
                    .accessFunc(4, new Object[0], this);
        }
        return null;
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("2d04b6a361044b57dee86752321612f4", 5) != null) {
            ASMUtils.getInterface("2d04b6a361044b57dee86752321612f4", 5).accessFunc(5, new Object[0], this);
        }
    }
}
