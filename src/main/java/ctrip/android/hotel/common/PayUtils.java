/*
 * Starts a quick payment from the pay info the server sends and reads the result string the pay
 * module returns. gotoPay hands that string to the caller's callback untouched, and parsePayResult
 * turns such a string into a PayResult. When the payment can't be started, the callback gets an
 * empty string, which parsePayResult maps to null.
 */
package ctrip.android.hotel.common;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.hotel.framework.model.PayResult;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.android.pay.bus.initpay.IOnPayCallBack;
import ctrip.android.pay.business.openapi.IPayCallback;
import ctrip.foundation.util.LogUtil;

/**
 * 用服务端下发的支付信息 payInfo 发起快捷支付，并解析支付结果
 */
public class PayUtils {
    /**
     * Request code given to every quick payment started here.
     */
    private static final int PAY_REQUEST_CODE = 11001;

    /**
     * 支付结束后把支付模块回传的结果原样交给 callback
     */
    public static void gotoPay(Activity activity, String payInfo, final IPayCallback callback) {
        try {
            CtripPayProxy.initFastPay(payInfo, PAY_REQUEST_CODE, 1, new IOnPayCallBack() {
                @Override
                public boolean onResult(Activity activity, String result) {
                    if (callback != null) {
                        callback.onCallback(result);
                    }
                    return true;
                }
            }).commit(activity);
        } catch (CtripPayException e) {
            // A pay exception while building or committing the payment is logged, and the callback
            // is still called once, with an empty string, so the caller learns of the failure
            // through the same callback.
            LogUtil.e("PayUtils", e.getMessage());
            if (callback != null) {
                callback.onCallback("");
            }
        }
    }

    /**
     * 解析 {"resultcode": "..."}；不是 JSON 或没有 resultcode 时返回 null
     */
    public static PayResult parsePayResult(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (!jsonObject.has("resultcode")) {
                return null;
            }
            PayResult payResult = new PayResult();
            // optString turns a non-string code into text, e.g. {"resultcode":0} gives "0".
            payResult.resultCode = jsonObject.optString("resultcode", "");
            return payResult;
        } catch (JSONException e) {
            return null;
        }
    }
}
