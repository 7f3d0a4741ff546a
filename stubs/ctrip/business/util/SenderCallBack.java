// Stand-in for the app's ctrip.business.util.SenderCallBack (not available here): a sender's handling
// of the answers of one SenderTask, called on the task's worker thread once per request, in order.
package ctrip.business.util;

public abstract class SenderCallBack {

    /**
     * The request at requestIndex was answered (state "0"). What it returns does not make the task
     * fail: callers return false for answers they handled too.
     */
    public abstract boolean senderSuccess(SenderTask senderTask, int requestIndex);

    /** the request at requestIndex failed (no answer, or a failure state set by the module) */
    public abstract boolean senderFail(SenderTask senderTask, int requestIndex);
}
