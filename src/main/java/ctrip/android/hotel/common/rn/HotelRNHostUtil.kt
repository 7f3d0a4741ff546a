/*
 * Builds React Native page URLs by appending query pairs to a base URL, and outside production
 * lets a bus-registered hotel tool rewrite the result.
 */
package ctrip.android.hotel.common.rn

import android.app.Application
import android.content.Context
import ctrip.android.basebusiness.env.Env
import ctrip.android.bus.Bus
import ctrip.foundation.FoundationContextHolder

class HotelRNHostUtil {
  companion object {
    /**
     * RNURL拼接处理
     */
    fun getUrl(url: String, params: Map<String, *>): String {
      val builder = StringBuilder()
      // application
      var context: Application = FoundationContextHolder.getApplication()
      builder.append(url)
      // Each pair is joined with & and left unencoded, so url should already hold a query part:
      // "x?a=1" plus {b: 2} gives "x?a=1&b=2".
      params.forEach {
        builder.append("&").append(it.key).append("=").append(it.value)
      }
      var result = builder.toString()
      if (Env.isProductEnv()) {
        return result
      } else {
        // A null or non-String bus reply falls back to the plain URL.
        return (Bus.callData(context, "hotel_tool/hotel_wrap_rn_url", result) as? String) ?: result
      }
    }
  }
}
