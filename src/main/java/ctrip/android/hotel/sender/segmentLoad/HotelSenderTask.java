/*
 * Base type for one step of a segmented load. Subclasses supply requests, and
 * HotelSegmentLoadSender reads hasMore, shouldSendRequestToService, isError and getLastRequest to
 * decide what to send. It then reports back through onSenderSuccess or onSenderFail. The error
 * flag set by those hooks makes the sender resend the last request next time instead of building a
 * new one, and tasks are chained through next as HotelSenderTaskGroup adds them.
 */
package ctrip.android.hotel.sender.segmentLoad;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.CtripBusinessBean;

/**
 * <b>类说明：</b><br>
 * 酒店通用的SenderTask
 * <p/>
 * 有专门的HotelSegmentLoadSender发送器
 */

public abstract class HotelSenderTask {
    private HotelSenderTask next;
    private boolean error = false;
    /**
     * Starts true and is what hasMore returns; once it is false, the sender skips this task even
     * when it is willing to send.
     */
    public boolean mHasMore = true;
    private String realServiceCode;

    public HotelSenderTask() {

    }

    public abstract CtripBusinessBean buildRequest();

    public abstract CtripBusinessBean getLastRequest();

    public abstract void reset();

    /*返回成功后默认清除error状态，个别业务可能对此方法进行重写，但是需要调用到此方法*/
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 1) != null) {
            ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 1).accessFunc(1, new Object[]{request, response}, this);
            return;
        }
        // Clearing the flag lets the next send build a fresh request rather than resending the
        // last one.
        error = false;
    }

    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 2) != null) {
            ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 2).accessFunc(2, new Object[]{request, response}, this);
            return;
        }
        // Set so that the next round resends getLastRequest() instead of calling buildRequest().
        error = true;
    }

    public final boolean isError() {
        if (ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 3) != null) {
            return (boolean) ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 3).accessFunc(3, new Object[]{}, this);
        }
        return error;
    }

    public boolean shouldSendRequestToService() {
        if (ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 4) != null) {
            return (boolean) ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 4).accessFunc(4, new Object[]{}, this);
        }
        // By default a task is willing to send; a subclass that returns false here while hasMore
        // is still true halts the group's send loop at this task.
        return true;
    }

    public boolean hasMore() {
        if (ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 5) != null) {
            return (boolean) ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 5).accessFunc(5, new Object[]{}, this);
        }
        return mHasMore;
    }

    public void setRealServiceCode(String realServiceCode) {
        if (ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 6) != null) {
            ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 6).accessFunc(6, new Object[]{realServiceCode}, this);
            return;
        }
        this.realServiceCode = realServiceCode;
    }

    public final void setNext(HotelSenderTask next) {
        if (ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 7) != null) {
            ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 7).accessFunc(7, new Object[]{next}, this);
            return;
        }
        this.next = next;

    }

    public final HotelSenderTask getNext() {
        if (ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 8) != null) {
            return (HotelSenderTask) ASMUtils.getInterface("aad8198520c57e1063ad3242bfe26ad1", 8).accessFunc(8, new Object[]{}, this);
        }
        return next;
    }
}
