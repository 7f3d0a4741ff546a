/*
 * Picks which response-handling adapter wraps a HotelSOTPResult, based on the integer that the
 * ResultExtractor reports, and returns it typed as a SOTPResultCallback. The constructor stores
 * its four arguments unchanged and passes them on to whichever adapter is built.
 */
package ctrip.android.hotel.framework.service;

import ctrip.android.hotel.framework.HotelCodedServiceHandleAdapter;
import ctrip.android.hotel.framework.HotelFlaggedServiceHandleAdapter;
import ctrip.android.hotel.framework.HotelPlainServiceHandleAdapter;
import ctrip.android.hotel.framework.HotelSimpleServiceHandleAdapter;
import ctrip.android.hotel.framework.handler.ResponseHandler;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;

public class HotelServiceFactory {

    private HotelSOTPResult sotpResult;

    private ResultExtractor requestType;

    private ResponseHandler errorHandler;

    private HotelServiceUICallBack uiCallBack;

    public HotelServiceFactory(HotelSOTPResult sotpResult, ResultExtractor requestType, ResponseHandler errorHandler, HotelServiceUICallBack uiCallBack) {
        this.sotpResult = sotpResult;
        this.requestType = requestType;
        this.errorHandler = errorHandler;
        this.uiCallBack = uiCallBack;
    }

    /**
     * Builds a new adapter on every call. Code 1 gives the flagged adapter, 0 the coded one and -1
     * the plain one. Every other code, for example 2, falls through to the simple adapter.
     */
    public SOTPResultCallback createService() {
        int resultCode = requestType.getResultCode();
        switch (resultCode) {
            case 1:
                return new HotelFlaggedServiceHandleAdapter(sotpResult, requestType, errorHandler, uiCallBack);
            case 0:
                return new HotelCodedServiceHandleAdapter(sotpResult, requestType, errorHandler, uiCallBack);
            case -1:
                return new HotelPlainServiceHandleAdapter(sotpResult, requestType, errorHandler, uiCallBack);
            default:
                return new HotelSimpleServiceHandleAdapter(sotpResult, requestType, errorHandler, uiCallBack);
        }
    }
}
