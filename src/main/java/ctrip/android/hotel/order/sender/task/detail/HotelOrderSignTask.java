/*
 * Fetches signing information for one hotel order. buildRequest packs the order id, the request
 * source and two validation bits into a GetHotelSignInfoRequest. onSenderSuccess copies the fields
 * of the returned sign-info model into public fields that callers read once the send completes.
 */
package ctrip.android.hotel.order.sender.task.detail;

import ctrip.android.hotel.model.GetHotelSignInfoRequest;
import ctrip.android.hotel.model.GetHotelSignInfoResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

public class HotelOrderSignTask extends HotelSenderTask {

    /**
     * These are the allowed sourceFrom values; the constructor asserts one of them, which is
     * checked only when JVM assertions are enabled.
     */
    public static final int SOURCE_FROM_ORDER = 1;
    public static final int SOURCE_FROM_COMMIT = 2;

    /**
     * The public result fields are written only in onSenderSuccess, so they hold 0 or null until a
     * response arrives.
     */
    public int mSignStatus; //签约状态
    public int mSignGoType;
    public String mSignUrl;
    public String mDescription;
    public String mSignMessage;     //签约消息
    private long orderId;
    private int sourceFrom; //请求来源
    private boolean validateFirst;
    private boolean validateSecond;

    public HotelOrderSignTask(long orderId, int sourceFrom, boolean validateFirst, boolean validateSecond) {
        this.orderId = orderId;
        this.sourceFrom = sourceFrom;
        assert sourceFrom == SOURCE_FROM_ORDER || sourceFrom == SOURCE_FROM_COMMIT;
        this.validateFirst = validateFirst;
        this.validateSecond = validateSecond;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        GetHotelSignInfoRequest request = new GetHotelSignInfoRequest();
        request.orderId = orderId;
        request.sourceFrom = sourceFrom;
        // validateFlag is a bit mask: the first flag ORs in 1 and the second ORs in 2, so both
        // together add 3.
        if (validateFirst)
            request.validateFlag |= 1;
        if (validateSecond)
            request.validateFlag |= 2;
        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        // The response must be a GetHotelSignInfoResponse with a non-null hotelSignInfoModel, or
        // this cast or the reads below throw.
        GetHotelSignInfoResponse res = (GetHotelSignInfoResponse) response;
        mSignStatus = res.hotelSignInfoModel.status;
        mSignMessage = res.hotelSignInfoModel.message;
        mSignGoType = res.hotelSignInfoModel.goType;
        mDescription = res.hotelSignInfoModel.description;
        mSignUrl = res.hotelSignInfoModel.url;
    }

    @Override
    public void reset() {

    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return null;
    }
}
