package ctrip.android.hotel.route.plugin.flutter

import android.text.TextUtils

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.common.PayUtils
import ctrip.android.hotel.framework.model.PayResult
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.pay.business.openapi.IPayCallback

import io.flutter.plugin.common.MethodChannel

import java.util.HashMap

/**
 * 支付结果回调：解析支付结果，上报埋点并回传给 Flutter
 */
internal class PayResultCallback(result: MethodChannel.Result?, payData: String) : IPayCallback {
    private val result: MethodChannel.Result?
    private val payInfo: String

    override fun onCallback(data: String) {
        // A registered handler replaces the body below.
        if(ASMUtils.getInterface("1c7b745cf68739d6fbed10d08811ae2f", 1) != null) { ASMUtils.getInterface("1c7b745cf68739d6fbed10d08811ae2f", 1).accessFunc(1, arrayOf(data), this);return; }
        // Empty data returns without logging and replies to Flutter with no payment.
        if(TextUtils.isEmpty(data)) { result?.success(null); return }
        val payResult: PayResult? = PayUtils.parsePayResult(data)
        // Logging and the payment reply need both a result and a parsed payment, otherwise Flutter
        // gets an empty reply; success is always logged as "1" with an empty error.
        if (result != null && payResult != null) {
            val jsonObject = payResult.toJson()
            val map: MutableMap<String, String> = HashMap()
            map["success"] = "1"
            map["error"] = ""
            map["payinfo"] = payInfo
            HotelActionLogUtil.logMetrics("o_hotel_pay", 0.0, map)
            result.success(jsonObject)
        } else {
            result?.success(null)
        }
    }

    init {
        this.result = result
        payInfo = payData
    }
}
