/*
 * Handles a service result whose success turns on a numeric status code taken from the
 * ResultExtractor. The code goes first to a ResponseHandler, either the one supplied or a new
 * StatusCodeHandler when none was given. The result is then judged by response state, timeout
 * configuration and code, and the parent's success pair or fail pair of service and UI callbacks
 * fires.
 */
package ctrip.android.hotel.framework;

import ctrip.android.hotel.framework.config.ServiceTimeOutConfig;
import ctrip.android.hotel.framework.handler.ResponseHandler;
import ctrip.android.hotel.framework.handler.StatusCodeHandler;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.service.ResultExtractor;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;

/**
 * 状态码处理的回调
 */

public class HotelCodedServiceHandleAdapter extends HotelSimpleServiceHandleAdapter {

    public HotelCodedServiceHandleAdapter(HotelSOTPResult sotpResult, ResultExtractor serviceHandler, ResponseHandler serviceDataCallback, HotelServiceUICallBack callBack) {
        super(sotpResult, serviceHandler, serviceDataCallback, callBack);
    }

    @Override
    public void onResult(HotelSOTPResult result) {
        // A non-zero result code from the extractor ends the call with no callback fired at all,
        // neither success nor fail.
        if (serviceHandler.getResultCode() != 0) {
            return;
        }

        // The extracted value becomes the status code used both by the response handler and by the
        // validity check below.
        int code = (int) serviceHandler.getResultValue();
        ResponseHandler handler = null;
        if (serviceDataCallback != null) {
            handler = serviceDataCallback;
        } else {
            handler = new StatusCodeHandler();
        }

        // The handler runs before validation, so it sees the entity even when the result later
        // counts as a failure; result itself must be non-null here.
        handler.handle(result.responseEntity, code);

        boolean isValid = isResultValid(result, code);

        if (isValid) {
            notifySuccessCallback(result, result.responseEntity);
            notifyUiSuccess(result, uiCallBack);
        } else {
            notifyFailCallback(result, result.responseEntity, result.sOTPError);
            notifyUiFail(result, uiCallBack);
        }
    }

    @Override
    public boolean isResultValid(HotelSOTPResult result, int code) {
        if (result == null) {
            return false;
        }

        if (result.responseEntity == null) {
            return false;
        }

        if (result.responseEntity.getResponseState().equals("0")) {
            if (ServiceTimeOutConfig.getInstance().isTimeOutCode(result.responseEntity, code)) {
                return false;
            }

            // Valid only when the response state is "0", the code is not a timeout code per
            // ServiceTimeOutConfig, and the code is at most 200: 200 passes, while 201 or 500
            // fail.
            return code <= 200;
        }

        return false;
    }
}
