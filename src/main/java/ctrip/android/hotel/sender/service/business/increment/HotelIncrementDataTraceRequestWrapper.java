/*
 * Turns a HotelDownloadableTrace into a HotelTraceRequest and reacts to the service's reply. The
 * trace object is given once in the constructor and read by buildRequest. handle checks the
 * reply's result code and logs only on success, while handleFail does nothing locally. Every
 * method first asks ASMUtils for a handler under this class's key and its own index; when one
 * exists, the call is passed to it and the local body is skipped.
 */
package ctrip.android.hotel.sender.service.business.increment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelTraceRequest;
import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.sender.service.business.IHotelLightServiceRequest;
import ctrip.android.hotel.sender.service.config.HotelServiceConfig;
import ctrip.business.CtripBusinessBean;

public class HotelIncrementDataTraceRequestWrapper implements
        IHotelLightServiceRequest {

    /**
     * The default instance is replaced by whatever the constructor receives, so a null argument
     * leaves this null and buildRequest would then fail on its first field read.
     */
    private HotelDownloadableTrace downloadableTrace = new HotelDownloadableTrace();

    public HotelIncrementDataTraceRequestWrapper(
            HotelDownloadableTrace downloadableTrace) {
        this.downloadableTrace = downloadableTrace;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("c50f58355704b9a026f33eee7d93f485", 1) != null)
            return (CtripBusinessBean) ASMUtils.getInterface(
                    "c50f58355704b9a026f33eee7d93f485", 1).accessFunc(1,
                    new Object[] {}, this);
        HotelTraceRequest traceRequest = new HotelTraceRequest();
        traceRequest.type = downloadableTrace.type;
        traceRequest.status = downloadableTrace.status;
        // Download and apply durations travel in the generic param1 and param2 slots of the
        // request.
        traceRequest.param1 = downloadableTrace.downloadDuration;
        traceRequest.param2 = downloadableTrace.applyDuration;
        // types 7, 10 and 11 send their own json log, the others the serialized trace
        traceRequest.jsonLog = traceRequest.type == 7
                || traceRequest.type == 10
                || traceRequest.type == 11
                ? downloadableTrace.jsonLog
                : downloadableTrace.toJsonString();
        // For example, a type 10 trace is sent with its stored jsonLog string unchanged, while a
        // type 3 trace is sent as the whole trace serialized by toJsonString.
        return traceRequest;
    }

    @Override
    public void handle(CtripBusinessBean response) {
        if (ASMUtils.getInterface("c50f58355704b9a026f33eee7d93f485", 2) != null) {
            ASMUtils.getInterface("c50f58355704b9a026f33eee7d93f485", 2)
                    .accessFunc(2, new Object[] { response }, this);
            return;
        }
        if (response == null)
            return;
        if (!(response instanceof HotelCommonSimpleResultResponse))
            return;
        HotelCommonSimpleResultResponse res = (HotelCommonSimpleResultResponse) response;
        // The service code is stamped on the response before the result check, so it is set even
        // when the call reports a failure.
        res.realServiceCodeV2 = "17400201";
        // Any result other than SERVER_CODE_SUCCESS (200) ends here without logging; a 500, for
        // example, is passed over silently.
        if (res.result != HotelServiceConfig.SERVER_CODE_SUCCESS)
            return;
        // The success line goes through the error-level logger under the tag
        // IncrementDataTraceTask.
        HotelLogUtil.e("IncrementDataTraceTask", "Success");
    }

    @Override
    public void handleFail(CtripBusinessBean errorResponse) {
        // Unless a delegated handler exists, a failure has no effect here: nothing is logged,
        // stored or retried.
        if (ASMUtils.getInterface("c50f58355704b9a026f33eee7d93f485", 3) != null) {
            ASMUtils.getInterface("c50f58355704b9a026f33eee7d93f485", 3)
                    .accessFunc(3, new Object[] { errorResponse }, this);
            return;
        }

    }

}
