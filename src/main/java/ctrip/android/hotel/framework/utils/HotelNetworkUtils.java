/*
 * Maps the current connection onto a small enum. Wi-Fi is reported directly, and a mobile
 * connection is graded into 2G to 5G by its radio subtype. Every other case, including a missing
 * context or connectivity service, collapses to TYPE_UNKNOWN. The lookup runs fresh on each call,
 * with no cached state.
 */
package ctrip.android.hotel.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class HotelNetworkUtils {

    /**
     * TYPE_UNKNOWN is also the answer for no connection, so callers cannot tell being offline from
     * an unrecognised network.
     */
    public enum NetworkType {
        TYPE_WIFI, TYPE_2G, TYPE_3G, TYPE_4G, TYPE_5G, TYPE_UNKNOWN
    }

    /**
     * 当前网络类型；无连接或无法判断时为 TYPE_UNKNOWN
     */
    public static NetworkType getNetworkType(Context context) {
        if (context == null) {
            return NetworkType.TYPE_UNKNOWN;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NetworkType.TYPE_UNKNOWN;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is present but not yet connected also reports unknown.
        if (info == null || !info.isConnected()) {
            return NetworkType.TYPE_UNKNOWN;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.TYPE_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.TYPE_UNKNOWN;
        }
        // For example, subtype NETWORK_TYPE_HSPAP gives TYPE_3G and NETWORK_TYPE_LTE gives
        // TYPE_4G; an unlisted subtype falls to the default.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, mobile service carried over Wi-Fi, is grouped with LTE as 4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.TYPE_5G;
            default:
                return NetworkType.TYPE_UNKNOWN;
        }
    }
}
