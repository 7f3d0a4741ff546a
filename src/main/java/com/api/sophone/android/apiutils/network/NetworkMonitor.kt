/*
 * Holds process-wide network state: the last active NetworkInfo and telephony network type, both
 * written by NetworkChangeReceiver. It also holds a thread-safe listener list that the receiver
 * iterates on each change. describeNetwork turns that pair into "Unknown", "None", "WIFI" or a
 * 2G–5G label. isPaused exposes the flag the receiver checks first.
 */
package com.api.sophone.android.apiutils.network

import android.net.NetworkInfo
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object NetworkMonitor {
    private var registered = AtomicBoolean()
    private var paused = false

    /**
     * 当前活动的网络信息。
     */
    var activeNetworkInfo: NetworkInfo? = null

    /**
     * 当前网络类型。
     */
    var networkType = -1

    fun describeNetwork(networkInfo: NetworkInfo?, networkType: Int): String = describeNetworkInfo(networkInfo, networkType)

    /**
     * Worked example: a connected network of type 0 with networkType 13 gives "4G", and
     * networkType 25 gives "5G". After normalizing, a type other than 0 or 1 stays "Unknown".
     */
    private fun describeNetworkInfo(networkInfo: NetworkInfo?, networkType: Int): String {
        var description = "Unknown"
        if (networkInfo == null) {
            return description
        }
        try {
            // A network that is not both connected and available is "None", whatever its type.
            if (networkInfo.isConnected && networkInfo.isAvailable) {
                val currentType = normalizeNetworkType(networkInfo.type)
                if (currentType == 1) {
                    description = "WIFI"
                } else if (currentType == 0) {
                    // 按移动网络类型划分 2G/3G/4G/5G
                    when (networkType) {
                        1 -> description = "2G"
                        2, 4, 7, 11, 16 -> description = "2G"
                        3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> description = "3G"
                        13, 18, 19 -> description = "4G"
                        20 -> description = "5G"
                    }
                    // Any value above 20 counts as 5G. Values up to 20 that are not listed above,
                    // such as 0, keep "Unknown".
                    if (networkType > 20) {
                        description = "5G"
                    }
                }
            } else {
                description = "None"
            }
        } catch (e: Exception) {
            // On an exception the description keeps whatever value it had reached, normally
            // "Unknown".
            e.printStackTrace()
        }
        return description
    }

    /**
     * 规范化网络类型。
     *
     * @param type 网络类型
     * @return 规范化后的网络类型
     */
    private fun normalizeNetworkType(type: Int): Int = when (type) {
        // Types 2 to 5 are folded into 0, so they take the same generation branch as type 0.
        0, 2, 3, 4, 5 -> 0
        else -> type
    }

    /**
     * 检查是否已暂停。
     *
     * @return 是否已暂停
     */
    fun isPaused() = paused

    /**
     * The receiver iterates over a snapshot, so adding or removing listeners during a notification
     * cannot break the loop.
     */
    private val listeners: MutableList<NetworkChangeListener> = CopyOnWriteArrayList()

    /**
     * Returns the live list, so callers register and unregister by adding to and removing from it
     * directly.
     */
    fun getListeners(): MutableList<NetworkChangeListener> = listeners

    interface NetworkChangeListener {
        fun onNetworkChanged(description: String?, connected: Boolean)
    }
}
