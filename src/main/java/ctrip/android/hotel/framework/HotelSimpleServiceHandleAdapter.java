/*
 * Base SOTPResultCallback that routes a finished request to two listeners: the service callback
 * stored on the result and the HotelServiceUICallBack given at construction. onResult asks
 * isResultValid, then fires the success pair or the fail pair, the service callback first and the
 * UI callback second. Subclasses override onResult and isResultValid to change how success is
 * judged while reusing the notify methods.
 */
package ctrip.android.hotel.framework;

import ctrip.android.hotel.framework.handler.ResponseHandler;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.service.ResultExtractor;
import ctrip.android.hotel.framework.service.SOTPResultCallback;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelLogUtil;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;

/**
 * 根据响应状态分发服务回调与UI回调
 */

public class HotelSimpleServiceHandleAdapter implements SOTPResultCallback {

    private final String TAG = "HotelSimpleServiceHandleAdapter";
    protected ResultExtractor serviceHandler;
    protected ResponseHandler serviceDataCallback;
    protected HotelSOTPResult sotpResult;
    protected HotelServiceUICallBack uiCallBack;

    /**
     * The subclasses read serviceHandler and serviceDataCallback; this class's own onResult relies
     * only on uiCallBack, and the notify methods use the result passed to them.
     */
    public HotelSimpleServiceHandleAdapter(HotelSOTPResult sotpResult, ResultExtractor serviceHandler, ResponseHandler responseHandler, HotelServiceUICallBack callBack) {
        this.sotpResult = sotpResult;
        this.serviceHandler = serviceHandler;
        this.serviceDataCallback = responseHandler;
        this.uiCallBack = callBack;
    }

    @Override
    public void onResult(HotelSOTPResult result) {
        // The code 200 is passed, but this check looks only at the response state.
        boolean isValid = isResultValid(result, 200);

        if (isValid) {
            notifySuccessCallback(result, result.responseEntity);
            notifyUiSuccess(result, uiCallBack);
        } else {
            notifyFailCallback(result, result.responseEntity, result.sOTPError);
            notifyUiFail(result, uiCallBack);
        }
    }

    public boolean isResultValid(HotelSOTPResult result, int code) {
        if (result == null) {
            return false;
        }

        if (result.responseEntity == null) {
            return false;
        }

        if (result.responseEntity.getResponseState().equals("0")) {
            return true;
        }

        return false;
    }

    /**
     * When a service callback is present, requestEntity and entity are both dereferenced, so
     * neither may be null; with no service callback nothing is touched.
     */
    public void notifySuccessCallback(HotelSOTPResult sotpResult, BusinessResponseEntity entity) {
        if (sotpResult.serviceCallBack != null) {
            HotelLogUtil.INSTANCE.e(TAG, "jump into service success callback!");
            sotpResult.serviceCallBack.senderSuccess(sotpResult.requestEntity.getRequestBean(), entity.getResponseBean());
        }
    }

    /**
     * Same preconditions as the success path, except that entity may be null. The error passed on is the result's sOTPError.
     */
    public void notifyFailCallback(HotelSOTPResult sotpResult, BusinessResponseEntity entity, SOTPClient.SOTPError error) {
        if (sotpResult.serviceCallBack != null) {
            HotelLogUtil.INSTANCE.e(TAG, "jump into service fail callback! error is " + sotpResult.serviceErrorInfo);
            sotpResult.serviceCallBack.senderFail(sotpResult.requestEntity.getRequestBean(), entity == null ? null : entity.getResponseBean(), error);
        }
    }

    /**
     * UI callbacks receive the whole result rather than the unpacked beans, and a null callback is
     * skipped silently.
     */
    public void notifyUiSuccess(HotelSOTPResult sotpResult, HotelServiceUICallBack callBack) {
        if (callBack != null) {
            HotelLogUtil.INSTANCE.e(TAG, "jump into ui success callback!");
            callBack.bussinessSuccess(sotpResult);
        }
    }

    public void notifyUiFail(HotelSOTPResult sotpResult, HotelServiceUICallBack callBack) {
        if (callBack != null) {
            HotelLogUtil.INSTANCE.e(TAG, "jump into ui fail callback! error is " + sotpResult.serviceErrorInfo);
            callBack.bussinessFail(sotpResult);
        }
    }
}
