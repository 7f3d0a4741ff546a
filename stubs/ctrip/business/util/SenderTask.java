// Stand-in for the app's ctrip.business.util.SenderTask (not available here): the requests a sender
// sends together under one token. Run on a ThreadPool worker, it sends each request through
// CtripBusiness.excuteData, hands each answer to the SenderCallBack and keeps the outcome for the
// DataReadThread that reports it to the screen.
package ctrip.business.util;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ServerExceptionDefine;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.sotp.CtripBusiness;
import ctrip.business.viewmodel.ResponseModel;

public class SenderTask implements Runnable {
    /** the tasks running now, by token */
    private static final ConcurrentHashMap<String, SenderTask> running = new ConcurrentHashMap<>();

    private final String token;
    private final SenderCallBack callBack;
    private final BusinessRequestEntity[] requestEntityArr;
    private final BusinessResponseEntity[] responseEntityArr;
    private final CountDownLatch finished = new CountDownLatch(1);
    private volatile boolean success;
    private volatile ResponseModel responseModel;

    /** the first argument (false at every call in the module) is not used here */
    public SenderTask(boolean unused, String token, SenderCallBack callBack, BusinessRequestEntity... requestEntities) {
        this.token = token;
        this.callBack = callBack;
        this.requestEntityArr = requestEntities == null ? new BusinessRequestEntity[0] : requestEntities;
        this.responseEntityArr = new BusinessResponseEntity[this.requestEntityArr.length];
    }

    public BusinessRequestEntity[] getRequestEntityArr() {
        return requestEntityArr;
    }

    /** the answers, at the same index as their requests; filled while the task runs */
    public BusinessResponseEntity[] getResponseEntityArr() {
        return responseEntityArr;
    }

    /**
     * Sends the requests one after another. The task succeeds when every answer arrived with
     * state "0"; the outcome's error is that of the first request that did not. Once the token is set to cancel, no further request is sent and no callback is called.
     */
    @Override
    public void run() {
        boolean allSucceeded = true;
        ResponseModel outcome = new ResponseModel();
        running.put(token, this);
        try {
            for (int i = 0; i < requestEntityArr.length; i++) {
                if (isCancelled()) {
                    allSucceeded = false;
                    break;
                }
                BusinessResponseEntity response;
                try {
                    response = CtripBusiness.excuteData(requestEntityArr[i]);
                } catch (RuntimeException e) {
                    Log.w("SenderTask", "request " + i + " of " + token + " failed", e);
                    response = BusinessResponseEntity.getInstance();
                    response.setResponseState("1");
                    response.setErrorCode(ServerExceptionDefine.NETWORK_FAIL);
                    response.setErrorInfo(ServerExceptionDefine.getExceptionMsg(ServerExceptionDefine.NETWORK_FAIL));
                }
                responseEntityArr[i] = response;
                if (isCancelled()) {
                    allSucceeded = false;
                    break;
                }
                boolean succeeded;
                if ("0".equals(response.getResponseState())) {
                    // the callback's answer is no verdict: callers give false for an answer they
                    // handled (a refusal kept for the screen, a page with more to come)
                    if (callBack != null) {
                        callBack.senderSuccess(this, i);
                    }
                    succeeded = true;
                } else {
                    if (callBack != null) {
                        callBack.senderFail(this, i);
                    }
                    succeeded = false;
                }
                if (!succeeded && allSucceeded) {
                    allSucceeded = false;
                    outcome.setErrorCode(response.getErrorCode());
                    outcome.setErrorInfo(response.getErrorInfo());
                }
            }
        } finally {
            running.remove(token, this);
            success = allSucceeded;
            responseModel = outcome;
            finished.countDown();
        }
    }

    /** the token of the sender's result model */
    public String getToken() {
        return token;
    }

    /** the task running now under the token; null when none is */
    public static SenderTask getRunningTask(String token) {
        return token == null ? null : running.get(token);
    }

    boolean isCancelled() {
        return ThreadStateManager.getThreadState(token) == ThreadStateEnum.cancel;
    }

    /** waits until run has finished */
    void awaitFinished() throws InterruptedException {
        finished.await();
    }

    boolean isSuccess() {
        return success;
    }

    ResponseModel getResponseModel() {
        return responseModel;
    }
}
