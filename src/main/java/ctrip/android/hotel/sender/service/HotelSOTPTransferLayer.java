/*
 * Prepares hotel SOTP requests, picks a route to send them and feeds the responses back to
 * callers. createSOTPResult configures the request (extensions, protocol buffers, timeout,
 * encryption, market tracking) and stamps one token on both the result and the request.
 * sendService then looks up the response class and error handler by service code and sends through
 * exactly one route. It records the route's service token so cancelRequest can cancel it. The
 * response callback logs timing stats, copies the error and response data into the same
 * HotelSOTPResult, and then either reports failure or passes the response through
 * HotelServiceReflectHandler and a handler built by HotelServiceHandlerFactory.
 */
package ctrip.android.hotel.sender.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.env.Package;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.HotelServiceConfigProfile;
import ctrip.android.hotel.sender.HotelServiceDebugConfig;
import ctrip.android.hotel.sender.handler.IErrorHandler;
import ctrip.android.hotel.sender.service.config.HotelEncryptServiceConfig;
import ctrip.android.hotel.sender.service.config.HotelServiceMarketTrackConfig;
import ctrip.android.hotel.sender.service.config.HotelServiceParamFetchConfig;
import ctrip.android.hotel.sender.service.config.HotelServiceTimeOutConfig;
import ctrip.android.hotel.sender.service.servierhandler.HotelServiceHandlerFactory;
import ctrip.android.hotel.sender.service.servierhandler.HotelServiceReflectHandler;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.CommLogUtil;
import ctrip.business.comm.SOTPClient;
import ctrip.business.util.CommEncodingType;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理协议、失败处理等。
 */
public final class HotelSOTPTransferLayer {
    /**
     * Created on the first getInstance call that no ASMUtils handler answers, then reused for
     * every later call.
     */
    private static HotelSOTPTransferLayer instance;
    private final String tag = "HotelSOTPTransferLayer";

    private HotelSOTPTransferLayer() {

    }

