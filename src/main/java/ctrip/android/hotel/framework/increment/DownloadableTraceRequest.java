/*
 * Turns a HotelDownloadableTrace into a HotelTraceRequest for the light service and handles the
 * reply. buildRequest copies the trace's fields onto the request. handle reacts only to a simple
 * result response and logs when it reports 200, while handleFail does nothing.
 */
package ctrip.android.hotel.framework.increment;

import ctrip.android.hotel.contract.HotelTraceRequest;
import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.framework.utils.HotelLogUtil;
import ctrip.business.CtripBusinessBean;

public class DownloadableTraceRequest implements IHotelLightServiceRequest {
    private HotelDownloadableTrace trace = new HotelDownloadableTrace();

    public DownloadableTraceRequest(HotelDownloadableTrace _trace) {
        this.trace = _trace;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        HotelTraceRequest request = new HotelTraceRequest();
        request.type = trace.type;
        request.status = trace.status;
        request.param1 = trace.downloadDuration;
        request.param2 = trace.applyDuration;
        // For types 7, 10 and 11 the trace's own jsonLog string is sent unchanged; every other
        // type serializes the whole trace with toJsonString instead.
        request.jsonLog = request.type != 7 && request.type != 10 && request.type != 11 ? trace.toJsonString() : trace.jsonLog;
        return request;
    }

    @Override
    public void handle(CtripBusinessBean response) {
        if (response != null && response instanceof HotelCommonSimpleResultResponse) {
            HotelCommonSimpleResultResponse temp1 = (HotelCommonSimpleResultResponse)response;
            // realServiceCodeV2 is written onto the response before the result check, so it is set
            // whether or not the result is 200.
            temp1.realServiceCodeV2 = "17400201";
            if(temp1.result == 200) {
                HotelLogUtil.INSTANCE.e("IncrementDataTraceTask", "Success");
            }
        }

    }


    @Override
    public void handleFail(CtripBusinessBean response) {
    }
}
