/*
 * Builds a React Native page URL by appending each parameter as "&key=value" to the base URL, and
 * outside production lets a bus-registered hotel tool replace it.
 */
package ctrip.android.hotel.plugin

import ctrip.android.basebusiness.env.Env
import ctrip.android.bus.Bus
import ctrip.foundation.FoundationContextHolder

class HotelRNHostUtil {
    companion object {
        fun getUrl(url: String, params: Map<String, *>): String {
            val sb = StringBuilder()
            val app = FoundationContextHolder.getApplication()
            sb.append(url)
            for ((k, v) in params) {
                // Every pair starts with "&", so the base URL must already hold a query string;
                // keys and values go in unencoded, and a null value becomes "null".
                sb.append("&").append(k).append("=").append(v)
            }
            val oldUrl = sb.toString()
            // Outside production, let the hotel tool rewrite the RN URL if it can
            if (!Env.isProductEnv()) {
                // A null or non-String result falls through to the unwrapped URL.
                val wrapUrl = Bus.callData(app, "hotel_tool/hotel_wrap_rn_url", oldUrl) as? String
                if (wrapUrl != null) {
                    return wrapUrl
                }
            }
            return oldUrl
        }
    }
}
