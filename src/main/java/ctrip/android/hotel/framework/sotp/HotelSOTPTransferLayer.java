/*
 * Wraps one hotel service call from preparation to callback. createSOTPResult must run first: it
 * stamps the request with transport flags, config-driven timeout, encryption and market-track
 * settings and a token, and stores the request and callback in the HotelSOTPResult. sendService
 * then looks up the response class and error handler for the service code, builds a SOTP callback
 * and dispatches the request through the devtools bridge, the HTTP debug route, a mock server or
 * SOTPClient, depending on package and debug switches. On a response, the callback copies error
 * fields and the response bean into the same result, extracts status with ResultExtractor and
 * hands everything to HotelServiceFactory.
 */
package ctrip.android.hotel.framework.sotp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.framework.handler.ResponseHandler;
import ctrip.android.hotel.framework.cookie.HotelCookieManager;
import ctrip.android.hotel.framework.service.HotelRequestInspector;
import ctrip.android.hotel.framework.service.HotelServiceCallBack;
import ctrip.android.hotel.framework.service.HotelServiceDebugConfig;
import ctrip.android.hotel.framework.service.HotelServiceFactory;
import ctrip.android.hotel.framework.service.HotelServiceRegistry;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.service.ResultExtractor;
import ctrip.android.hotel.framework.service.config.EncryptConfig;
import ctrip.android.hotel.framework.service.config.MarketTrackConfig;
import ctrip.android.hotel.framework.service.config.TimeOutConfig;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelLogUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.comm.CommLogUtil;
import ctrip.business.comm.SOTPClient;
import ctrip.business.util.CommEncodingType;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * SOTP请求的封装
 *
 * 调用 HotelSOTPTransferLayer.sendService 即可发送请求，传入一个HotelServiceUICallBack回调即可
 * 开始请求时回调 HotelServiceUICallBack#bussinessStar
 * 请求对象为空或响应为空时回调 HotelServiceUICallBack#bussinessFail
 */
public final class HotelSOTPTransferLayer {

    /**
     * 静态单例模式实现
     */
    private static HotelSOTPTransferLayer instance = null;
    private HotelSOTPTransferLayer(){}

    /**
     * 默认采用懒加载模式
     */
    public static HotelSOTPTransferLayer getInstance() {
        if (instance == null) {
            // Created on the first call and reused afterwards.
            instance = new HotelSOTPTransferLayer();
        }
        return instance;
    }


    /**
     * 日志标志
     */
    private final String tag = "HotelSOTPTransferLayer";


    /**
     * 初始化通用的请求相关的属性
     * @param result HotelSOTPResult
     * @param request request请求
     * @param callBack 业务回调
     */
    public HotelSOTPResult createSOTPResult(HotelSOTPResult result, BusinessRequestEntity request, HotelServiceCallBack callBack) {

        // A null request is only logged; the result is still filled with the error token and error
        // service code below.
        if (request == null) {
            HotelLogUtil.INSTANCE.e(tag, "the request is empty");
        }

        // 2. 设置请求公共属性
        if (request != null)  {
            if (!Env.isProductEnv()) {
                // 非线上环境打印请求
                String requestJson = JSON.toJSONString(request);
                HotelLogUtil.INSTANCE.e(tag, "the request is:" + requestJson);
            }
            // Each request is sent with extension support and protocol-buffer encoding; the three
            // config calls below may then change its timeout, encryption flag and market-track
            // flag.
            request.setSupportExtention(true);
            request.setProtocolBuffer(true);

            // 设置最长超时时间
            TimeOutConfig.getInstance().applyTimeout(request);
            // encrypt 需要进行加密的请求处理
            EncryptConfig.getInstance().applyEncryption(request);
            // marketTrack
            MarketTrackConfig.getInstance().applyMarketTrack(request);
        }


        // 3. 为每一个接口请求设置独一无二的token
        result.token = (request != null && request.getRequestBean() != null
                ? "send_" + request.getRequestBean().getClass().getSimpleName() + "_" + request.getRequestBean().getRealServiceCode()
                : "send_error_request") + "_" + System.nanoTime();
        // The token above joins "send_", the request bean's simple class name, its real service
        // code and System.nanoTime(). For a HotelRoomListRequest with code "12345" at nanoTime 987
        // it reads "send_HotelRoomListRequest_12345_987", and with no request or bean it becomes
        // "send_error_request_987". The nanosecond suffix distinguishes repeated sends of one
        // service.
        HotelLogUtil.INSTANCE.e(tag, result.token);
        result.serviceCallBack = callBack;
        result.requestEntity = request;
        // A missing request or bean leaves the service code as "_error_service_code".
        result.serviceCode = (request != null && request.getRequestBean() != null) ? request.getRequestBean().getRealServiceCode() : "_error_service_code";

        if (result.requestEntity != null) {
            // The same token is written onto the request entity, so the outgoing request carries
            // it.
            result.requestEntity.setToken(result.token);
        }

        return result;
    }


