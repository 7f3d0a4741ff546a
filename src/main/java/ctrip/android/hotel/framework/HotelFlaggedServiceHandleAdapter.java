/*
 * Handles a service result whose success is a boolean flag taken from the ResultExtractor. The
 * response entity is first passed through a new ReflectResultHandler with a fixed status of 200.
 * The flag and the response state then decide whether the parent's success or fail callbacks fire.
 */
package ctrip.android.hotel.framework;

import ctrip.android.hotel.framework.handler.ReflectResultHandler;
import ctrip.android.hotel.framework.handler.ResponseHandler;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.service.ResultExtractor;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;

public class HotelFlaggedServiceHandleAdapter extends HotelSimpleServiceHandleAdapter {

    public HotelFlaggedServiceHandleAdapter(HotelSOTPResult sotpResult, ResultExtractor serviceHandler, ResponseHandler serviceDataCallback, HotelServiceUICallBack callBack) {
        super(sotpResult, serviceHandler, serviceDataCallback, callBack);
    }

    @Override
    public void onResult(HotelSOTPResult result) {
        // The status is fixed at 200 here rather than read from the extractor.
        int statusCode = 200;
        ResponseHandler handler = new ReflectResultHandler();
        handler.handle(result.responseEntity, statusCode);
        boolean isValid = isSuccessful(result, (boolean) serviceHandler.getResultValue());
        if (isValid) {
            notifySuccessCallback(result, result.responseEntity);
            notifyUiSuccess(result, uiCallBack);
        } else {
            notifyFailCallback(result, result.responseEntity, result.sOTPError);
            notifyUiFail(result, uiCallBack);
        }
    }

    /**
     * Success needs both a response state of "0" and a true flag; a false flag fails even a
     * well-formed response, and a null result or entity fails regardless of the flag.
     */
    public boolean isSuccessful(HotelSOTPResult result, boolean value) {
        if (result == null) {
            return false;
        }

        if (result.responseEntity == null) {
            return false;
        }

        if (result.responseEntity.getResponseState().equals("0")) {
            return value;
        }

        return false;
    }
}
