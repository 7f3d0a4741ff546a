/*
 * Collects the fixed string and int values used by the hotel chat screens, grouped into nested
 * interfaces whose fields are implicitly public static final. It covers business type codes, voice
 * and consult states, scene tags, session keys, service numbers, source pages, business-line codes
 * and message types. The one piece of behaviour is getFromPage, which turns a FromPage value plus
 * flags on a ChatEntranceURLParamsViewModel into an entrance-name string. It decides by the page
 * first, then by isEBK(), then by isTuJia(), and last by bu or isOversea. It keeps no state, so
 * calls may come in any order.
 */
package ctrip.android.hotel.common;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.viewmodel.chat.ChatEntranceURLParamsViewModel;

/**
 * Used only through static access: the fields, the nested interfaces and getFromPage are all
 * static, and the class holds no instance state.
 */
public class ChatConstants {
    public static final String QUESTION_MODEL = "question_model";  // 携带问答模型
    /**
     * Business type codes are digit strings rather than ints, so compare them with equals, not ==.
     */
    public static final String HOTEL_BIZ_TYPE = "1003";            // 国内酒店业务类型
    public static final String OVERSEA_BIZ_TYPE = "13989";          // 海外酒店业务类型
    public static final String TUJIA_BIZ_TYPE = "1116";            // 途家业务类型
    public static final String FILE_PREFIX = "file://";

    /**
     * VOICE_FAIL is the only negative value, so a value below zero means failure and 0 to 2 cover
     * the other states.
     */
    public interface VoiceTransforState { // 录音转换状态
        int VOICE_FAIL = -1;
        int VOICE_START = 0;
        int VOICE_END = 1;
        int VOICE_CANCEL = 2;
    }

    /**
     * Values run from 1 to 3 and none is 0, so an int field left at its default of 0 matches no
     * state here.
     */
    public interface CallCtripOpState { // 人工咨询状态
        int CallCtrip_Click              = 1;                           // 主动点击咨询
        int CallCtrip_Unnecesssary       = 2;                           // 不需要进行人工
        int CallCtrip_Busy               = 3;                           // 当前忙,进入排队
    }

    /**
     * Scene tags are compared as strings. Most are their constant name in lower case, but the
     * order-detail and 3B entries use different text, so look up the string instead of deriving it
     * from the name.
     */
    public interface StartChatSceneType { // 进入人工的场景
        // 搜索框初始进入人工
        String STARTCHAT_BY_INQUIRE_OTHER                   = "startchat_by_inquire_other";
        // 搜索框键入关键字自动触发人工
        String STARTCHAT_BY_BUSY_AUTO                       = "startchat_by_busy_auto";

        // 搜索列表页问答点击
        String STARTCHAT_BY_RICH_CLICK                      = "startchat_by_rich_click";
        // 搜索列表[点评问答]-> 对话页
        String STARTCHAT_BY_RICH_CLICK_BADCOMMENT           = "startchat_by_rich_click_badcomment";
        // 搜索列表问答联想即时匹配
        String STARTCHAT_BY_QUESTION_ASSO_IMMEDIATE         = "startchat_by_question_asso_immediate";
        // 搜索列表问答联想失败匹配
        String STARTCHAT_BY_QUESTION_ASSO_FAIL              = "startchat_by_question_asso_fail";

        // 文字提问即时匹配
        String STARTCHAT_BY_TEXT_ASSO_IMMEDIATE             = "startchat_by_text_asso_immediate";
        // 文字提问失败匹配
        String STARTCHAT_BY_TEXT_ASSO_FAIL                  = "startchat_by_text_asso_fail";

        // 订单详情页建议反馈按钮
        String STARTCHAT_BY_ORDER_DETAIL_SUGGEST            = "startchat_by_orderdetail_suggest";
        // 订单详情 [智能推荐]->对话页
        String STARTCHAT_BY_ORDER_DETAIL_INQUIRE            = "startchat_by_orderdetail_inquireother";
        // 3B实验取消排队人工
        String STARTCHAT_BY_TEST3B                          = "startchat_by_hittest";
        // 携程不忙转人工
        String STARTCHAT_BY_TRANSFER_TO_CTRIP               = "";
        // 携程忙转人工
        String STARTCHAT_BY_TRANSFER_TO_CTRIP_BUSY          = "";