    /**
     * 1. 发起sotp请求
     * @param result 请求结果容器
     * @param callBack 回调函数
     */
    public void sendService(HotelSOTPResult result, HotelServiceUICallBack callBack) {

        // 记录startTime时间戳
        long startTime = System.currentTimeMillis();
        // 开始请求事务
        if (callBack != null) {
            // The start callback fires before any check, so it runs even when the request turns
            // out to be missing and bussinessFail follows.
            callBack.bussinessStar(result);
        }

        if (result.requestEntity != null && result.requestEntity.getRequestBean() != null) {
            // Sets a fixed API-version cookie before every send that has a request bean.
            HotelCookieManager.getInstance().setCookie("htl-ApiVersion", "827.000");

            // 2. 获取请求回复类的class属性
            int serviceCode = StringUtil.toInt(result.requestEntity.getRequestBean() == null? "": result.requestEntity.getRequestBean().getRealServiceCode());
            HotelServiceRegistry registry = HotelServiceRegistry.getInstance();
            // The real service code is parsed to an int and turned back into a string for the
            // registry lookups, so "12345" looks up "12345"; the int form is also what the trace
            // stats record.
            Class<?> responseClassz = registry.getServiceResponseClassz(String.valueOf(serviceCode));

            // 设置响应的对象的Class属性
            result.requestEntity.setResponseClass(responseClassz);
            // Stores the registry's response class on the request and marks the request for
            // protocol-buffer encoding; the same class is later passed to copyResponse.
            result.requestEntity.setCommEncodingType(CommEncodingType.PB);

            // 3. 获取接口对应的错误处理
            ResponseHandler errorHandler = registry.getErrorHandler(String.valueOf(serviceCode));

            // 4. 设置sotp请求回调
            SOTPClient.SOTPCallback sotpCallback = new SOTPClient.SOTPCallback() {
                /**
                 * @param response 接口响应entity
                 * @param sotpError sotp异常error data
                 */
                @Override
                public void onResponse(BusinessResponseEntity response, SOTPClient.SOTPError sotpError) {

                    // 统计接口耗时
                    long endTime = System.currentTimeMillis();
                    HotelRequestInspector inspector = HotelRequestInspector.getInstance();
                    // startTime is captured before dispatch, so this duration covers the send and
                    // the wait until this callback runs.
                    HotelLogUtil.INSTANCE.e(tag, "service duration is " + (endTime - startTime)+"ms");

                    // 列表查询缓存命中埋点
                    if (response != null && result.requestEntity != null && inspector.isListSearchRequest(result.requestEntity)) {
                        // For list-search responses, logs and traces whether the data came from
                        // cache, along with the service code, the elapsed time and the search
                        // city.
                        HotelLogUtil.INSTANCE.e("HotelServiceHitCache", "service code is " + serviceCode);
                        HotelLogUtil.INSTANCE.e("HotelServiceHitCache", "service data is from cache " + response.isFromCache());
                        Map<String, Object> stats = new HashMap<String, Object>();
                        stats.put("serviceCode", serviceCode);
                        stats.put("isFromCache", response.isFromCache());
                        stats.put("serviceTime", endTime - startTime);
                        stats.put("cityId", inspector.getSearchCityId(result.requestEntity));
                        HotelActionLogUtil.logTrace("htl_service_cache_hit_stat", stats);
                    }
                    // 房型查询缓存命中埋点
                    if (response != null && result.requestEntity != null && inspector.isRoomListRequest(result.requestEntity)) {
                        // For room-list responses, records the same cache statistics under a
                        // separate trace key and adds the hotel id.
                        Map<String, Object> stats2 = new HashMap<String, Object>();
                        stats2.put("serviceCode", serviceCode);
                        stats2.put("isFromCache", response.isFromCache());
                        stats2.put("serviceTime", endTime - startTime);
                        stats2.put("cityId", inspector.getRoomListHotelCityId(result.requestEntity));
                        stats2.put("hotelId", inspector.getRoomListHotelId(result.requestEntity));
                        HotelActionLogUtil.logTrace("htl_room_service_cache_hit_stat", stats2);
                        HotelLogUtil.INSTANCE.e("HotelServiceHitCache.preloadRooms", "service data is from cache " + response.isFromCache());
                    }

                    // 5.1 处理异常信息，错误信息字段
                    copyErrorFields(result,response, sotpError);
                    // 5.2 处理实际响应对象
                    copyResponse(result,response, responseClassz);

                    // 响应为空时回调失败
                    if (response == null) {
                        // Error fields and the response are copied before this check, so a failed
                        // result still holds a null responseEntity. With a null response,
                        // copyErrorFields stores nothing, so the SOTP error is not kept on the
                        // result.
                        if (callBack != null) {
                            callBack.bussinessFail(result);
                        }
                        return;
                    }

                    printResponse(result.requestEntity, response);


                    // 5.3 提取响应中的结果状态信息
                    ResultExtractor errorProcessor = new ResultExtractor(response);
                    // extract must run before the message is read; the same extractor is also
                    // handed to HotelServiceFactory.
                    errorProcessor.extract();
                    // 设置result结果信息
                    result.resultMessage = errorProcessor.getResultMessage();

                    // 6. 实际数据处理
                    HotelServiceFactory factory = new HotelServiceFactory(result, errorProcessor, errorHandler, callBack);
                    // 6.1 创建service服务类  6.2 分发请求结果
                    factory.createService().onResult(result);

                }
            };

            // 非MCD包时，依次按调试工具、HTTP、Mock配置分发请求；MCD包直接走SOTP请求
            if (!ctrip.android.basebusiness.env.Package.isMCDReleasePackage()) {
                // Debug printing of the request happens only on this non-MCD path.
                printRequest(result.requestEntity);

                Object value = Bus.callData(null, "hotel_tool/hotel_devtools_isenabled");
                // When the devtools switch reports true, the devtools bridge sends the request
                // with this callback and the method returns, skipping HTTP, mock and SOTP.
                if (value != null && ((Boolean)value)) {
                    Object token = Bus.callData(null, "hotel_tool/hotel_devtools", result.requestEntity, sotpCallback);
                    String serviceToken = "";
                    if (token != null) {
                        serviceToken = (String)token;
                    }
                    HotelLogUtil.INSTANCE.e("HotelSOTPTransferLayer", "service token is " + serviceToken);
                    setServiceToken(result, serviceToken);
                    return;
                }

                // With the HTTP debug switch on, the request also goes through the HTTP bridge; no
                // return follows, so the mock or SOTP step below still runs and may replace this
                // service token.
                if (HotelServiceDebugConfig.isHttpEnable){
                    Object token2 = Bus.callData(null, "hotel_tool/hotel_server_http2", result.requestEntity, sotpCallback);
                    String serviceToken = "";
                    if (token2 != null) {
                        serviceToken = (String)token2;
                    }
                    HotelLogUtil.INSTANCE.e("HotelSOTPTransferLayer", "service token is " + serviceToken);
                    setServiceToken(result, serviceToken);
                }


                // 7. 判断接口是否开启Mock
                Object value2 = Bus.callData(null, "hotel_tool/HotelMock_IsOpen" , result.requestEntity);
                boolean mockOpen = false;
                if (value2 != null) {
                    // A null answer from the mock switch means mock is off.
                    mockOpen = (boolean) value2;
                }
                if (mockOpen) {
                    // The mock path records no service token.
                    Bus.callData(null, "hotel_tool/HotelMockServer_send_mock_sotp", result, sotpCallback);
                } else {
                    // 8. 发送正常的网络请求
                    String serviceToken = SOTPClient.getInstance().sendSOTPRequest(result.requestEntity, sotpCallback);
                    HotelLogUtil.INSTANCE.e(tag, "service token is " + serviceToken);
                    setServiceToken(result, serviceToken);
                }
            } else {
                // 9. 走MCD打包的请求
                String serviceToken = SOTPClient.getInstance().sendSOTPRequest(result.requestEntity, sotpCallback);
                    // MCD packages skip devtools, HTTP debug and mock, and always go straight to
                    // SOTPClient.
                    HotelLogUtil.INSTANCE.e("HotelSOTPTransferLayer", "service token is " + serviceToken);
                setServiceToken(result, serviceToken);
            }
        } else {
            if (callBack != null) {
                // Without a request bean, the failure carries a fixed error message; with no
                // callback, the result is left unchanged.
                result.errorInfo = "请求对象为空";
                callBack.bussinessFail(result);
            }
        }
    }

