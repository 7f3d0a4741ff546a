/*
 * Wraps android.util.Log, skipping null or empty messages and always returning 0, and renders a
 * throwable's stack frames as text.
 */
package ctrip.android.hotel.framework.utils

import android.text.TextUtils
import android.util.Log

/**
 * 框架层日志工具
 */
object HotelLogUtil {

    fun e(tag: String?, msg: String?): Int {
        if (!TextUtils.isEmpty(msg)) {
            Log.e(tag, msg!!)
        }
        return 0
    }

    fun d(tag: String?, msg: String?): Int {
        if (!TextUtils.isEmpty(msg)) {
            Log.d(tag, msg!!)
        }
        return 0
    }

    /**
     * 错误堆栈，每帧一行
     */
    fun getErrorStackTrace(error: Throwable?): String {
        if (error == null) return ""
        val sb = StringBuilder()
        // Only this throwable's own frames are written; its message and cause are left out.
        for (element in error.stackTrace) {
            sb.append(element)
            sb.append("\n")
        }
        return sb.toString()
    }
}