        // 强制进入人工
        String STARTCHAT_BY_FORCE_CHAT                      = "startchat_by_force_chat";
    }

    /**
     * 会话参数键
     */
    public interface ChatKey {
        /**
         * Each key string is its constant name in lower case, so all seven keys are distinct and a
         * put and a get must use the same constant.
         */
        String NET_STAR_INIT_CONFIG = "net_star_init_config";     // 初始化
        String ORDER_DESC = "order_desc";               // 订单描述
        String BIND_ORDER = "bind_order";               // 绑单
        String ORDER_TITLE = "order_title";              // 订单标题
        String OP_MESSAGE = "op_message";
        String JUMP_TYPE = "jump_type";                 // 进入来源
        String OP_EXT = "op_ext";
    }

    /**
     * 服务编号
     */
    public interface ServiceCode {
        /**
         * Service numbers are ints between 201 and 223 and are not declared in numeric order (217
         * comes before 216), so scan the whole list before choosing a new number.
         */
        int SERVICE_OP_VALUE = 201;                 // 会话业务
        int SERVICE_GET_OP_INFO = 201;              // 获取会话信息
        int SERVICE_GET_OP_STATUS = 202;                 // 获取会话状态
        int SERVICE_START_OP = 203;                      // 创建会话
        int SERVICE_SELECT_LIST = 204;
        int SERVICE_END_OP = 205;                      // 结束会话
        int SERVICE_LIST_GIFT = 206;                      // 礼物列表
        int SERVICE_SEND_GIFT = 207;                      // 发送礼物
        int SERVICE_STATUS_POLLING = 208;                      // 状态轮询
        int SERVICE_TAGS = 209;                             // 获取标签
        int SERVICE_OP_COMMENT = 210;
        int SERVICE_CAN_COMMENT = 215;
        int SERVICE_END_OP_FROM_USER = 217;                        // 结束人工接口
        int SERVICE_OP_BIND_ORDER = 216;
        int SERVICE_OP_DETAIL = 212;
        int SERVICE_OP_DETAIL_LOCAL_COMMENT = 213;
        int SERVICE_OP_DETAIL_BACK_COMMENT = 214;
        int SERVICE_OP_ASK_QUESTION = 220;
        int SERVICE_OP_QUESTION_LIST = 219;
        int SERVICE_START_OP_WITH_ACTION = 218;

        int SERVICE_OP_QUESTION_ASSO_LIST = 221;
        int SERVICE_OP_QUESTION_GENERAL_LIST = 222;
        int SERVICE_URL = 223;
    }

    /**
     * 从来源页
     */
    public interface FromPage {
        /**
         * getFromPage matches these values with equals. PAGE_HOTELDETAIL and PAGE_ORDERDETAIL have
         * no branch of their own there and fall through to its final else.
         */
        String PAGE_HOTELDETAIL = "page_hoteldetail";                 // 酒店页
        String PAGE_ORDERDETAIL = "page_orderdetail";                  // 订单
        String PAGE_ORDERFILL   = "page_orderfill";
        String PAGE_ASK_HOTEL_OWNER = "page_ask_hotel_owner";
        String PAGE_SUB_ROOM_DIALOG = "page_sub_room_dialog";                  // 房型列表
        String PAGE_BASE_ROOM_DIALOG = "page_base_room_dialog";                  // 房型列表
        String PAGE_LIST = "page_list";                               // 列表页
        String PAGE_SALE = "page_sale";                               // 营销页
        String PAGE_INQUIRE = "page_inquire";                              // 搜索input界面
        String PAGE_COMMENT = "page_comment";                                // 点评页
        String PAGE_QUESTIONSALE = "page_question";                           // 问答页
        String PAGE_MAP = "page_map";                           // 地图页
        String PAGE_PICTURE = "page_phone";                        // 图片页
        String PAGE_ORDER_BOOKING_RULE = "page_order_booking_rule";                        // 预订规则
    }

