/*
 * Sends an order id to a red-envelope service and keeps the result message when the reply reports
 * success. Each buildRequest creates a new request and nothing is kept, so getLastRequest returns
 * null and reset does nothing.
 */
package ctrip.android.hotel.sender.segmentLoad.order;

import ctrip.android.hotel.model.HotelRedEnvelopeRequest;
import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

public class HotelRedEnvelopTask extends HotelSenderTask {
    private long orderId;
    private String redEnvelopMessage = "";

    public HotelRedEnvelopTask(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelRedEnvelopeRequest request = new HotelRedEnvelopeRequest();
        request.orderId = orderId;
        return request;
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        super.onSenderSuccess(request, response);
        HotelCommonSimpleResultResponse redEnvelopeResponse = (HotelCommonSimpleResultResponse) response;
        redEnvelopeResponse.realServiceCodeV2 = "17302101";
        // Only a result of 200 replaces the message; any other result leaves the earlier value,
        // which starts as the empty string.
        if (redEnvelopeResponse.result == 200) {
            this.redEnvelopMessage = redEnvelopeResponse.resultMessage;
        }
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return null;
    }

    @Override
    public void reset() {

    }
}
