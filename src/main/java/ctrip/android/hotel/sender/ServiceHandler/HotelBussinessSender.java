/*
 * Sends a hotel service request built by a HotelBussinessServiceHandler through HotelSender and
 * routes the outcome back to that handler. The handler supplies the check-value name and the
 * request bean, and the anonymous SenderCallBack forwards success and failure, with their return
 * values, to the handler's hooks.
 */
package ctrip.android.hotel.sender.ServiceHandler;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.sender.hotel.HotelSender;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;

public class HotelBussinessSender extends HotelSender {

    public static SenderResultModel sendHotelBussinessService(final HotelBussinessServiceHandler handler) {
        // The handler is dereferenced immediately, so a null handler fails here before any request
        // is built.
        SenderResultModel senderResultModel = HotelSender.createSenderResult(handler.getCheckValueMethodName());
        final CtripBusinessBean serviceRequest = handler.getServiceRequest();
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(serviceRequest);
        HotelSender
                .senderService(senderResultModel, new SenderCallBack() {
                    @Override
                    public boolean senderSuccess(SenderTask createTask, int payloadId) {
                        return handler.onServiceSuccess(createTask, payloadId);
                    }

                    @Override
                    public boolean senderFail(SenderTask createTask, int payloadId) {
                        return handler.onServiceFail(createTask, payloadId);
                    }
                }, requestEntity);
        // Returned as soon as senderService returns; the handler hooks run whenever the sender
        // invokes the callback.
        return senderResultModel;
    }

}