    public static HotelSOTPTransferLayer getInstance() {
        if (ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 1) != null) {
            return (HotelSOTPTransferLayer) ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 1).accessFunc(1, new Object[0], null);
        }

        if (instance == null) {
            instance = new HotelSOTPTransferLayer();
        }
        return instance;
    }

    /**
     * Mutates and returns the hotelResult it is given, so that argument must not be null; a null
     * requestEntity is only logged and skips every config step.
     */
    public HotelSOTPResult createSOTPResult(HotelSOTPResult hotelResult, BusinessRequestEntity requestEntity, HotelServiceCallBack serviceCallBack) {
        if (ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 2) != null) {
            return (HotelSOTPResult) ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 2).accessFunc(2, new Object[]{hotelResult, requestEntity, serviceCallBack}, this);
        }

        if (requestEntity == null) {
            HotelLogUtil.e(tag, "the request is empty");
        }
        if (requestEntity != null) {
            if (!Env.isProductEnv()) {
                HotelLogUtil.e(tag, "the request is:" + JSON.toJSONString(requestEntity));
            }

            // 开启扩展支持和PB协议
            requestEntity.setSupportExtention(true);
            requestEntity.setProtocolBuffer(true);
            // 设置超时服务
            HotelServiceTimeOutConfig.getInstance().setTimeOut30sService(requestEntity);
            // 设置加密需求的服务
            HotelEncryptServiceConfig.getInstance().setEncrypt(requestEntity);
            // 设置市场营销数据采集
            HotelServiceMarketTrackConfig.getsInstance().setServiceMarketTrack(requestEntity);
        }
        //唯一标识一次请求的token
        hotelResult.token = "";
        // The token is reset to "" just above, so += starts fresh; e.g. a bean of class Foo whose
        // real service code is "123" gives "send_Foo_123_" plus the nanoTime suffix, while a
        // missing request or bean gives "send_error_request_" plus the suffix.
        if(requestEntity != null && requestEntity.getRequestBean() != null){
            hotelResult.token += "send_" + requestEntity.getRequestBean().getClass().getSimpleName() + "_"  + requestEntity.getRequestBean().getRealServiceCode();
        }else {
            hotelResult.token = "send_error_request";
        }
        // The nanoTime suffix keeps two sends of the same request class and service code from
        // sharing a token.
        hotelResult.token += "_" + System.nanoTime();
        HotelLogUtil.e(tag, hotelResult.token);
        hotelResult.serviceCallBack = serviceCallBack;
        hotelResult.requestEntity = requestEntity;
        if (hotelResult.requestEntity != null) {
            // The same token is written onto the request entity, so the request and its result
            // carry one identifier.
            hotelResult.requestEntity.setToken(hotelResult.token);
        }
        return hotelResult;
    }
    /**
     * Expects a result already prepared by createSOTPResult. bussinessStar fires before any check,
     * so even an empty request that then fails gets a start event. startTime is captured here and
     * read by the callback to compute the service duration.
     */
    public void sendService(final HotelSOTPResult hotelResult, HotelServiceUICallBack uiCallBack) {
        if (ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 3) != null) {
            ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 3).accessFunc(3, new Object[]{hotelResult, uiCallBack}, this);
            return;
        }

        final long startTime = System.currentTimeMillis();

        if (uiCallBack != null) {
            uiCallBack.bussinessStar(hotelResult);
        }
        if (hotelResult.requestEntity != null && hotelResult.requestEntity.getRequestBean() != null) {
            // The real service code string goes through StringUtil.toInt and back through
            // String.valueOf, and that value keys both config lookups; e.g. "123" becomes 123 and
            // then "123".
            int serviceCode = StringUtil.toInt(hotelResult.requestEntity.getRequestBean() == null ? "" : hotelResult.requestEntity.getRequestBean().getRealServiceCode());
            final HotelServiceConfigProfile config = HotelServiceConfigProfile.getInstance();
            final Class responseClassz = config.getServiceResponseClassz(String.valueOf(serviceCode));
            // The response class and PB encoding are set on the request before the route is
            // chosen, so every send route receives them.
            hotelResult.requestEntity.setResponseClass(responseClassz);
            hotelResult.requestEntity.setCommEncodingType(CommEncodingType.PB);
            final IErrorHandler errorHandler = config.getErrorHandler(String.valueOf(serviceCode));
            final int finalServiceCode = serviceCode;
            // All values captured by this callback (startTime, responseClassz, errorHandler,
            // finalServiceCode) are fixed at send time.
            SOTPClient.SOTPCallback callback = new SOTPClient.SOTPCallback() {
                @Override
                public void onResponse(BusinessResponseEntity responseEntity, SOTPClient.SOTPError sOTPError) {

                    if (ASMUtils.getInterface("8b6189ebca17ad3641434e669228be1b", 1) != null) {
                        ASMUtils.getInterface("8b6189ebca17ad3641434e669228be1b", 1).accessFunc(1, new Object[]{responseEntity, sOTPError}, this);
                        return;
                    }
                    long endTime = System.currentTimeMillis();
                    HotelServiceParamFetchConfig cityIdFetchConfig = HotelServiceParamFetchConfig.getInstance();
                    HotelLogUtil.e(tag, "service duration is " + (endTime - startTime) + "ms");
                    // List-request stats need a non-null response; serviceTime is endTime minus
                    // startTime, so a start of 1000 ms and an end of 1350 ms logs 350 along with
                    // the cache flag and the city id.
                    if(responseEntity != null && hotelResult.requestEntity != null && cityIdFetchConfig.isListRequest(hotelResult.requestEntity)) {
                        HotelLogUtil.e("HotelServiceHitCache", "service code is " + finalServiceCode);
                        HotelLogUtil.e("HotelServiceHitCache", "service data is from cache " + (responseEntity != null && responseEntity.isFromCache()));
                        Map<String, Object> data = new HashMap<>();
                        data.put("serviceCode", finalServiceCode);
                        data.put("isFromCache", responseEntity.isFromCache());
                        data.put("serviceTime", (endTime - startTime));
                        data.put("cityId", cityIdFetchConfig.getListSearchCity(hotelResult.requestEntity));
                        HotelActionLogUtil.logTrace("htl_service_cache_hit_stat", data);
                    }
                    //记录房间列表SOTP耗时
                    if(responseEntity != null && hotelResult.requestEntity != null && cityIdFetchConfig.isRoomListRequest(hotelResult.requestEntity)){
                        Map<String, Object> data = new HashMap<>();
                        data.put("serviceCode", finalServiceCode);
                        data.put("isFromCache", responseEntity.isFromCache());
                        data.put("serviceTime", (endTime - startTime));
                        data.put("cityId", cityIdFetchConfig.getRoomPriceListCityId(hotelResult.requestEntity));
                        data.put("hotelId", cityIdFetchConfig.getRoomPriceListHotelId(hotelResult.requestEntity));
                        HotelActionLogUtil.logTrace("htl_room_service_cache_hit_stat", data);
                        HotelLogUtil.e("HotelServiceHitCache.preloadRooms", "service data is from cache " + (responseEntity != null && responseEntity.isFromCache()));
                    }

                    // Both copies run before the null check, so bussinessFail sees the result as
                    // updated here; with a null response, copyErrorInfo changes nothing and
                    // copyResponse sets responseEntity to null.
                    copyErrorInfo(hotelResult,responseEntity,sOTPError);
                    copyResponse(hotelResult,responseEntity,responseClassz);
                    if (responseEntity == null) {
                        // 网络访问失败
                        if (uiCallBack != null) {
                            uiCallBack.bussinessFail(hotelResult);
                        }
                    } else {
                        printResponse(hotelResult.requestEntity, responseEntity);
                        HotelServiceReflectHandler handler = new HotelServiceReflectHandler(responseEntity);
                        handler.handle();
                        // resultMessage is taken from the reflect handler before the factory-built
                        // handler runs, so that handler can read it from hotelResult.
                        hotelResult.resultMessage = handler.getResultMsg();
                        new HotelServiceHandlerFactory(hotelResult, handler, errorHandler, uiCallBack).create().handle(hotelResult);
                    }
                }
            };

            // The route order matters and each route returns early. MCD release packages go
            // straight to SOTPClient and skip the request print and all Bus tool routes. Otherwise
            // the order is dev tools if enabled, then the HTTP debug route, then the mock server,
            // and only then SOTPClient.
            String serviceToken;
            if (Package.isMCDReleasePackage()) {
                serviceToken = SOTPClient.getInstance().sendSOTPRequest(hotelResult.requestEntity, callback);
                HotelLogUtil.e(tag, "service token is " + serviceToken);
                setServiceToken(hotelResult, serviceToken);
                return;
            }

            // 隐藏的日志打印
            printRequest(hotelResult.requestEntity);

            // Bus.callData returns an Object; null counts as disabled and any other value is cast
            // to Boolean.
            Object devToolsEnabled = Bus.callData(null, "hotel_tool/hotel_devtools_isenabled", new Object[0]);
            if (devToolsEnabled != null && (Boolean) devToolsEnabled) {
                Object devToolsToken = Bus.callData(null, "hotel_tool/hotel_devtools", new Object[]{hotelResult.requestEntity, callback});
                // A null token from the tool route is stored as "", which cancelRequest treats as
                // empty.
                serviceToken = devToolsToken != null ? (String) devToolsToken : "";
                HotelLogUtil.e(tag, "service token is " + serviceToken);
                setServiceToken(hotelResult, serviceToken);
                return;
            }

            // When enabled this route takes over the send, and no other route runs.
            if (HotelServiceDebugConfig.isHttpEnable) {
                Object httpToken = Bus.callData(null, "hotel_tool/hotel_server_http2", new Object[]{hotelResult.requestEntity, callback});
                serviceToken = httpToken != null ? (String) httpToken : "";
                HotelLogUtil.e(tag, "service token is " + serviceToken);
                setServiceToken(hotelResult, serviceToken);
                return;
            }

            Object mockOpen = Bus.callData(null, "hotel_tool/HotelMock_IsOpen", new Object[]{hotelResult.requestEntity});
            if (mockOpen != null && (Boolean) mockOpen) {
                // The mock route never calls setServiceToken, so serviceToken keeps whatever value
                // it had, null for a fresh result.
                Bus.callData(null, "hotel_tool/HotelMockServer_send_mock_sotp", new Object[]{hotelResult, callback});
            } else {
                serviceToken = SOTPClient.getInstance().sendSOTPRequest(hotelResult.requestEntity, callback);
                HotelLogUtil.e(tag, "service token is " + serviceToken);
                setServiceToken(hotelResult, serviceToken);
            }
        } else {
            if (uiCallBack != null) {
                // errorInfo is set only when a UI callback exists; with no UI callback, an empty
                // request ends here with no notification.
                hotelResult.errorInfo = "请求对象为空";
                uiCallBack.bussinessFail(hotelResult);
            }
        }
    }

    private static void printRequest(BusinessRequestEntity requestEntity) {
        if (ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 4) != null) {
            ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 4).accessFunc(4, new Object[]{requestEntity}, null);
            return;
        }

        // Printing goes through dev tools only for non-release packages outside the environment
        // CommLogUtil reports as production.
        if (!Package.isMCDReleasePackage() && !CommLogUtil.isProductEnv() && requestEntity != null) {
            Bus.callData(null, "hotel_tool/hotel_devtools_print_request", new Object[]{requestEntity});
        }
    }

    /**
     * Uses the same gating as printRequest but also needs a non-null response; it runs only after
     * the callback has ruled out a null response.
     */
    private static void printResponse(BusinessRequestEntity requestEntity, BusinessResponseEntity responseEntity) {
        if (ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 5) != null) {
            ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 5).accessFunc(5, new Object[]{requestEntity, responseEntity}, null);
            return;
        }

        if (!Package.isMCDReleasePackage() && !CommLogUtil.isProductEnv() && requestEntity != null && responseEntity != null) {
            Bus.callData(null, "hotel_tool/hotel_devtools_print_response", new Object[]{requestEntity, responseEntity});
        }
    }

    /**
     * Sends with a null UI callback, so no start or fail events are raised, and
     * HotelServiceHandlerFactory also receives null for it.
     */
    public void sendService(HotelSOTPResult result) {
        if (ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 6) != null) {
            ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 6).accessFunc(6, new Object[]{result}, this);
            return;
        }

        sendService(result, null);
    }

    /**
     * Passes the token to SOTPClient.cancelTask; the value the send routes store in
     * HotelSOTPResult.serviceToken is the one they return for this. A null or empty token is only
     * logged.
     */
    public void cancelRequest(String token) {
        if (ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 7) != null) {
            ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 7).accessFunc(7, new Object[]{token}, this);
            return;
        }

        if (TextUtils.isEmpty(token)) {
            HotelLogUtil.e("TAG", "the token is Empty!");
        } else {
            SOTPClient.getInstance().cancelTask(token);
        }
    }

    /**
     * Copies only when both the result and the response are non-null, so the SOTPError is not
     * stored when the response is null.
     */
    private void copyErrorInfo(HotelSOTPResult hotelResult, BusinessResponseEntity response, SOTPClient.SOTPError sOTPError) {
        if (ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 8) != null) {
            ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 8).accessFunc(8, new Object[]{hotelResult, response, sOTPError}, this);
            return;
        }

        if (hotelResult != null && response != null) {
            hotelResult.errorInfo = response.getErrorInfo();
            hotelResult.serviceTraceId = response.getTraceId();
            hotelResult.errorCode = response.getErrorCode();
            hotelResult.sOTPError = sOTPError;
        }
    }

    /**
     * responseClass is set to the runtime class of the response entity, and responseBean is
     * overwritten only by a non-null bean, so an earlier bean survives a response without one.
     */
    private <T> void copyResponse(HotelSOTPResult hotelResult, BusinessResponseEntity businessResponseEntity, T responseClass) {
        if (ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 9) != null) {
            ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 9).accessFunc(9, new Object[]{hotelResult, businessResponseEntity, responseClass}, this);
            return;
        }

        if (hotelResult != null) {
            hotelResult.responseEntity = businessResponseEntity;
            if (businessResponseEntity != null) {
                hotelResult.responseClass = businessResponseEntity.getClass();
                if (businessResponseEntity.getResponseBean() != null) {
                    hotelResult.responseBean = businessResponseEntity.getResponseBean();
                }

            }
        }
    }

    private void setServiceToken(HotelSOTPResult hotelResult, String serviceToken) {
        if (ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 10) != null) {
            ASMUtils.getInterface("7cef7eb2e0030429f8f2da5f589eeaff", 10).accessFunc(10, new Object[]{hotelResult, serviceToken}, this);
            return;
        }

        hotelResult.serviceToken = serviceToken;
    }

}
