/*
 * Routes the outcome of a hotel SOTP request to two optional listeners: a per-request service
 * callback carried on the result, then the UI callback held by the adapter. handle decides success
 * through isServiceSuccess and calls the matching service hook before the matching UI hook, so
 * request-level listeners see the result before the UI does. Each method first asks
 * ASMUtils.getInterface for a handler under this class's key and its own index. If one is
 * returned, the call is passed to it with the arguments and this, and the body below is skipped.
 */
package ctrip.android.hotel.sender.service.servierhandler;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.sender.handler.IErrorHandler;
import ctrip.android.hotel.sender.service.HotelSOTPResult;
import ctrip.android.hotel.sender.service.HotelServiceUICallBack;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.SOTPClient;

/**
 * 请求回调处理始类
 */

public class HotelSimpleServiceHandleAdapter implements HotelServiceHandleAdapter {
    private final String logTag = "HotelSimpleServiceHandleAdapter";

    protected HotelSOTPResult sotpResult;
    protected HotelServiceReflectHandler reflectHandler;
    protected IErrorHandler errorHandler;
    /**
     * Listener that handle passes to the UI success or fail hook; when it is null, the UI step
     * does nothing.
     */
    protected HotelServiceUICallBack uiCallBack;

    public HotelSimpleServiceHandleAdapter(HotelSOTPResult sotpResult, HotelServiceReflectHandler reflectHandler, IErrorHandler errorHandler, HotelServiceUICallBack uiCallback) {
        this.sotpResult = sotpResult;
        this.reflectHandler = reflectHandler;
        this.errorHandler = errorHandler;
        this.uiCallBack = uiCallback;
    }

    @Override
    public void handle(HotelSOTPResult result) {
        if (ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 1) != null) {
            ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 1).accessFunc(1, new Object[]{result}, this);
            return;
        }

        // Success means the response entity's state string is "0". Anything else, including a null
        // result or a null entity, takes the fail branch.
        if (isServiceSuccess(result, 200)) {
            //请求成功,如果有serviceCallback的先直接强制回调出来
            injectServiceSuccessCallBack(result, result.responseEntity);
            injectUiSuccessCallBack(result, uiCallBack);
            return;
        } else {
            // On failure the entity may be null, so the service fail hook checks it before reading
            // the bean, and forwards the SOTP error unchanged.
            injectServiceFailCallBack(result, result.responseEntity, result.sOTPError);
            injectUiFailCallBack(result, uiCallBack);
            return;
        }

    }

    /**
     * Returns true only when the result and its response entity are present and the entity reports
     * state "0". For example, state "1" gives false.
     */
    @Override
    public boolean isServiceSuccess(HotelSOTPResult result, int resultCode) {

        if (ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 2) != null) {
            return (boolean) ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 2).accessFunc(2, new Object[]{result, resultCode}, this);
        }

        if (result != null && result.responseEntity != null && result.responseEntity.getResponseState().equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Calls senderSuccess on the request's own service callback, if there is one, with the request
     * bean and the response bean. The entity must be non-null; handle ensures this, because
     * success requires an entity.
     */
    public void injectServiceSuccessCallBack(HotelSOTPResult result, BusinessResponseEntity businessResponseEntity) {

        if (ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 3) != null) {
            ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 3).accessFunc(3, new Object[]{result, businessResponseEntity}, this);
            return;
        }

        if (result.serviceCallBack != null) {
            HotelLogUtil.e(logTag, "jump into service success callback!");
            result.serviceCallBack.senderSuccess(result.requestEntity.getRequestBean(), businessResponseEntity.getResponseBean());
        }
    }

    /**
     * Works like the success hook but calls senderFail. It passes null as the response bean when
     * no entity arrived, along with the SOTP error, and logs serviceErrorInfo.
     */
    public void injectServiceFailCallBack(HotelSOTPResult result, BusinessResponseEntity businessResponseEntity, SOTPClient.SOTPError error) {

        if (ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 4) != null) {
            ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 4).accessFunc(4, new Object[]{result, businessResponseEntity, error}, this);
            return;
        }

        if (result.serviceCallBack != null) {
            HotelLogUtil.e(logTag, "jump into service fail callback! error is " + result.serviceErrorInfo);
            result.serviceCallBack.senderFail(result.requestEntity.getRequestBean(), businessResponseEntity != null ? businessResponseEntity.getResponseBean() : null, error);
        }
    }

    /**
     * Hands the whole result to the UI listener's bussinessSuccess when a listener is given.
     */
    public void injectUiSuccessCallBack(HotelSOTPResult result, HotelServiceUICallBack uiCallBack) {

        if (ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 5) != null) {
            ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 5).accessFunc(5, new Object[]{result, uiCallBack}, this);
            return;
        }

        if (uiCallBack != null) {
            HotelLogUtil.e(logTag, "jump into ui success callback!");
            uiCallBack.bussinessSuccess(result);
        }
    }

    /**
     * Failure counterpart: logs serviceErrorInfo and calls bussinessFail with the whole result, or
     * does nothing when there is no listener.
     */
    public void injectUiFailCallBack(HotelSOTPResult result, HotelServiceUICallBack uiCallBack) {

        if (ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 6) != null) {
            ASMUtils.getInterface("f3e87acc2daa21e94122252875fe0e15", 6).accessFunc(6, new Object[]{result, uiCallBack}, this);
            return;
        }

        if (uiCallBack != null) {
            HotelLogUtil.e(logTag, "jump into ui fail callback! error is " + result.serviceErrorInfo);
            uiCallBack.bussinessFail(result);
        }
    }


}
