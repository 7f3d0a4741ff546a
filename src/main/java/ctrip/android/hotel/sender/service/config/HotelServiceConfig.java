/*
 * Shared constants for parsing service replies: numeric result codes and the names of the fields
 * that carry the result, code and message.
 */
package ctrip.android.hotel.sender.service.config;

/**
 * 服务通用配置字段和状态
 */
public interface HotelServiceConfig {

    public static final int PARSE_RESPONSE_ERROR = 2300001;//解析错误

    /**
     * The trace wrapper's handle compares a reply's result against this value.
     */
    public static final int SERVER_CODE_SUCCESS = 200;//服务器返回成功

    public static final int SERVER_ERROR_CODE_ORDER_BOOKING_1 = 500;//订单预订失败

    public static final int SERVER_ERROR_CODE_ORDER_BOOKING_2 = 501;//订单预订失败

    /**
     * 解析字段
     */
    public static final String FILED_RESULT = "result";//返回结果
    public static final String FILED_RESULT_CODE = "resultCode";//服务端错误码
    public static final String FILED_RESULT_MESSAGE = "resultMessage";//服务端错误信息

}
