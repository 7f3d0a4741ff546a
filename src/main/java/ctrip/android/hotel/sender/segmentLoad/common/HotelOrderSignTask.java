/*
 * Requests signing information for an order and exposes the reply through public fields for the
 * caller to read. The constructor fixes the order id, the source (one of the two constants) and
 * two validation switches, and buildRequest turns these into a new request on every call. On
 * success the whole response is stored and five values from its sign-info model are copied into
 * the public fields. No request is kept, so getLastRequest yields null and reset has nothing to
 * clear.
 */
package ctrip.android.hotel.sender.segmentLoad.common;

import ctrip.android.hotel.model.GetHotelSignInfoRequest;
import ctrip.android.hotel.model.GetHotelSignInfoResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

public class HotelOrderSignTask extends HotelSenderTask {
    public static final int SOURCE_FROM_ORDER = 1;
    public static final int SOURCE_FROM_COMMIT = 2;

    /**
     * Filled only by onSenderSuccess; it stays null until a send succeeds.
     */
    public GetHotelSignInfoResponse response;

    public int mSignStatus;
    public String mSignMessage;
    public int mSignGoType;
    public String mDescription;
    public String mSignUrl;

    private long orderId;
    private int sourceFrom;

    private boolean useValidateStep1;
    private boolean useValidateStep2;

    public HotelOrderSignTask(long orderId, int sourceFrom, boolean useValidateStep1, boolean useValidateStep2) {
        this.orderId = orderId;
        this.sourceFrom = sourceFrom;
        // Any source other than the two constants throws AssertionError during construction, so no
        // task exists with an unknown source.
        if (this.sourceFrom == SOURCE_FROM_ORDER || this.sourceFrom == SOURCE_FROM_COMMIT) {
        } else {
            throw new AssertionError();
        }
        this.useValidateStep1 = useValidateStep1;
        this.useValidateStep2 = useValidateStep2;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        GetHotelSignInfoRequest signInfoRequest = new GetHotelSignInfoRequest();
        signInfoRequest.orderId = orderId;
        signInfoRequest.sourceFrom = sourceFrom;
        // The two switches set independent bits: step 1 alone gives 1, step 2 alone gives 2, both
        // give 3, and neither leaves the flag at its default.
        if (useValidateStep1) {
            signInfoRequest.validateFlag |= 1;
        }
        if (useValidateStep2) {
            signInfoRequest.validateFlag |= 2;
        }
        return signInfoRequest;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        this.response = (GetHotelSignInfoResponse) response;
        mSignStatus = this.response.hotelSignInfoModel.status;
        mSignMessage = this.response.hotelSignInfoModel.message;
        mSignGoType = this.response.hotelSignInfoModel.goType;
        mDescription = this.response.hotelSignInfoModel.description;
        mSignUrl = this.response.hotelSignInfoModel.url;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return null;
    }

    @Override
    public void reset() {

    }
}
