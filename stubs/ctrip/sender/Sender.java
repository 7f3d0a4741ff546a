// Stand-in for the app's ctrip.sender.Sender (not available here): the base of the module's senders.
// A sender checks its values, gets a SenderResultModel with a fresh token, and sends its requests as
// one SenderTask on the ThreadPool; the screen follows the token (CtripServerManager.getTargetNow).
package ctrip.sender;

import java.util.concurrent.atomic.AtomicLong;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

public class Sender {
    private static final AtomicLong tokenSequence = new AtomicLong();

    /** a sender's check of its values before a request is built */
    public interface CheckValueInterface {
        /** returns false to refuse the request, with the reason appended to detailMsg */
        boolean checkValue(String value, StringBuilder detailMsg);
    }

    /** a result model with a new token made from identify, e.g. "sendGetHotelOrderSummary_12" */
    public static SenderResultModel createSenderResult(String identify) {
        SenderResultModel resultModel = new SenderResultModel();
        resultModel.setToken(identify + "_" + tokenSequence.incrementAndGet());
        return resultModel;
    }

    /**
     * A result model with a new token; when the check refuses, it cannot be sent and its error
     * info holds the check's message. The check is given identify.
     */
    public static SenderResultModel checkValueAndGetSenderResul(CheckValueInterface checkValue, String identify) {
        SenderResultModel resultModel = createSenderResult(identify);
        StringBuilder detailMsg = new StringBuilder();
        if (checkValue != null && !checkValue.checkValue(identify, detailMsg)) {
            resultModel.setCanSender(false);
            resultModel.setErrorInfo(detailMsg.toString());
        }
        return resultModel;
    }

    /** sends the requests as one task under the result model's token */
    public static void senderService(SenderResultModel resultModel, SenderCallBack callBack, BusinessRequestEntity... requests) {
        SenderTask task = new SenderTask(false, resultModel.getToken(), callBack, requests);
        ThreadPool.getInstance().executeSenderTask(resultModel.getToken(), task, true);
    }
}
