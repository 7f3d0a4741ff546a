/*
 * Measures how long one user flow takes by stamping named events with wall-clock milliseconds
 * under a trace key, and reports them once the flow has both appeared and rendered. getInstance
 * hands out one helper per key from a static map. addEvent records a time and calls
 * reportIfComplete. reportIfComplete sends the times through HotelActionLogUtil.logTrace only when
 * a click was also recorded, logs a duration breakdown in the test environment, and then drops the
 * helper from the map. Each method first defers to an ASMUtils handler for its index when one
 * exists.
 */
package ctrip.android.hotel.view.common.tools;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class HotelPerformanceStatisticsHelper {

  public static final String EVENT_USER_CLICK = "click";
  public static final String EVENT_UI_APPEAR = "ui_appear";

  public static final String EVENT_SERVICE_SEND = "service_send";
  public static final String EVENT_SERVICE_RECEIVE = "service_receive";
  public static final String EVENT_SENDER_PARSE = "sender_parse";

  public static final String EVENT_UI_RENDER = "ui_render";


  //跟踪key
  public static final String TRACE_LOG_LIST_TO_DETAIL = "o_hotel_list_to_detail";
  public static final String TRACE_LOG_INQUIRE_TO_LIST = "o_hotel_inquire_to_list";
  public static final String TRACE_LOG_COMMENT_TO_SUCCESS = "o_hotel_comment_to_success";
  public static final String TRACE_LOG_DETAIL_TO_ORDER = "o_hotel_detail_to_order";
  private static final String logTag = HotelPerformanceStatisticsHelper.class.getSimpleName();


  //以traceID为key维护的Helper实例
  private static Map<String, HotelPerformanceStatisticsHelper> instances =
    new HashMap<String, HotelPerformanceStatisticsHelper>();

  /**
   * This is the trace key under which the helper is stored in instances, and it is passed to
   * logTrace; the constructor always replaces the "" default.
   */
  private String key = "";

  /**
   * 对应traceID，一次统计中的事件发生时间
   */
  private Map<String, String> eventTimes = new HashMap<String, String>();

  private HotelPerformanceStatisticsHelper(String key) {
    this.key = key;
  }

  /**
   * 获取一次统计的实例
   *
   * @param key 一次统计的Key，一般为traceID
   * @return Helper实例
   */
  public static HotelPerformanceStatisticsHelper getInstance(String key) {
    if (ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 1) != null)
      return (HotelPerformanceStatisticsHelper) ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 1).accessFunc(1, new Object[]{key}, null);
    // When 11 keys are already stored, the next new key first clears the whole map, so at most 11
    // helpers are kept and unfinished traces are dropped; a caller still holding a cleared helper
    // keeps recording into it.
    if (!instances.containsKey(key)) {
      if (instances.size() > 10) {
        //超过10条记录时全部清空
        instances.clear();
      }
      instances.put(key, new HotelPerformanceStatisticsHelper(key));
    }
    return instances.get(key);
  }

  /**
   * 添加事件
   *
   * @param eventName 事件名称
   */
  public void addEvent(String eventName) {
    if (ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 2) != null)
      ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 2).accessFunc(2, new Object[]{eventName}, this);
    else {
      if (StringUtil.isEmpty(eventName)) {
        return;
      }
      // Times are stored as strings of epoch milliseconds and parsed back by getEventTime.
      long currentTime = System.currentTimeMillis();
      //重复的事件会覆盖之前记录的时间
      eventTimes.put(eventName, String.valueOf(currentTime));

      // Every event triggers a completeness check, so the report fires on whichever of ui_appear
      // or ui_render arrives second.
      reportIfComplete();

      return;
    }
  }

  /**
   * 添加事件时检测事件是否完整
   */
  private void reportIfComplete() {
    if (ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 3) != null)
      ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 3).accessFunc(3, new Object[0], this);
    else {
      //EVENT_UI_APPEAR 和 EVENT_UI_RENDER 都存在时结束本次统计，存在 EVENT_USER_CLICK 时才上报
      if (!eventTimes.containsKey(HotelPerformanceStatisticsHelper.EVENT_UI_APPEAR) || !eventTimes
        .containsKey(HotelPerformanceStatisticsHelper.EVENT_UI_RENDER)) {
        return;
      }
      // Without a click the times are discarded without a report, but the helper is still removed
      // below.
      if (eventTimes.containsKey(EVENT_USER_CLICK)) {
        HotelActionLogUtil.logTrace(key, eventTimes);
        if (Env.isTestEnv()) {
          logTimings();
        }
      }
      // Removing the key ends the trace, so a later getInstance with the same key starts with an
      // empty event map; this object keeps its times, so another addEvent on it passes the check
      // and reports again.
      instances.remove(key);
      return;
    }
  }

  private void logTimings() {
    if (ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 4) != null)
      ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 4).accessFunc(4, new Object[0], this);
    else {
      // Missing events read as -1, and durationBetween turns any pair with a missing stamp into
      // -1.
      long clickTime = getEventTime(EVENT_USER_CLICK);
      long uiAppearTime = getEventTime(EVENT_UI_APPEAR);
      long httpPrepareTime = getEventTime(EVENT_SERVICE_SEND);
      long httpResponseTime = getEventTime(EVENT_SERVICE_RECEIVE);
      long senderParseTime = getEventTime(EVENT_SENDER_PARSE);
      long renderTime = getEventTime(EVENT_UI_RENDER);
      // Logs six durations in ms: click to appear, click to send, send to receive, receive to
      // parse, parse to render, and click to render. For example, click at 1000 and render at 1800
      // gives 800 for the last value, while a missing service_send makes the second and third
      // values -1.
      LogUtil.d(logTag, String
        .format("%s[%d, %d, %d, %d, %d, %d]", key,
          durationBetween(clickTime, uiAppearTime),
          durationBetween(clickTime, httpPrepareTime),
          durationBetween(httpPrepareTime, httpResponseTime),
          durationBetween(httpResponseTime, senderParseTime),
          durationBetween(senderParseTime, renderTime),
          durationBetween(clickTime, renderTime)));
      return;
    }
  }

  private long getEventTime(String eventName) {
    if (ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 5) != null)
      return (long) ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 5).accessFunc(5, new Object[]{eventName}, this);
    else {
      if (eventTimes.containsKey(eventName)) {
        String eventTime = eventTimes.get(eventName);
        try {
          // A stored value that is not a valid long falls through to -1.
          return Long.valueOf(eventTime);
        } catch (Exception e) {
        }
      }
      return -1;
    }
  }


  private long durationBetween(long start, long end) {
    if (ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 6) != null)
      return (long) ASMUtils.getInterface("e9636476b97afddf4d77df52f36fa2a6", 6).accessFunc(6, new Object[]{new Long(start), new Long(end)}, this);
    else {
      // Both stamps must be positive; the order is not checked, so an end recorded before its
      // start gives a negative duration.
      if (start > 0 && end > 0) {
        return end - start;
      }
      return -1;
    }
  }
}
