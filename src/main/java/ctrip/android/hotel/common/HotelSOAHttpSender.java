/*
 * Sends a service request through SOAHTTPHelperV2 and reports the JSON result to a SyncCallBackT.
 * sendSOARequest builds a BaseHTTPRequest, either from a service name or from an empty name plus a
 * full url, and then passes it on with an anonymous callback. Success goes through notifySuccess
 * to sycnSuccess. Failure builds a small JSON object and hands it to sycnFail. The sender keeps no
 * per-request state, so one instance serves every call.
 */
package ctrip.android.hotel.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.sotp.callback.SyncCallBackT;
import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.SOAHTTPHelperV2;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

/**
 * SOAHTTP请求封装
 */
public class HotelSOAHttpSender {

    /**
     * Set by the first getInstance call.
     */
    public static HotelSOAHttpSender instance;


    /**
     * Private, so instances are made only through getInstance.
     */
    private HotelSOAHttpSender() {
    }

    /**
     * Synchronized on the class, so two concurrent first calls still create only one instance.
     */
    public static synchronized HotelSOAHttpSender getInstance() {
        if (ASMUtils.getInterface("c2cceded8433cdd9752e62cd0918a98b", 1) != null) {
            return (HotelSOAHttpSender) ASMUtils.getInterface("c2cceded8433cdd9752e62cd0918a98b", 1).accessFunc(1, new Object[]{}, null);
        }
        if (null == instance) {
            instance = new HotelSOAHttpSender();
        }
        return instance;
    }

    /**
     * 获取JSONObject 的SOA请求
     *
     * @param url         请求地址，serviceName为空时使用
     * @param serviceName 服务名
     * @param request     请求参数
     * @param callback    结果回调
     */
    public void sendSOARequest(String url, String serviceName, Map<String, Object> request, final SyncCallBackT<JSONObject> callback) {
        if (ASMUtils.getInterface("c2cceded8433cdd9752e62cd0918a98b", 2) != null) {
            ASMUtils.getInterface("c2cceded8433cdd9752e62cd0918a98b", 2).accessFunc(2, new Object[]{url, serviceName, request, callback}, this);
            return;
        }
        // With neither a url nor a service name this returns before any request is built. The
        // callback is then never called.
        if (StringUtil.emptyOrNull(url) && TextUtils.isEmpty(serviceName)) {
            return;
        }
        BaseHTTPRequest baseHTTPRequest;
        // A service name takes precedence: when both are given, url is ignored. With only a url,
        // the request is built with an empty service name, and fullUrl supplies the address.
        if (TextUtils.isEmpty(serviceName)) {
            baseHTTPRequest = BaseHTTPRequest.buildReqeust("", request);
            baseHTTPRequest.fullUrl(url);
        } else {
            baseHTTPRequest = BaseHTTPRequest.buildReqeust(serviceName, request);
        }
        SOAHTTPHelperV2.getInstance().sendRequest(baseHTTPRequest, new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                notifySuccess(response);
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception e) {
                if (ASMUtils.getInterface("6611cda5aeda1edd8c50577f2a564543", 1) != null) {
                    ASMUtils.getInterface("6611cda5aeda1edd8c50577f2a564543", 1).accessFunc(1, new Object[]{request, e}, this);
                    return;
                }
                // The exception is not passed on: the callback receives a new object with result
                // set to fail as its only sign of failure.
                JSONObject failJson = new JSONObject();
                failJson.put("result", "fail");
                callback.sycnFail(failJson);
            }

            // A separate method, so the success path has its own delegate check under the
            // callback's key before it reaches sycnSuccess.
            public void notifySuccess(JSONObject jsonObject) {
                if (ASMUtils.getInterface("6611cda5aeda1edd8c50577f2a564543", 2) != null) {
                    ASMUtils.getInterface("6611cda5aeda1edd8c50577f2a564543", 2).accessFunc(2, new Object[]{jsonObject}, this);
                    return;
                }
                callback.sycnSuccess(jsonObject);
            }
        });
    }

}
