/*
 * Builds device description strings. getHardware formats the wlan0 hardware address as
 * colon-separated hex. getOtherInfo joins many system properties, read through reflection, with
 * the battery level, using "#$" separators. Both pass their text through getNewData, which appends
 * the current time, alters the bytes and Base64-encodes them, so the output differs on each call.
 * getDeviceInfo instead returns plain JSON of screen size, Wi-Fi state and OS version.
 */
package ctrip.android.hotel.framework.utils

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.util.Base64
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.StringUtil
import java.net.NetworkInterface
import java.util.Collections
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

object HotelDeviceUtils {

    /**
     * Only the interface named wlan0, in any letter case, is used. The method returns null when
     * that interface has no hardware address. It returns getNewData("") when no such interface
     * exists or enumeration throws.
     */
    fun getHardware(): String? {
        var mac: String? = null
        try {
            val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                val macBytes = nif.hardwareAddress ?: return null
                val res1 = StringBuilder()
                for (b in macBytes) {
                    // Example: bytes 0x0A and 0xFF give "0A:FF:", and the trailing colon is then
                    // removed to leave "0A:FF".
                    res1.append(String.format("%02X:", b))
                }
                if (res1.isNotEmpty()) {
                    res1.deleteCharAt(res1.length - 1)
                }
                mac = res1.toString()
                return getNewData(mac)
            }
        } catch (ex: Exception) {
        }
       return getNewData("")
    }

    /**
     * Appends the epoch milliseconds, then flips the lowest bit of each byte, so '0' becomes '1'
     * and 'A' becomes '@'. Next it swaps bytes[i] with its mirror for i = 0, 2, 4 below size/2.
     * With 10 bytes that swaps 0↔9, 2↔7 and 4↔5. Flag 0 is Base64.DEFAULT.
     */
    fun getNewData(origin: String): String {
        val newData = origin + Date().time
        val bytes = newData.toByteArray()
        for (i in bytes.indices) {
            bytes[i] = (bytes[i].toInt() xor 1).toByte()
        }

        for (i in 0 until bytes.size / 2 step 2) {
            val temp = bytes[i]
            bytes[i] = bytes[bytes.size - i - 1]
            bytes[bytes.size - i - 1] = temp
        }
        return Base64.encodeToString(bytes, 0)
    }

    fun getOtherInfo(): String {
        var otherInfo = ""
        val reflect = arrayOf(
            "net.hostname",
            "gsm.version.baseband",
            "gsm.version.ril-impl",
            "ril.operator.numeric",
            "ro.allow.mock.location",
            "ro.baseband",
            "ro.board.platform",
            "ro.boot.flash.locked",
            "ro.boot.hardware",
            "ro.boot.serialno",
            "ro.bootimage.build.fingerprint",
            "ro.bootloader",
            "ro.build.date.utc",
            "ro.build.description",
            "ro.build.display.id",
            "ro.build.fingerprint",
            "ro.build.flavor",
            "ro.build.host",
            "ro.build.id",
            "ro.build.product",
            "ro.build.tags",
            "ro.build.type",
            "ro.build.version.all_codenames",
            "ro.build.version.codename",
            "ro.build.version.emui",
            "ro.build.version.incremental",
            "ro.build.version.release",
            "ro.build.version.sdk",
            "ro.confg.hw_userdataversion",
            "ro.config.ringtone",
            "ro.hardware",
            "ro.product.board",
            "ro.product.brand",
            "ro.product.cpu.abi",
            "ro.product.cpu.abilist",
            "ro.product.device",
            "ro.product.locale",
            "ro.product.locale.language",
            "ro.product.manufacturer",
            "ro.product.model",
            "ro.product.name",
            "ro.product.platform",
            "ro.product.wallet.nfc",
            "ro.serialno",
            "ro.vendor.build.fingerprint",
            "sys.usb.config",
            "sys.usb.configfs",
            "sys.usb.state",
            "ro.userlock",
            "ro.boot.flash.locked",
            "ro.sf.lcd_density",
            "persist.sys.root.status",
            "persist.sys.usb.config",
            "persist.sys.rog.height",
            "persist.sys.rog.width",
            "persist.sys.aps.defaultWidth",
            "sys.oem_unlock_allowed"
        )
        try {
            // Each property is fetched with default "", so a missing key still adds its "#$"
            // separator and later fields keep their positions. An exception stops the loop but
            // keeps the values already appended.
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            if (reflect.isNotEmpty()) {
                for (i in reflect) {
                    otherInfo += "#$" + (get.invoke(c, i, "") as String)
                }
            }
        } catch (e: Exception) {
        }
        // The battery level is added only when getBatteryCapacity is non-empty, which happens on
        // API 21 and later.
        if (!StringUtil.emptyOrNull(getBatteryCapacity())) {
            otherInfo += "#$" + getBatteryCapacity();
        }
        try {
            otherInfo = if (otherInfo.isNotEmpty()) {
                getNewData(otherInfo)
            } else {
                otherInfo
            }
        } catch (e: Exception) {
        }
        return otherInfo
    }

    private fun getBatteryCapacity(): String {
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as an integer percentage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val mBatteryManager = FoundationContextHolder.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val batteryCapacity = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            return batteryCapacity.toString()
        }
        return ""
    }

    /**
     * wifi is 1 only when the network type equals "wifi" ignoring case. A JSONException keeps the
     * fields put so far, and the result is never null.
     */
    fun getDeviceInfo(): String? {
        val jsonObj = JSONObject()
        try {
            val dm = FoundationContextHolder.context.resources.displayMetrics
            jsonObj.put("swidth", dm.widthPixels)
            jsonObj.put("sheight", dm.heightPixels)
            jsonObj.put("wifi", if ("wifi".equals(NetworkStateUtil.getNetworkTypeInfo(), ignoreCase = true)) 1 else 0)
            jsonObj.put("os", "android")
            jsonObj.put("osver", Build.VERSION.RELEASE)
        } catch (e: JSONException) {
        }

        return jsonObj.toString()
    }
}
