// Stand-in for the app's ctrip.business.util.DataReadThread (not available here): waits for the
// SenderTask sent under a token to finish, then reports its outcome to a handler on the main
// thread: message.what is RESULT_SUCCESS or RESULT_FAIL and message.obj the task's ResponseModel.
// Nothing is reported for a cancelled token, or once the handler is set to null.
package ctrip.business.util;

import android.os.Handler;
import android.os.Message;

import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.business.ServerExceptionDefine;
import ctrip.business.viewmodel.ResponseModel;

public class DataReadThread extends Thread {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAIL = 2;

    private final String token;
    private volatile Handler handler;
    private final Message message;

    /** the last argument (null at every call in the module) is not used here */
    public DataReadThread(String token, Handler handler, Message message, Object unused) {
        this.token = token;
        this.handler = handler;
        this.message = message;
        ThreadPool.getInstance().putDataThread(token, this);
    }

    /** the handler the outcome goes to; null drops the outcome */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** false stops the waiting: the thread ends at once without reporting */
    public void setWait(boolean wait) {
        if (!wait) {
            interrupt();
        }
    }

    @Override
    public void run() {
        try {
            SenderTask task = ThreadPool.getInstance().takeSenderTask(token);
            ResponseModel outcome;
            boolean success;
            if (task == null) {
                // nothing was sent under this token
                outcome = new ResponseModel();
                outcome.setErrorCode(ServerExceptionDefine.NETWORK_FAIL);
                outcome.setErrorInfo(ServerExceptionDefine.getExceptionMsg(ServerExceptionDefine.NETWORK_FAIL));
                success = false;
            } else {
                try {
                    task.awaitFinished();
                } catch (InterruptedException e) {
                    return;
                }
                if (task.isCancelled()) {
                    return;
                }
                outcome = task.getResponseModel();
                success = task.isSuccess();
            }
            Handler target = handler;
            if (target == null) {
                return;
            }
            Message result = message != null ? message : target.obtainMessage();
            result.what = success ? RESULT_SUCCESS : RESULT_FAIL;
            result.obj = outcome;
            result.setTarget(target);
            result.sendToTarget();
        } finally {
            ThreadPool.getInstance().removeDataThread(token, this);
        }
    }
}