    /**
     * 酒店类型
     */
    public interface ChatBu {
        /**
         * getFromPage compares bu only against BU_IEBK, ignoring case, to choose between the
         * oversea and inland entrance names.
         */
        String HOTEL_TYPE = "HTL";                                      // 国内酒店
        String HOTEL_TYPEI = "HTLI";                                    // 海外酒店
        String BU_FLIGHT = "FLT";                                      // 机票
        String BU_FLIGHT_I = "FLIT";                                   // 国际机票
        String BU_TOUBU = "HTLPSO";
        String BU_IEBK = "IEBK";                                      // 海外ENK（内部提单
        String BU_EBK = "EBK";                                        // 国内ENK（内部提单
        String BU_EBKNOIM = "EBKNOIM";                                // 国内ENK（内部提单 无line action
        String BU_CAR = "CAR";                                        // 国内租车
        String BU_OVERSEA_CAR = "ICAR";                               // 国际租车
        String BU_RCAR = "RCAR";
        String BU_DLTIN = "DLTIN";                                    // 国内当地玩乐
        String BU_DLTOT = "DLTOT";                                    // 境外当地玩乐
        String HOTEL_JAPAN = "HTLJP";                                    // 日本酒店
        String HOTEL_KOREA = "HTLKR";                                    // 韩国酒店
        String BU_TUJIA = "SUPTUJ";                                    // 途家
    }

    /**
     * 消息类型
     */
    public interface MessageType {
        /**
         * Codes are fixed five-character strings and are compared by value.
         */
        String MSG_TYPE_SERVICE_BEGIN = "NHT01";       // 服务开始
        String MSG_TYPE_SERVICE_END = "NHT02";         // 服务结束
        String MSG_TYPE_SERVICE_OFFWORK = "NHT03";     // 下班
        String MSG_TYPE_SERVICE_BUSY = "NHT04";        // 繁忙
        String MSG_TYPE_SERVICE_INVITATION = "NHT05";  // 邀请评论
        String MSG_TYPE_CONSULT_OTHER = "NHT06";       // 咨询其他
        String MSG_TYPE_GIFT = "CHT01";                // 赠送礼物
        String MSG_TYPE_COMMENT_INVITE = "CHT02";      // 对话框中的评论星级、文字
        String MSG_TYPE_CHOOSE_ORDER = "CHT03";        // 选择订单
        String MSG_TYPE_RICH_TEXT = "CHT04";           // 富文本
        String MSG_TYPE_CARD_TEXT = "CHT06";           // 问答推荐的卡片式问答模块！！
        String MSG_TYPE_INPUTING = "NHT08";            // 处于输入中
    }

    /**
     * Scene values are digit strings, not ints, so convert a numeric scene with String.valueOf
     * before comparing it with equals.
     */
    public interface SceneType {
        String Select_OP = "1";                                // 到店场景人工下单
        String Inquire_OP = "2";                               // 搜索场景人工
        String Update_OP = "3";                                // 变更场景人工
        String GreenChannel_OP = "5";                          // 绿通场景人工
        String Start_EBK_OP = "6";                             // EBKOP场景人工
        String OVERTIME_CANCEL_OP = "7";                       // 超时未付款自动取消ebk人工
    }

    public static final int MESSAGE_TYPE_COUNT = 9;            // 消息类型数量
    
    public interface Actions {
        String ACTION_SYNC = "CHAT_NOTIFICATION_SYNC";
    }

