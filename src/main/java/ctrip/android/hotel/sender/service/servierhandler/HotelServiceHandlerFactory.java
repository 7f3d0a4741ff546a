/*
 * Builds the response adapter that suits the result type found by a HotelServiceReflectHandler.
 * The constructor stores the SOTP result, reflect handler, error handler and UI callback, and
 * create passes those same four objects to the adapter it picks. The reflect handler's handle
 * should run before create; until then getResultType returns its initial TYPE_INTEGER, and create
 * picks the int adapter.
 */
package ctrip.android.hotel.sender.service.servierhandler;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.sender.handler.IErrorHandler;
import ctrip.android.hotel.sender.service.HotelSOTPResult;
import ctrip.android.hotel.sender.service.HotelServiceUICallBack;

public class HotelServiceHandlerFactory {
    private HotelSOTPResult sotpResult;
    private HotelServiceReflectHandler reflectHandler;
    private IErrorHandler errorHandler;
    private HotelServiceUICallBack uiCallBack;

    public HotelServiceHandlerFactory(HotelSOTPResult SOTPResult, HotelServiceReflectHandler reflectHandler, IErrorHandler errorHandler, HotelServiceUICallBack uiCallBack) {
        // The four objects are kept as given, with no null checks.
        sotpResult = SOTPResult;
        this.reflectHandler = reflectHandler;
        this.errorHandler = errorHandler;
        this.uiCallBack = uiCallBack;
    }

    public HotelServiceHandleAdapter create() {
        if (ASMUtils.getInterface("c9c56a8ff031092cb1e61a5c3c84aa35", 1) != null) {
            return (HotelServiceHandleAdapter) ASMUtils.getInterface("c9c56a8ff031092cb1e61a5c3c84aa35", 1).accessFunc(1, new Object[]{}, this);
        }
        // TYPE_NONE (-1) picks the no-code adapter, TYPE_INTEGER (0) the int adapter and
        // TYPE_BOOLEAN (1) the boolean adapter. Only a result type set through setResultType to
        // some other value reaches the default.
        switch (reflectHandler.getResultType()) {
            case HotelServiceReflectHandler.ResultType.TYPE_NONE:
                return new HotelNoResultCodeServiceHandleAdapter(sotpResult, reflectHandler, errorHandler, uiCallBack);
            case HotelServiceReflectHandler.ResultType.TYPE_INTEGER:
                return new HotelCommServiceHandleAdapter(sotpResult, reflectHandler, errorHandler, uiCallBack);
            case HotelServiceReflectHandler.ResultType.TYPE_BOOLEAN:
                return new HotelBooleanServiceHandleAdapter(sotpResult, reflectHandler, errorHandler, uiCallBack);
            default:
                return new HotelSimpleServiceHandleAdapter(sotpResult, reflectHandler, errorHandler, uiCallBack);
        }
    }
}
