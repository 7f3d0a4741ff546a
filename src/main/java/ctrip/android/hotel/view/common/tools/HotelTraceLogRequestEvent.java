/*
 * Mutable event holder: pageId takes one of the two page constants and defaults to 0, alongside a
 * trace key and an arbitrary description object.
 */
package ctrip.android.hotel.view.common.tools;

/**
 * 
 * Android记录Trace日志事件
 * 
 */
public class HotelTraceLogRequestEvent {
    /**
     * 列表页
     */
    public static final int sTraceLogRequestEventHotelListPage = 1;
    
    /**
     * 详情页
     */
    public static final int sTraceLogRequestEventHotelDetailPage = 2;
    
    public int pageId = 0;
    public String traceKey = "";
    public Object desctription = null;
}
