/*
 * Dispatches a service result to the parent's success or fail callbacks judged solely by the
 * response state, with no status code and no ResponseHandler involved.
 */
package ctrip.android.hotel.framework;

import ctrip.android.hotel.framework.handler.ResponseHandler;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.service.ResultExtractor;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;

/**
 * 无状态码处理的Service回调
 */

public class HotelPlainServiceHandleAdapter extends HotelSimpleServiceHandleAdapter {

    public HotelPlainServiceHandleAdapter(HotelSOTPResult result, ResultExtractor serviceHandler, ResponseHandler serviceDataCallback, HotelServiceUICallBack callBack) {
        super(result, serviceHandler, serviceDataCallback, callBack);
    }

    @Override
    public void onResult(HotelSOTPResult result) {

        // The code argument 0 is ignored by this class's check.
        if (isResultValid(result, 0)) {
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

        // Only a response state of "0" counts as success; any other state, or a null result or
        // entity, fails.
        if (result.responseEntity.getResponseState().equals("0")) {
            return true;
        }

        return false;
    }
}
