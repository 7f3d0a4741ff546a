/*
 * Joins a base url and its parameters into a React Native url, which a hotel tool bus call may
 * replace outside production.
 */
package ctrip.android.hotel.dispatch.plugin

import android.app.Application

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.basebusiness.env.Env
import ctrip.android.bus.Bus
import ctrip.foundation.FoundationContextHolder

class HotelRNHostUtil {
    companion object {
        fun getUrl(url: String, params: Map<String, *>): String {
            // If ASMUtils returns an interface for this key, its accessFunc computes the result
            // instead.
            if (ASMUtils.getInterface("9fa2037267bb0c10a64e1ae58e7cca75", 1) != null) {
                return ASMUtils.getInterface("9fa2037267bb0c10a64e1ae58e7cca75", 1).accessFunc(1, arrayOf(url,params),this) as String
            }
            return run {
                val context: Application = FoundationContextHolder.getApplication()

                val builder = StringBuilder()
                builder.append(url)
                // Each pair gets a leading ampersand, so "page" with {a=1} yields "page&a=1".
                for ((k, v) in params) {
                    builder.append("&").append(k).append("=").append(v)
                }

                val rnUrl = builder.toString()
                // Outside production, the hotel tool may rewrite the RN url
                if (!Env.isProductEnv()) {
                    val wrapInfo = Bus.callData(context, "hotel_tool/hotel_wrap_rn_url", rnUrl)
                    // Only a String bus result replaces rnUrl; null or any other type keeps it.
                    if (wrapInfo is String) (wrapInfo as String) else rnUrl
                } else {
                    rnUrl
                }
            }
        }
    }
}
