/*
 * Asks an android.os.Message whether it is in use by calling its non-public isInUse method through
 * reflection.
 */
package ctrip.android.hotel.framework.utils

import android.os.Message

object MessageUtil {
    fun isMessageInUsed(message: Message): Boolean {
        try {
            val method = Message::class.java.getDeclaredMethod("isInUse")
            method?.apply {
                isAccessible = true
                val result = method.invoke(message)
                if (result is Boolean) {
                    return result
                }
            }
        }  catch (t: Exception) {
            // A missing method or blocked access is logged and reported as false, as is a
            // non-Boolean result.
            HotelLogUtil.e("Message", HotelLogUtil.getErrorStackTrace(t))
        }
        return false
    }
}
