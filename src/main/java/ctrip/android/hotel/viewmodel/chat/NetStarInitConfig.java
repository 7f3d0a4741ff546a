/*
 * Serializable bag of the parameters a chat session is started with. It holds ids, login and order
 * details, entry flags and a few prefilled messages. Many strings default to an empty string,
 * while others such as roomId, cityID, cardInfo and message start as null. The two model objects
 * are created up front, so they are never null on a new instance. fromType is meant to be compared
 * with the JUMP_TYPE constants.
 */
package ctrip.android.hotel.viewmodel.chat;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.OpRedUserValue;

import java.io.Serializable;

/**
 * 所有负责初始化的参数在这里面
 */
public class NetStarInitConfig implements Serializable {
    public String token = "";//登陆令牌
    public String subHotelId = "";//商家号
    public long orderID;//订单orderID
    /**
     * Kept as strings here, while hotelId is an int.
     */
    public String roomId;//订单房型id
    public String cityID;
    public int hotelId;//酒店id
    public int hotelStar;
    public String checkIn = "";
    public String cardInfo;
    public String orderTitle;
    public String orderDesc;
    public boolean isHideCommentQuestion;

    /**
     * The default 0 equals JUMP_TYPE_FROM_ORDER_DETAIL, so an unset config reads as an entry from
     * order detail.
     */
    public int fromType = 0;

    public static final int JUMP_TYPE_FROM_ORDER_DETAIL = 0;//进入聊天入口：订单详情
    public static final int JUMP_TYPE_FROM_URL = 2;//点击URL跳转
    /**
     * Values 2 and 3 both mark URL entries; no constant here uses 1.
     */
    public static final int JUMP_TYPE_FROM_URL_2 = 3;//点击URL跳转

    public boolean isShowInputBar;//聊天底部是否显示输入条

    public boolean isFastChat;//是否是快速咨询
    public String supplierId = "";//供应商id/酒店会员卡/集团/酒店id
    public String bu = "";//chat BU入参


    public String chatTtile;
    public String message;
    public String ext;

    public String opUid;
    public boolean isCloseAI;
    public String couponCode;
    public boolean mustShowOrderDetail = false;//针对异常订单
    public OpRedUserValue opRedUserValue = new OpRedUserValue();
    // 拉取售前数据接口是预填信息
    public String fromPage = "";
    // 自有房拜访源
    public String sceneType = "";
    public HotelBasicItemSetting questionModel = new HotelBasicItemSetting();
    public String preSaleInfo = "";//接口返回的售前插入信息
}