    /**
     * Returns an entrance name for the chat page. It walks an if/else chain over fromPage, and
     * inside each page branch it checks isEBK() first, isTuJia() next, and falls back to a default
     * or an isOversea choice. Every branch, including the final else, assigns entranceName, so the
     * result always comes from the matched branch. paramsViewModel is dereferenced on every path,
     * so it must not be null unless the dispatch at the top handles the call.
     */
    public static String getFromPage(final ChatEntranceURLParamsViewModel paramsViewModel, final String fromPage){
        // When ASMUtils.getInterface returns an object for this key and index 1, the call goes to
        // its accessFunc with both arguments, and that result is returned in place of all the
        // branching below.
        if(ASMUtils.getInterface("a220a68b04dfe3e5051f1a3eb21b8cdf",1)!=null)
            return (String) ASMUtils.getInterface("a220a68b04dfe3e5051f1a3eb21b8cdf",1).accessFunc(1,new Object[]{paramsViewModel,fromPage},null);
        String entranceName = "c_oversea_inhtlroomde_ebktocim";
        // Each test calls equals on the constant, so a null fromPage matches no page and reaches
        // the final else instead of throwing.
        if (ChatConstants.FromPage.PAGE_MAP.equals(fromPage)) {// 酒店地图
            // EBK is tested before TuJia in every page branch, so a view model for which both
            // return true gets the EBK name.
            if (paramsViewModel.isEBK()) {
                // equalsIgnoreCase means bu "iebk" or "IEBK" picks the oversea name, while a null
                // or any other bu picks the inland one; for example, an EBK view model with bu
                // "EBK" gets c_inhtldemap_ebktocim.
                entranceName = ChatConstants.ChatBu.BU_IEBK.equalsIgnoreCase(paramsViewModel.bu) ? "c_oversea_inhtldemap_ebktocim" : "c_inhtldemap_ebktocim";
            } else if (paramsViewModel.isTuJia()) {
                entranceName = "c_inhtldemap_tujiatocim";
            } else {
                entranceName = "c_htlmap_svc_etr";
            }
        } else if (ChatConstants.FromPage.PAGE_PICTURE.equals(fromPage)) {// 酒店图片
            if (paramsViewModel.isEBK()) {
                entranceName = ChatConstants.ChatBu.BU_IEBK.equalsIgnoreCase(paramsViewModel.bu) ? "c_oversea_inhtldepic_ebktocim" : "c_inhtldepic_ebktocim";
            } else if (paramsViewModel.isTuJia()) {
                entranceName = "c_inhtldepic_tujiatocim";
            } else {
                entranceName = "hotel_inland_detailpicture";
            }
        } else if (ChatConstants.FromPage.PAGE_ORDERFILL.equals(fromPage)) {// 预订页
            if (paramsViewModel.isEBK()) {
                entranceName = ChatConstants.ChatBu.BU_IEBK.equalsIgnoreCase(paramsViewModel.bu) ? "c_oversea_inhtlord_ebktocim" : "c_inhtlord_ebktocim";
            } else if (paramsViewModel.isTuJia()) {
                entranceName = "c_inhtlord_tujiatocim";
            } else {
                // Example: fromPage PAGE_ORDERFILL, not EBK, not TuJia, with isOversea true gives
                // hotel_oversea_order; with isOversea false it gives hotel_inland_order.
                entranceName = paramsViewModel.isOversea ? "hotel_oversea_order" : "hotel_inland_order";
            }
        } else if (ChatConstants.FromPage.PAGE_COMMENT.equals(fromPage)) {// 点评详情
            if (paramsViewModel.isEBK()) {
                entranceName = ChatConstants.ChatBu.BU_IEBK.equalsIgnoreCase(paramsViewModel.bu) ? "c_oversea_inhtlcomde_ebktocim" : "c_inhtlcomde_ebktocim";
            } else if (paramsViewModel.isTuJia()) {
                entranceName = "c_inhtlcomde_tujiatocim";
            } else {
                entranceName = "c_htlcmt_svc_etr";
            }
        } else if (ChatConstants.FromPage.PAGE_SUB_ROOM_DIALOG.equals(fromPage)) {// 房型列表
            if (paramsViewModel.isEBK()) {
                entranceName = ChatConstants.ChatBu.BU_IEBK.equalsIgnoreCase(paramsViewModel.bu) ? "c_oversea_inhtlroomde_ebktocim" : "c_inhtlroomde_ebktocim";
            } else if (paramsViewModel.isTuJia()) {
                entranceName = "c_inhtlroomde_tujiatocim";
            } else {
                entranceName = "c_htlroom_svc_etr";
            }
        } else if (ChatConstants.FromPage.PAGE_BASE_ROOM_DIALOG.equals(fromPage)) {// 房型列表
            if (paramsViewModel.isEBK()) {
                entranceName = ChatConstants.ChatBu.BU_IEBK.equalsIgnoreCase(paramsViewModel.bu) ? "c_oversea_htlBaseRoomde_ebktocim" : "c_inhtlBaseRoomde_ebktocim";
            } else if (paramsViewModel.isTuJia()) {
                // This is the only TuJia branch that also looks at isOversea, giving an oversea or
                // an inland base-room name.
                entranceName = paramsViewModel.isOversea ? "c_oversea_htlBaseRoomde_tujiatocim" : "c_inhtlBaseRoomde_tujiatocim";
            } else {
                entranceName = "c_inhtlBaseRoomde_ebktocim";
            }
        } else if (ChatConstants.FromPage.PAGE_SALE.equals(fromPage)) {//营销页面
            if (paramsViewModel.isEBK()) {
                entranceName = ChatConstants.ChatBu.BU_IEBK.equalsIgnoreCase(paramsViewModel.bu) ? "c_oversea_inhtlroomde_ebktocim" : "";
            } else if (paramsViewModel.isTuJia()) {
                entranceName = "";
            } else {
                entranceName = "c_htlsale_svc_etr";
            }
        } else if(ChatConstants.FromPage.PAGE_QUESTIONSALE.equals(fromPage)) {//问答推荐
            if (paramsViewModel.isEBK() || paramsViewModel.isTuJia()) {
                entranceName = "";
            } else {
                entranceName = "c_htlcommon_svc_etr";
            }
        } else if (ChatConstants.FromPage.PAGE_INQUIRE.equals(fromPage)) {
            // The inquire and list pages ignore isEBK and isTuJia and choose only by isOversea.
            entranceName = paramsViewModel.isOversea ? "hotel_oversea_inquire" : "hotel_inland_inquire";
        } else if (ChatConstants.FromPage.PAGE_LIST.equals(fromPage)) {
            entranceName = paramsViewModel.isOversea ? "hotel_oversea_list" : "hotel_inland_list";
        } else if (ChatConstants.FromPage.PAGE_ORDER_BOOKING_RULE.equals(fromPage)){
            // The booking-rule page checks only bu, even for non-EBK view models, so any bu equal
            // to IEBK regardless of case gets c_oversea_inhtlord_bookrule.
            entranceName = ChatConstants.ChatBu.BU_IEBK.equalsIgnoreCase(paramsViewModel.bu) ? "c_oversea_inhtlord_bookrule" : "c_inhtlord_bookrule";
        } else if(ChatConstants.FromPage.PAGE_ASK_HOTEL_OWNER.equals(fromPage)) {
            if(paramsViewModel.isEBK()){
                entranceName = ChatConstants.ChatBu.BU_IEBK.equalsIgnoreCase(paramsViewModel.bu) ? "c_oversea_inhtldefaq_ebktocim" : "";
            } else if(paramsViewModel.isTuJia()) {
                entranceName = "c_inhtldefaq_tujiatocim";
            } else {
                entranceName = "c_htlcmt_svc_detailfaq";
            }
        }else {
            // Fallback for pages without their own branch and for a null fromPage. Example: an EBK
            // view model with bu "IEBK" gives o_hotel_oversea_detail_service, EBK with any other
            // bu gives c_inhtlde_ebktocim, TuJia gives c_inhtlde_tujiatocim, and anything else
            // gives o_hotel_inland_detail_service.
            entranceName = paramsViewModel.isEBK() ? (ChatConstants.ChatBu.BU_IEBK.equalsIgnoreCase(paramsViewModel.bu) ? "o_hotel_oversea_detail_service" : "c_inhtlde_ebktocim") :
                    paramsViewModel.isTuJia() ?  "c_inhtlde_tujiatocim" : "o_hotel_inland_detail_service";
        }
        // Holds the value from whichever branch matched, since each branch overwrites the starting
        // value.
        return entranceName;
    }
}