    private static void printRequest(BusinessRequestEntity entity) {
        // Printing is skipped for MCD packages and in the production environment.
        if (ctrip.android.basebusiness.env.Package.isMCDReleasePackage()) {
            return;
        }
        if (!CommLogUtil.isProductEnv() && entity != null) {
            Bus.callData(null, "hotel_tool/hotel_devtools_print_request", entity);
        }
    }

    private static void printResponse(BusinessRequestEntity reqeust, BusinessResponseEntity response) {
        if (ctrip.android.basebusiness.env.Package.isMCDReleasePackage()) {
            return;
        }
        // Both request and response must be present, and the environment must not be production.
        if (!CommLogUtil.isProductEnv() && reqeust != null && response != null) {
            Bus.callData(null, "hotel_tool/hotel_devtools_print_response", reqeust, response);
        }

    }

    public void sendService(HotelSOTPResult request) {
        // Sends with no UI callback, so no start or fail notification is made and the factory
        // receives a null callback.
        sendService(request, null);
    }

    /**
     * 取消网络请求方法
     * @param token 每次网络请求时都会分配token
     */
    public void cancelRequest(String token) {
        // Empty tokens are logged and ignored rather than passed to SOTPClient.
        if (TextUtils.isEmpty(token)) {
            HotelLogUtil.INSTANCE.e("TAG", "the token is Empty!");
            return;
        }

        SOTPClient.getInstance().cancelTask(token);

    }




