/*
 * Computes a lowercase hexadecimal MD5 digest of a string's UTF-8 bytes through a companion
 * function, so no instance is needed. Before doing its own work, the function asks
 * ASMUtils.getInterface for a handler under its key and index 1. If one is returned, that
 * handler's accessFunc result is cast to String and returned instead.
 */
package ctrip.android.hotel.common

import com.miderel.patchdispatcher.ASMUtils
import java.security.MessageDigest

/**
 * Description:Hotel业务排查专用
 *
 */
class HotelUICheckUtils {

    companion object {
        /**
         * 计算传进的字符串的md5值
         * @param str
         * @return 十六进制的md5字符串，入参为空或计算失败时返回空串
         */
        fun md5(str: String):String {
            if (ASMUtils.getInterface("c6578fdcc2e5dee0b4501be560abd50e", 1) != null) {
                return ASMUtils.getInterface("c6578fdcc2e5dee0b4501be560abd50e", 1).accessFunc(
                    1,
                    arrayOf<Any?>(str),
                    this
                ) as String
            }
            // Empty input returns an empty string without hashing anything.
            if (str.isEmpty()) {
                return ""
            }
            val md5: MessageDigest
            md5 = try {
                MessageDigest.getInstance("MD5")
            } catch (e: Exception) {
                // If the MD5 algorithm cannot be obtained, the exception is swallowed and an empty
                // string is returned.
                return ""
            }
            //md5摘要字节
            val digest: ByteArray = md5.digest(str.toByteArray(charset = Charsets.UTF_8))
            //toHexString  再md5的时候会出现 "9"==>"09" "a"==>"0a" "b"==>"0b" ...
            val stringBuilder = StringBuilder()
            // byte 是范围是-128 127
            //整形范围 0 255
            for (i in digest) {
                //将每个数（int）i与0xff与运算，即是舍弃高的的24位，并转换成为16进制的字符串。
                var hex = Integer.toHexString(i.toInt() and 0xff)
                // Pads single-digit values so that every byte takes two characters. Byte 9 gives
                // "9" and becomes "09", and byte -1 masks to 255 and gives "ff". The 16-byte
                // digest therefore always yields 32 characters.
                if (hex.length < 2) {
                    stringBuilder.append("0")
                }
                stringBuilder.append(hex)
            }

            return stringBuilder.toString()
        }

    }
}
