/*
 * Sends one download trace record as a request: buildRequest copies the HotelDownloadableTrace
 * given to the constructor into a HotelTraceRequest, and the success and fail callbacks log the
 * outcome. Each method first asks ASMUtils for a handler under this class's key and the method's
 * own index. When a handler exists, the call is forwarded to it and the body below is skipped.
 */
package ctrip.android.hotel.sender.segmentLoad.increment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelTraceRequest;
import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.model.model.HotelDownloadableTrace;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.business.CtripBusinessBean;

public class HotelIncrementDataTraceTask extends HotelSenderTask {

    /**
     * The default instance is replaced by the constructor argument, so buildRequest reads whatever
     * trace the caller passed in.
     */
    private HotelDownloadableTrace downloadableTrace = new HotelDownloadableTrace();

    public HotelIncrementDataTraceTask(HotelDownloadableTrace trace) {
        this.downloadableTrace = trace;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("3cb03965ba0c6751a519d2d61ce35320", 1) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("3cb03965ba0c6751a519d2d61ce35320", 1).accessFunc(1, new Object[0], this);
        }
        HotelTraceRequest request = new HotelTraceRequest();
        request.type = this.downloadableTrace.type;
        request.status = this.downloadableTrace.status;
        // The two durations travel in the generic param1 and param2 slots: param1 carries the
        // download time and param2 the apply time.
        request.param1 = this.downloadableTrace.downloadDuration;
        request.param2 = this.downloadableTrace.applyDuration;
        // Types 7 and 10 send the jsonLog already prepared on the trace, unchanged. Every other
        // type sends the whole trace serialized by toJsonString instead.
        if (request.type == 7 || request.type == 10) {
            request.jsonLog = downloadableTrace.jsonLog;
        } else {
            request.jsonLog = this.downloadableTrace.toJsonString();
        }

        return request;
    }


    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("3cb03965ba0c6751a519d2d61ce35320", 2) != null) {
            ASMUtils.getInterface("3cb03965ba0c6751a519d2d61ce35320", 2).accessFunc(2, new Object[]{request, response}, this);
            return;
        }
        super.onSenderSuccess(request, response);
        // The response is cast without a check, so the sender must deliver a
        // HotelCommonSimpleResultResponse here. realServiceCodeV2 is written only after
        // super.onSenderSuccess has run, so the base class sees the response's original value.
        HotelCommonSimpleResultResponse resp = (HotelCommonSimpleResultResponse) response;
        resp.realServiceCodeV2 = "17400201";
        // Only a result of 200 is logged; any other result passes silently.
        if (resp.result == 200) {
            HotelLogUtil.e("IncrementDataTraceTask", "Success");
        }
    }

    @Override
    public void onSenderFail(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("3cb03965ba0c6751a519d2d61ce35320", 3) != null) {
            ASMUtils.getInterface("3cb03965ba0c6751a519d2d61ce35320", 3).accessFunc(3, new Object[]{request, response}, this);
            return;
        }
        // The base handling runs before the log line, so the log comes after whatever the base
        // class does on failure.
        super.onSenderFail(request, response);
        HotelLogUtil.e("IncrementDataTraceTask", "Fail");
    }


    /**
     * Without a handler no request is kept, so this returns null even after buildRequest has run.
     */
    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("3cb03965ba0c6751a519d2d61ce35320", 4) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("3cb03965ba0c6751a519d2d61ce35320", 4).accessFunc(4, new Object[0], this);
        }
        return null;
    }

    /**
     * Without a handler there is nothing to clear, since the only state is the trace set at
     * construction.
     */
    @Override
    public void reset() {
        if (ASMUtils.getInterface("3cb03965ba0c6751a519d2d61ce35320", 5) != null) {
            ASMUtils.getInterface("3cb03965ba0c6751a519d2d61ce35320", 5).accessFunc(5, new Object[0], this);
            return;
        }
    }
}
