/*
 * Handles responses whose bean has no int or boolean result code. Success depends only on the
 * response entity's state, and no error handler is called. handle passes a fixed code of 0, which
 * isServiceSuccess does not read, and then calls both success callbacks or both fail callbacks,
 * service callback first.
 */
package ctrip.android.hotel.sender.service.servierhandler;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.sender.handler.IErrorHandler;
import ctrip.android.hotel.sender.service.HotelSOTPResult;
import ctrip.android.hotel.sender.service.HotelServiceUICallBack;

public class HotelNoResultCodeServiceHandleAdapter extends HotelSimpleServiceHandleAdapter {

    public HotelNoResultCodeServiceHandleAdapter(HotelSOTPResult sotpResult, HotelServiceReflectHandler reflectHandler, IErrorHandler errorHandler, HotelServiceUICallBack uiCallBack) {
        super(sotpResult, reflectHandler, errorHandler, uiCallBack);
    }

    @Override
    public void handle(HotelSOTPResult sotpResult) {
        if (ASMUtils.getInterface("7b602afe69a752352948bde7b7a1dfc3", 1) != null) {
            ASMUtils.getInterface("7b602afe69a752352948bde7b7a1dfc3", 1).accessFunc(1, new Object[]{sotpResult}, this);
            return;
        }
        // The 0 only fills the parameter; the result code never affects success here.
        if (isServiceSuccess(sotpResult, 0)) {
            injectServiceSuccessCallBack(sotpResult, sotpResult.responseEntity);
            injectUiSuccessCallBack(sotpResult, uiCallBack);
        } else {
            injectServiceFailCallBack(sotpResult, sotpResult.responseEntity, sotpResult.sOTPError);
            injectUiFailCallBack(sotpResult, uiCallBack);
        }
    }

    @Override
    public boolean isServiceSuccess(HotelSOTPResult sotpResult, int resultCode) {
        if (ASMUtils.getInterface("7b602afe69a752352948bde7b7a1dfc3", 2) != null) {
            return (boolean) ASMUtils.getInterface("7b602afe69a752352948bde7b7a1dfc3", 2).accessFunc(2, new Object[]{sotpResult, resultCode}, this);
        }
        // A null result or a null response entity is a failure; otherwise state "0" alone means
        // success.
        if (sotpResult == null) {
            return false;
        }
        if (sotpResult.responseEntity == null) {
            return false;
        }
        if (sotpResult.responseEntity.getResponseState().equals("0")) {
            return true;
        } else {
            return false;
        }
    }
}
