/*
 * Fetches user info with no inputs of its own and keeps the count of orders waiting for comment
 * from a successful reply. buildRequest sets the two lowest search flag bits every time and adds a
 * user-info flag bit only for a non-member login, so the request depends on the login state at the
 * moment it is built. Each method may forward to an ASMUtils handler for this class's key and
 * index, skipping the local body.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelUserInfoSearchRequest;
import ctrip.android.hotel.model.HotelUserInfoSearchResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;
import ctrip.business.login.CtripLoginManager;

public class HotelUserInfoSenderTask extends HotelSenderTask {
    /**
     * Zero until a successful reply sets it; reset without a handler keeps the old value.
     */
    private int waitCommentOrderCount = 0;

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("cf2e71ac522a40c86799c56fbe5b7597", 1) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("cf2e71ac522a40c86799c56fbe5b7597", 1).accessFunc(1, new Object[0], this);
        HotelUserInfoSearchRequest hotelUserInfoSearchRequest = new HotelUserInfoSearchRequest();
        // OR-ing keeps any bits already set on the new model and turns on bits 0 and 1.
        hotelUserInfoSearchRequest.searchInfoModel.searchFlagBitMap |= 0x00000003;
        // A non-member login adds bit 0 of the user-info flag; otherwise the flag is sent as the
        // new request created it.
        if (CtripLoginManager.isNonMemberLogin()) {
            hotelUserInfoSearchRequest.hotelUserInfo.flag |= 1;
        }
        return hotelUserInfoSearchRequest;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("cf2e71ac522a40c86799c56fbe5b7597", 2) != null)
            return (CtripBusinessBean) ASMUtils.getInterface("cf2e71ac522a40c86799c56fbe5b7597", 2).accessFunc(2, new Object[0], this);
        // Rebuilding re-checks the login state, so the result can differ from the first request if
        // the login changed in between.
        return buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean reqBean, CtripBusinessBean resBean) {
        if (ASMUtils.getInterface("cf2e71ac522a40c86799c56fbe5b7597", 3) != null) {
            ASMUtils.getInterface("cf2e71ac522a40c86799c56fbe5b7597", 3).accessFunc(3, new Object[]{reqBean, resBean}, this);
            return;
        }
        super.onSenderSuccess(reqBean, resBean);
        HotelUserInfoSearchResponse response = (HotelUserInfoSearchResponse) resBean;
        waitCommentOrderCount = response.waitCommentOrderCount;
    }

    /**
     * A forwarded result is cast to int, so a handler must return an Integer.
     */
    public int getWaitCommentOrderCount() {
        if (ASMUtils.getInterface("cf2e71ac522a40c86799c56fbe5b7597", 4) != null)
            return (int) ASMUtils.getInterface("cf2e71ac522a40c86799c56fbe5b7597", 4).accessFunc(4, new Object[0], this);
        return waitCommentOrderCount;
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("cf2e71ac522a40c86799c56fbe5b7597", 5) != null) {
            ASMUtils.getInterface("cf2e71ac522a40c86799c56fbe5b7597", 5).accessFunc(5, new Object[0], this);
            return;
        }
    }
}
