// Stand-in for the app's ctrip.business.util.SenderCallBack (not available here): a sender's handling
// of the answers of one SenderTask, called on the task's worker thread once per request, in order.
package ctrip.business.util;

public abstract class SenderCallBack {

    /**
     * The request at requestIndex was answered (state "0"). Returns whether the answer counts as a
     * success; false makes the whole task a failure.
     */
    public abstract boolean senderSuccess(SenderTask senderTask, int requestIndex);

    /** the request at requestIndex failed (no answer, or a failure state set by the module) */
    public abstract boolean senderFail(SenderTask senderTask, int requestIndex);
}
