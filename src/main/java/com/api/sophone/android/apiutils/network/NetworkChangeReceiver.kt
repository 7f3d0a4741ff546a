/*
 * Handles connectivity-change broadcasts by reading the current active network and telephony
 * network type from system services. It stores both in NetworkMonitor's shared fields, builds a
 * text description through NetworkMonitor.describeNetwork, and passes that description with a
 * connected flag to every registered listener. Nothing runs while NetworkMonitor reports paused.
 */
package com.api.sophone.android.apiutils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import android.telephony.TelephonyManager

/**
 * 网络状态改变广播接收器。
 *
 *
 * 收到 "android.net.conn.CONNECTIVITY_CHANGE" 广播时，
 * 分别调用 NetworkMonitor.setActiveNetworkInfo() 和 NetworkMonitor.setNetworkType() 更新网络信息和网络类型，
 * 并通知所有监听者。
 */
internal class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The paused check comes before any reads, so while paused the stored network info and
        // type keep their last values.
        if (NetworkMonitor.isPaused()) return
        val action = intent.action
        if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
            // An exception thrown by one listener is logged and the remaining listeners are still
            // notified.
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Both fields are written before describeNetwork is called, so the description and
                // the listeners see the fresh values.
                NetworkMonitor.activeNetworkInfo = connectivityManager.activeNetworkInfo
                NetworkMonitor.networkType = telephonyManager.networkType
                val info = NetworkMonitor.describeNetwork(NetworkMonitor.activeNetworkInfo, NetworkMonitor.networkType)
                var connected = false
                // With no active network, connected stays false, which matches the "Unknown"
                // description for a null network.
                NetworkMonitor.activeNetworkInfo?.apply {
                    connected = isConnected && isAvailable
                }
                for (listener in NetworkMonitor.getListeners()) {
                    try {
                        listener.onNetworkChanged(info, connected)
                    } catch (e: Exception) {
                        Log.w("NetworkChangeReceiver", "Listener failed to handle network change", e)
                    }
                }
            } catch (e: Exception) {
                // A failure here skips all listeners for this broadcast, and it may leave
                // activeNetworkInfo updated while networkType still holds its old value.
                Log.w("NetworkChangeReceiver", "Failed to update network state", e)
            }
        }
    }
}
