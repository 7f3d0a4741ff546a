package ctrip.android.hotel.sender.hotel;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;

/**
 * A sender's callback that receives each answer as a SenderResultModel of the task's token: the
 * answer can be read with toJavaBean while the callback runs.
 */
public abstract class ServiceResponeCallback extends SenderCallBack {

    public abstract void onSenderResult(SenderResultModel resultModel);

    public abstract void onSenderError(SenderResultModel resultModel);

    @Override
    public boolean senderSuccess(SenderTask senderTask, int requestIndex) {
        onSenderResult(resultModelOf(senderTask));
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int requestIndex) {
        onSenderError(resultModelOf(senderTask));
        return false;
    }

    private static SenderResultModel resultModelOf(SenderTask senderTask) {
        SenderResultModel resultModel = new SenderResultModel();
        resultModel.setToken(senderTask.getToken());
        return resultModel;
    }
}
