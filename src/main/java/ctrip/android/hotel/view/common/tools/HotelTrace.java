/*
 * Logs trace events for the hotel IM entry: both methods put the master hotel id and sub-channel
 * into a fresh map and send it through HotelActionLogUtil.logTrace, one under the click key and
 * one under the show key.
 */
package ctrip.android.hotel.view.common.tools;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 酒店Trace工具类
 *
 *
 */
public class HotelTrace {

    /**
     * 点击IM入口埋点
     * @param masterHotelId
     * @param subChannel
     */
    public static void traceClickIMEntrace(int masterHotelId, String subChannel) {
        // A capacity of 4 holds the two entries without resizing.
        Map<String, Object> traceExtendDic = new HashMap<>(4);
        traceExtendDic.put("masterhotelid", masterHotelId);
        traceExtendDic.put("subchannel", subChannel);
        HotelActionLogUtil.logTrace("htl_pub_im_click", traceExtendDic);
    }


    /**
     * 显示IM入口埋点
     * @param masterHotelId
     * @param subChannel
     */
    public static void traceShowIMEntrace(int masterHotelId, String subChannel) {
        Map<String, Object> traceExtendDic = new HashMap<>(4);
        traceExtendDic.put("masterhotelid", masterHotelId);
        traceExtendDic.put("subchannel", subChannel);
        HotelActionLogUtil.logTrace("htl_pub_im_show", traceExtendDic);
    }
}
