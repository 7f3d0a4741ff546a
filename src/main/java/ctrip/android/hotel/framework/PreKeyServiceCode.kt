/*
 * Builds a key as prefix, underscore, MD5 of version, userKey and sessionKey concatenated,
 * underscore, suffix.
 */
package ctrip.android.hotel.framework

import ctrip.business.pic.compress.common.MD5Util

class PreKeyServiceCode {
    var version = 0
    var userKey = ""
    var sessionKey = ""
    var prefix = ""
    var suffix = ""

    fun buildKey(): String {
        return "${prefix}_${MD5Util.md5("${version}${userKey}${sessionKey}")}_${suffix}"
    }
}
