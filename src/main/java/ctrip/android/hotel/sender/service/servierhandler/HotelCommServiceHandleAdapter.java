/*
 * Handles responses whose result field is an int. handle acts only when the reflect handler
 * reports TYPE_INTEGER. It passes the code to the supplied error handler, or to a new
 * CommErrorHanler when none was given, and then calls the service and UI success callbacks or the
 * fail callbacks. Success requires a response entity with state "0", no match in
 * HotelSpecialErrorCodeConfig, and a code of at most 200.
 */
package ctrip.android.hotel.sender.service.servierhandler;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.sender.handler.CommErrorHanler;
import ctrip.android.hotel.sender.handler.IErrorHandler;
import ctrip.android.hotel.sender.service.HotelSOTPResult;
import ctrip.android.hotel.sender.service.HotelServiceUICallBack;
import ctrip.android.hotel.sender.service.config.HotelSpecialErrorCodeConfig;

public class HotelCommServiceHandleAdapter extends HotelSimpleServiceHandleAdapter {
    public HotelCommServiceHandleAdapter(HotelSOTPResult sotpResult, HotelServiceReflectHandler reflectHandler, IErrorHandler errorHandler, HotelServiceUICallBack uiCallBack) {
        super(sotpResult, reflectHandler, errorHandler, uiCallBack);
    }

    @Override
    public void handle(HotelSOTPResult sotpResult) {
        if (ASMUtils.getInterface("69ece05f16503c46f4b3b381eaa95b14", 1) != null) {
            ASMUtils.getInterface("69ece05f16503c46f4b3b381eaa95b14", 1).accessFunc(1, new Object[]{sotpResult}, this);
            return;
        }
        // For any other result type no error handler and no callback runs.
        if (reflectHandler.getResultType() == HotelServiceReflectHandler.ResultType.TYPE_INTEGER) {
            //服务成功或者失败，都会走到此处,统一到一个地方
            int resultCode = (int) reflectHandler.getResultValue();
            //专门处理公共部分的错误码
            if (errorHandler != null) {
                errorHandler.handleErrorCode(sotpResult.responseEntity, resultCode);
            } else {
                IErrorHandler mDefaultErrorHandler = new CommErrorHanler();
                mDefaultErrorHandler.handleErrorCode(sotpResult.responseEntity, resultCode);
            }
            //成功回调
            if (isServiceSuccess(sotpResult, resultCode)) {
                // In both branches the service callback runs before the UI callback.
                injectServiceSuccessCallBack(sotpResult, sotpResult.responseEntity);
                injectUiSuccessCallBack(sotpResult, uiCallBack);
            } else {
                injectServiceFailCallBack(sotpResult, sotpResult.responseEntity, sotpResult.sOTPError);
                injectUiFailCallBack(sotpResult, uiCallBack);
            }
        }
    }

    @Override
    public boolean isServiceSuccess(HotelSOTPResult sotpResult, int resultCode) {
        if (ASMUtils.getInterface("69ece05f16503c46f4b3b381eaa95b14", 2) != null) {
            return (boolean) ASMUtils.getInterface("69ece05f16503c46f4b3b381eaa95b14", 2).accessFunc(2, new Object[]{sotpResult, resultCode}, this);
        }
        if (sotpResult == null) {
            return false;
        }

        if (sotpResult.responseEntity == null) {
            return false;
        }
        if (!sotpResult.responseEntity.getResponseState().equals("0")) {
            return false;
        }
        // Checked before the range test, so a listed code fails even though it is at most 200.
        if (HotelSpecialErrorCodeConfig.getInstance().isSpecialFail(sotpResult.responseEntity, resultCode)) {
            return false;
        }
        // Example: state "0" with code 200 succeeds for HotelBookCheckResponse; code 100 fails for
        // it through the special config; code 0 fails for HotelOrderCreateResponse; code 201 fails
        // for every response.
        return resultCode <= 200;
    }
}
