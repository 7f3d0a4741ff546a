/*
 * Gathers the extra booking inputs sent with an order. These are the book type, check-in and
 * check-out date strings, hourly and same-day flags, room count, arrival time choice, usable
 * promotions, previous order records, room filters, flow configuration parameters, points rewards,
 * certificates and several submit-state flags. The 25 fields sit at tags 1 to 25: eight booleans,
 * four ints, two strings, a nested HotelArrivalTimeSelect, a PriceType and nine repeated message
 * lists. Every list and nested object is created at construction, so callers can append or read
 * without null checks. isCouponReceivedSuccess is an int with three values (0, 1, 2), not a
 * boolean.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 预订附加信息
 */
public class HotelBookRequireInfo extends CtripBusinessBean implements Cloneable {

    /**
     * 1 国内 2 海外
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int bookType = 0;

    /**
     * 入住日期，yyyy-MM-dd格式
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    /**
     * 离店日期,yyyy-MM-dd格式
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    /**
     * 是否是钟点房
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isWeeHour = false;

    /**
     * 是否是当日房
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isCurrentDay = false;

    /**
     * 房间数量
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int roomCount = 0;

    /**
     * 特殊支付信息
     */
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelSpecialPaymentSwitch> specialPaymentSwitch = new ArrayList<>();

    /**
     * 到店时间选择
     */
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelArrivalTimeSelect arrivalTimeSelect = new HotelArrivalTimeSelect();

    /**
     * 可使用促销信息列表
     */
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelBookUsePromotion> promotions = new ArrayList<HotelBookUsePromotion>();

    /**
     * 返回用户上次订单记录
     */
    @ProtoBufferField(tag = 10, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelLastBookRecord> lastBookRecords = new ArrayList<>();

    /**
     * 房型筛选项(300样式下用来承载角标)
     */
    @ProtoBufferField(tag = 11, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCommonFilterData> roomFilters = new ArrayList<HotelCommonFilterData>();

    /**
     * 流程配置参数
     */
    @ProtoBufferField(tag = 12, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelConfiguration> parameters = new ArrayList<HotelConfiguration>();

    /**
     * 是否修改订单的第一次提交
     */
    @ProtoBufferField(tag = 13, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isModifyFirstSubmit = false;

    /**
     * 是否继续提交
     */
    @ProtoBufferField(tag = 14, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean reSubmitOrder = false;

    /**
     * 积分回馈
     */
    @ProtoBufferField(tag = 15, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelMemberPointRewardItem> memberPointRewardItemList = new ArrayList<>();

    /**
     * 点评有礼
     */
    @ProtoBufferField(tag = 16, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelStoreProductPost> storeProductPost = new ArrayList<HotelStoreProductPost>();

    /**
     * 是否更换过房间(取消订单等使用)
     */
    @ProtoBufferField(tag = 17, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isChangeRoom = false;

    /**
     * 凭证信息
     */
    @ProtoBufferField(tag = 18, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CertificateModel> certificateInfo = new ArrayList<>();

    /**
     * 用户是否选择超会员入住
     */
    @ProtoBufferField(tag = 19, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isChooseSuperMember = false;

    /**
     * 预约有礼促销
     */
    @ProtoBufferField(tag = 20, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PointRewardPromotion> pointRewardPromotion = new ArrayList<>();

    /**
     * 是否延迟离店的提交
     */
    @ProtoBufferField(tag = 21, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isExtendOrderFirstSubmit = false;

    /**
     * 同住人替换取消差额
     */
    @ProtoBufferField(tag = 22, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price)
    public PriceType promotionDifferPrice = new PriceType();

    /**
     * 是否是第一次预订
     */
    @ProtoBufferField(tag = 23, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isFirstReservation = false;

    /**
     * 是否领取红包 0无意义 1 不领红包 2领红包
     */
    @ProtoBufferField(tag = 24, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int isCouponReceivedSuccess = 0;

    /**
     * 预订链路来源 0：未标识 1：拼团预定后进入订单填写页
     */
    @ProtoBufferField(tag = 25, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int reservationSourceType = 0;


    /**
     * Sets realServiceCode empty and leaves the rest to inline defaults. bookType 0 matches
     * neither 1 (domestic) nor 2 (oversea), both dates are empty strings, and
     * isCouponReceivedSuccess and reservationSourceType start at 0, their "no meaning" and
     * "unmarked" values. promotionDifferPrice and arrivalTimeSelect start as fresh PriceType and
     * HotelArrivalTimeSelect objects, so they can be read at once, but their contents depend on
     * those classes' own defaults. Nothing here checks that bookType or the dates are set, so a
     * caller building a real booking must fill them explicitly.
     */
    public HotelBookRequireInfo() {
        super.realServiceCode = "";
    }
}
