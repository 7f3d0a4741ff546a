/*
 * Sends one HotelDownloadableTrace to the server without waiting on the result: sendTrace wraps it
 * in a DownloadableTraceRequest, builds the request and hands it to HotelClientCommunicationUtils.
 */
package ctrip.android.hotel.framework.increment;

import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;

public class TraceUploader {
    private final String tag = TraceUploader.class.getSimpleName();
    private HotelDownloadableTrace trace = new HotelDownloadableTrace();

    public TraceUploader(HotelDownloadableTrace _trace) {
        this.trace = _trace;
    }

    public void sendTrace(){
        DownloadableTraceRequest request = new DownloadableTraceRequest(this.trace);
        // All three callbacks are empty, so start, success and failure are ignored and the caller
        // learns nothing about the outcome.
        HotelClientCommunicationUtils.requestSOTPRequest(request.buildRequest(), new HotelServiceUICallBack() {


            @Override
            public void bussinessFail(HotelSOTPResult result) {
            }

            @Override
            public void bussinessStar(HotelSOTPResult result) {
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult result) {
            }
        });
    }
}
