/*
 * Holds constants shared by hotel order detail code: names and keys used to pass values between
 * the detail, chat and order list pages, plus operation and action codes, display type codes, and
 * activity request codes. These are grouped into nested interfaces. No constant here holds logic,
 * so each one is only a value that senders and receivers have to agree on.
 */
package ctrip.android.hotel.common;

/**
 * 详情页常用常量
 */
public class OrderDetailDefinition {

    //下单后详情与聊天相互传递值
    public static String ORDER_DETAIL_FILTER = "RefreshOrderDetail";
    /**
     * ORDER_DETAIL_FILTER and this field are not final, unlike the other constants, so they can be
     * reassigned at runtime.
     */
    public static String ORDER_CHAT_FILTER = "RefreshChat";

    //下单后详情与订单列表传递值
    public static final String HOTEL_ORDER_DETAIL_RESPONSE = "hotelOrderDetailResponse";
    public static final String HOTEL_IS_RESUMED = "isAppear";
    public static final String HOTEL_IS_ORDER_REFRESHED = "orderDetailRefreshed";

    //通用操作码
    public static final String COMMON_OPERATE_ACTION_CODE = "actionCode";
    //重发电子票
    public static final int ACTION_RESEND_E_INVOICE = 1;
    //补开发票
    public static final int ACTION_MAKEUP_INVOICE = 2;
    //补开预订发票
    public static final int WAY_PRE_BOOK_INVOICE = 3;
    //重发确认邮件
    public static final int ACTION_RESEND_E_VOUCHER = 4;

    //续住标识
    public static final String TAG_CONTINUE_BOOKING_OTHER_ROOM = "Continue_Booking_Other_Room";

    /**
     * These two invoice action types reuse the values 1 and 2 that the TYPE_SELF_SERVICE group
     * below also uses. A code therefore has meaning only together with the group it came from.
     */
    public static final int TYPE_INVOICE_REPAY_ACTION = 1;
    public static final int TYPE_INVOICE_CONTINUEPAY_ACTION = 2;
    /**
     * Values 1 to 8 are distinct within this run, so one switch can tell them apart.
     */
    public static final int TYPE_SELF_SERVICE = 1;
    public static final int TYPE_ONLINE_CONSULT = 2;
    public static final int TYPE_PHONE = 3;
    public static final int TYPE_EMAIL = 4;
    public static final int TYPE_SELECT_ROOM = 5;
    public static final int TYPE_INVOICE_REPAY_STATUS = 6;
    public static final int TYPE_INVOICE_CONTINUEPAY_STATUS = 7;
    public static final int TYPE_NPS_MODULE_STATUS = 8;

    /**
     * The values are the exact key strings, case included, so use these constants rather than
     * retyping the strings.
     */
    public interface RefundKey {
        public static final String BUSINESS_TYPE = "businesstype";
        public static final String ORDER_ID = "orderID";
        public static final String EXTRENAL_NO = "externalNO";
    }

    /**
     * Each code is a different power of two, so an OR of several can still be read apart: 2 | 8 =
     * 10 has only those two bits set.
     */
    public interface RESEND_TYPE_CODE {
        //重发类型 2=重发确认到手机
        public static final int RESEND_NOTICE_TYPE_CONFIRM_MOBILE = 2;

        //重发类型 4=重发确认到邮箱
        public static final int RESEND_NOTICE_TYPE_CONFIRM_EMAIL = 4;

        //重发类型 8=重发电子发票到邮箱
        public static final int RESEND_NOTICE_TYPE_ELE_INVOICE_EMAIL = 8;

        //重发类型 16=重发报销凭证到邮箱
        public static final int RESEND_NOTICE_TYPE_REIM_INVOICE_EMAIL = 16;
    }

    /**
     * Invoice kinds are numbered 0 to 3, so a zero int default reads as NORMAL_INVOICE.
     */
    public interface HotelInvoiceConstants {
        public final static int NORMAL_INVOICE = 0;
        public final static int E_VOUCHER = 1;
        public final static int E_INVOICE = 2;
        public final static int SPECIAL_INVOICE = 3;
    }

    /**
     * A one-letter code compared as a String, not a char.
     */
    public interface AFTER_PAY_TYPE {
        //预付后开发票
        public static final String invoiceAfterPay = "P";
    }

    /**
     * Request codes 123 to 129 are unique within this group, so result handling can tell each page
     * apart.
     */
    public interface OrderDetailRequestType {
        //登录后返回刷新
        int REQUEST_CODE_LOGIN_FOR_DETAIL = 123;
        //到联系人信息页
        int REQUEST_CODE_CONTACT_WAY_PICK = 124;
        //编辑旅客信息页
        int REQUEST_CODE_EDIT_CONTACT_INFO = 125;
        //发票到邮箱页
        int REQUEST_CODE_RESEND_INFO = 126;
        //补发报销凭证
        int REQUEST_CODE_RESEND_REIMBURSEMENT_INFO = 127;
        //超时退单页
        int REQUEST_CODE_OVER_TIME_CANCLE = 128;
        //返回酒店附加服务
        int REQUEST_CODE_ADDITIONAL_SERVICE = 129;
    }

    /**
     * 0 keeps the normal cancel entry, and 1 shows the option cancel in its place.
     */
    public interface OrderDetailCancelType {
        //普通取消方式
        int SHOW_TYPE_NORMAL = 0;
        //替代原有的取消方式
        int SHOW_TYPE_OPTION_CANCEL = 1;
    }

    public interface BtnActionCode {
        int URG_RETURN_CRASH = 4;
        int URG_RETURN_GUARANTEE = 5;
        int URG_RETURN_CRASH_OR_GUARANTEE = 6;
        //查看房态
        int INQURIRY_PAGE = 7;
        //查看酒店信息
        int HOTELDETAIL_PAGE = 8;
        //没房退单报告
        int NO_ROOM_REPORT = 15;
    }

    /**
     * States start at 1, so 0 matches none of them.
     */
    public interface CommentStateType {
        int CommentStateTypeCannotComment = 1;// 未到点评时间
        int CommentStateTypeCanComment = 2;// 可点评
        int CommentStateTypeAppendComment = 3;// 可追加
        int CommentStateTypeAlreadyComment = 4;// 已经点评

    }
}
