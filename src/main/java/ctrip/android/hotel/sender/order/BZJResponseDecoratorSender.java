package ctrip.android.hotel.sender.order;

import ctrip.business.BusinessResponseEntity;
import ctrip.business.ServerExceptionDefine;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

/**
 * Hands each answer of a sender's task to an IParseListener (see
 * HotelSender.senderService(SenderResultModel, IParseListener, BusinessRequestEntity...)).
 */
public class BZJResponseDecoratorSender {

    public interface IParseListener {
        /** the server answered the request */
        void onSuccess(BusinessResponseEntity responseEntity);

        /** the server answered with a failure */
        void onWrong(BusinessResponseEntity responseEntity);

        /** no answer came (errorType is the error code, e.g. a network failure) */
        void onError(int errorType);
    }

    /**
     * The SenderCallBack that passes each answer to the listener; a failure makes the task fail.
     */
    public static SenderCallBack decorate(final IParseListener listener) {
        return new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
                if (listener != null) {
                    listener.onSuccess(senderTask.getResponseEntityArr()[requestIndex]);
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int requestIndex) {
                if (listener != null) {
                    BusinessResponseEntity response = senderTask.getResponseEntityArr()[requestIndex];
                    if (response == null || response.getErrorCode() == ServerExceptionDefine.NETWORK_FAIL) {
                        listener.onError(response == null ? ServerExceptionDefine.NETWORK_FAIL : response.getErrorCode());
                    } else {
                        listener.onWrong(response);
                    }
                }
                return false;
            }
        };
    }
}
