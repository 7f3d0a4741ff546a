/*
 * A single-step task that asks the service to receive a coupon for a promotion id, then keeps the
 * fields of the response for callers to read. buildRequest copies promotionId, couponCategory and
 * fromPage into a new request, so setCouponCategory and setFromPage must be called before the task
 * is sent. The success hook fills in the result code, message and coupon details, while the fail
 * hook fills in only the code and message. getLastRequest rebuilds rather than caching, so a retry
 * after a failure sends the current field values.
 */
package ctrip.android.hotel.sender.segmentLoad.coupon;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelGeneralCouponReceiveRequest;
import ctrip.android.hotel.model.HotelGeneralCouponReceiveResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

/**
 * <b>类说明：</b><br>
 * 领取优惠券的请求任务，持有领取结果中的优惠券信息
 */

public class HotelGeneralCouponReceiveTask extends HotelSenderTask {
    /**
     * The result fields start as empty strings and zero and keep those values until a response of
     * the expected type arrives.
     */
    private String resultMessage = "";
    private int resultCode;
    /**
     * True only after a success callback whose response result equals 200.
     */
    private boolean receivedSuccess = false;
    private String startTime = "";
    private String endTime = "";
    private String couponCode = "";
    private String couponDesc = "";
    /**
     * Set once by the constructor and carried by every request this task builds.
     */
    private int promotionId;
    private int couponCategory;
    /**
     * Empty unless setFromPage is called; it is copied into each new request.
     */
    private String fromPage = "";

    public HotelGeneralCouponReceiveTask(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setCouponCategory(int couponCategory) {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 1) != null) {
            ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 1).accessFunc(1, new Object[]{couponCategory}, this);
            return;
        }
        this.couponCategory = couponCategory;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 2) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 2).accessFunc(2, new Object[]{}, this);
        }
        // A new request object is built on each call, and no request is kept on the task.
        HotelGeneralCouponReceiveRequest couponReceiveRequest = new HotelGeneralCouponReceiveRequest();
        couponReceiveRequest.promotionID = promotionId;
        couponReceiveRequest.couponCategory = couponCategory;
        couponReceiveRequest.fromPage = fromPage;
        return couponReceiveRequest;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 3) != null) {
            ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 3).accessFunc(3, new Object[]{request, response}, this);
            return;
        }
        // super clears the error flag first; the fields change only when the response is a
        // HotelGeneralCouponReceiveResponse, and otherwise the earlier values stay.
        super.onSenderSuccess(request, response);
        if (response instanceof HotelGeneralCouponReceiveResponse) {
            HotelGeneralCouponReceiveResponse couponReceiveResponse = (HotelGeneralCouponReceiveResponse) response;
            resultMessage = couponReceiveResponse.resultMessage;
            resultCode = couponReceiveResponse.result;
            // A result of 200 sets receivedSuccess to true; any other code leaves it false on this
            // success path, while the times and coupon details are still copied.
            receivedSuccess = couponReceiveResponse.result == 200;
            startTime = couponReceiveResponse.startTime;
            endTime = couponReceiveResponse.endTime;
            couponCode = couponReceiveResponse.couponCode;
            couponDesc = couponReceiveResponse.couponDescription;
        }
    }

    /**
     * Reflects only the latest success callback and stays false until one arrives.
     */
    public boolean isReceivedSucess() {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 4) != null) {
            return (boolean) ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 4).accessFunc(4, new Object[]{}, this);
        }
        return receivedSuccess;
    }

    public String fetchResultMessage() {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 5) != null) {
            return (String) ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 5).accessFunc(5, new Object[]{}, this);
        }
        return resultMessage;
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 6) != null) {
            ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 6).accessFunc(6, new Object[]{request, response}, this);
            return;
        }
        // super sets the error flag; receivedSuccess and the coupon details are left as they were,
        // so a success from an earlier send is still reported.
        super.onSenderFail(request, response);
        if (response instanceof HotelGeneralCouponReceiveResponse) {
            HotelGeneralCouponReceiveResponse couponReceiveResponse = (HotelGeneralCouponReceiveResponse) response;
            resultMessage = couponReceiveResponse.resultMessage;
            resultCode = couponReceiveResponse.result;
        }
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 7) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 7).accessFunc(7, new Object[]{}, this);
        }
        // Same as buildRequest, so a resend after a failure is a freshly built request with the
        // current promotion, category and page.
        return buildRequest();
    }

    @Override
    public void reset() {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 8) != null) {
            ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 8).accessFunc(8, new Object[]{}, this);
        }
    }

    public String getStartTime() {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 9) != null) {
            return (String) ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 9).accessFunc(9, new Object[]{}, this);
        }
        return startTime;
    }

    public String getEndTime() {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 10) != null) {
            return (String) ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 10).accessFunc(10, new Object[]{}, this);
        }
        return endTime;
    }

    public String getCouponCode() {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 11) != null) {
            return (String) ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 11).accessFunc(11, new Object[]{}, this);
        }
        return couponCode;
    }

    public String getCouponDesc() {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 12) != null) {
            return (String) ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 12).accessFunc(12, new Object[]{}, this);
        }
        return couponDesc;
    }

    public void setFromPage(String fromPage) {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 13) != null) {
            ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 13).accessFunc(13, new Object[]{fromPage}, this);
            return;
        }
        this.fromPage = fromPage;
    }

    /**
     * Holds the result from the latest success or fail response, or 0 before any response arrives.
     */
    public int getResultCode() {
        if (ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 14) != null) {
            return (int) ASMUtils.getInterface("ea05c95e8a7100372776991dd31c7eba", 14).accessFunc(14, new Object[]{}, this);
        }
        return resultCode;
    }
}
