/*
 * Handles responses whose result field is a boolean. handle first runs a new
 * CommBooleanErrorHandler on the response entity with a fixed code of 200. It then reads the
 * boolean stored by the reflect handler and calls either both success callbacks or both fail
 * callbacks, service callback first, according to isServiceSuccess.
 */
package ctrip.android.hotel.sender.service.servierhandler;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.sender.handler.CommBooleanErrorHandler;
import ctrip.android.hotel.sender.handler.IErrorHandler;
import ctrip.android.hotel.sender.service.HotelSOTPResult;
import ctrip.android.hotel.sender.service.HotelServiceUICallBack;

public class HotelBooleanServiceHandleAdapter extends HotelSimpleServiceHandleAdapter {
    public HotelBooleanServiceHandleAdapter(HotelSOTPResult sotpResult, HotelServiceReflectHandler reflectHandler, IErrorHandler errorHandler, HotelServiceUICallBack uiCallBack) {
        super(sotpResult, reflectHandler, errorHandler, uiCallBack);
    }

    @Override
    public void handle(HotelSOTPResult sotpResult) {
        if (ASMUtils.getInterface("73d936b9e4f87ad13156ef2481d5e65c", 1) != null) {
            ASMUtils.getInterface("73d936b9e4f87ad13156ef2481d5e65c", 1).accessFunc(1, new Object[]{sotpResult}, this);
            return;
        }
        CommBooleanErrorHandler commErrorHanler = new CommBooleanErrorHandler();
        commErrorHanler.handleErrorCode(sotpResult.responseEntity, 200);
        // Expects the reflect handler to hold a boolean, which is the case when the factory chose
        // this adapter because the type was TYPE_BOOLEAN.
        boolean resultCode = (boolean) reflectHandler.getResultValue();
        if (isServiceSuccess(sotpResult, resultCode)) {
            injectServiceSuccessCallBack(sotpResult, sotpResult.responseEntity);
            injectUiSuccessCallBack(sotpResult, uiCallBack);
        } else {
            injectServiceFailCallBack(sotpResult, sotpResult.responseEntity, sotpResult.sOTPError);
            injectUiFailCallBack(sotpResult, uiCallBack);
        }
    }

    /**
     * Takes a boolean rather than the interface's int code, so this overload is separate from
     * isServiceSuccess(HotelSOTPResult, int).
     */
    public boolean isServiceSuccess(HotelSOTPResult sotpResult, boolean resultValue) {
        if (ASMUtils.getInterface("73d936b9e4f87ad13156ef2481d5e65c", 2) != null) {
            // The boolean is passed on as a Byte, 1 for true and 0 for false.
            return (boolean) ASMUtils.getInterface("73d936b9e4f87ad13156ef2481d5e65c", 2).accessFunc(2, new Object[]{sotpResult, Byte.valueOf(resultValue ? (byte) 1 : (byte) 0)}, this);
        }
        if (sotpResult == null) {
            return false;
        }
        if (sotpResult.responseEntity == null) {
            return false;
        }
        // Only when the response state is "0" does the boolean result decide success; a null
        // result or null entity is a failure.
        if (!sotpResult.responseEntity.getResponseState().equals("0")) {
            return false;
        }
        return resultValue;
    }
}
