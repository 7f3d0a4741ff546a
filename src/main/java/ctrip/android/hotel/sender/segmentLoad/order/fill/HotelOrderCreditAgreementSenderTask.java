/*
 * Sender task that builds a credit-agreement request with provisionType fixed to 1; it keeps no
 * state, so getLastRequest simply builds a fresh request and reset has nothing to clear.
 */
package ctrip.android.hotel.sender.segmentLoad.order.fill;

import ctrip.android.hotel.model.AgreeProvisionRequest;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

public class HotelOrderCreditAgreementSenderTask extends HotelSenderTask {

    public HotelOrderCreditAgreementSenderTask() {

    }

    @Override
    public CtripBusinessBean buildRequest() {
        AgreeProvisionRequest requst = new AgreeProvisionRequest();
        requst.provisionType = 1;
        return requst;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        return buildRequest();
    }

    @Override
    public void reset() {
    }
}