    /**
     * 赋值异常信息
     */
    private void copyErrorFields(HotelSOTPResult result, BusinessResponseEntity responseEntity, SOTPClient.SOTPError sOTPError) {
        if (result != null && responseEntity != null) {
            // Runs only for a non-null response, copying its error info, trace id and error code
            // together with the SOTP error.
            result.errorInfo = responseEntity.getErrorInfo();
            result.serviceTraceId = responseEntity.getTraceId();
            result.errorCode = responseEntity.getErrorCode();
            result.sOTPError = sOTPError;

        }
    }

    /**
     * 赋值SOTP协议请求的response对象，存入容器类中的responseBean属性中
     * @param t SOTP response Class class属性
     * @param responseEntity 响应对象 实际业务响应对象
     */
    private <T> void copyResponse(HotelSOTPResult result, BusinessResponseEntity responseEntity, T t) {
        if (result != null) {
            // The entity is stored even when it is null. responseClass records the entity's own
            // class, not the registry's response class, and responseBean is replaced only when the
            // entity holds a bean.
            result.responseEntity = responseEntity;

            if (responseEntity != null) {
                result.responseClass = responseEntity.getClass();

                if (responseEntity.getResponseBean() != null) {
                    result.responseBean = responseEntity.getResponseBean();
                }
            }
        }
    }

    /**
     * 设置SendService返回的token值,通过token可以取消网络请求！
     * @param token get token
     */
    private void setServiceToken(HotelSOTPResult result, String token) {
        result.serviceToken = token;
    }

}
