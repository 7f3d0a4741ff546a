/*
 * Holds the reply to a room reservation info call as a protobuf-mapped bean. Each public field
 * carries a ProtoBufferField annotation giving its wire tag, whether it is a single value
 * (OPTIONAL) or a list (REPEATED), and its wire type. The constructor fixes realServiceCode. Every
 * field starts with a non-null default: an empty string, zero, false, a fresh nested message
 * object or an empty list. Payload tags run without gaps from 1 to 43, and the head sits apart at
 * 255.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ConsumptionInfo;
import ctrip.android.hotel.contract.model.HotelAdvantageBubbleInfo;
import ctrip.android.hotel.contract.model.HotelAfterPayServiceInfo;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelOrderOptionInformation;
import ctrip.android.hotel.contract.model.HotelPriceChangeInfo;
import ctrip.android.hotel.contract.model.HotelReservationArrivalTime;
import ctrip.android.hotel.contract.model.HotelReservationBasicInfo;
import ctrip.android.hotel.contract.model.HotelReservationChildInfo;
import ctrip.android.hotel.contract.model.HotelReservationCustomRemark;
import ctrip.android.hotel.contract.model.HotelReservationInspireTip;
import ctrip.android.hotel.contract.model.HotelReservationInsurance;
import ctrip.android.hotel.contract.model.HotelReservationInvoiceInfo;
import ctrip.android.hotel.contract.model.HotelReservationLimitInfo;
import ctrip.android.hotel.contract.model.HotelReservationNoticeTip;
import ctrip.android.hotel.contract.model.HotelReservationOriOrderInfo;
import ctrip.android.hotel.contract.model.HotelReservationPaymentInfo;
import ctrip.android.hotel.contract.model.HotelReservationPriceInfo;
import ctrip.android.hotel.contract.model.HotelReservationPromotion;
import ctrip.android.hotel.contract.model.HotelReservationRemarkTip;
import ctrip.android.hotel.contract.model.HotelReservationRetain;
import ctrip.android.hotel.contract.model.HotelReservationTag;
import ctrip.android.hotel.contract.model.HotelReservationThirdPartInfo;
import ctrip.android.hotel.contract.model.HotelReservationUserInfo;
import ctrip.android.hotel.contract.model.HotelStoreTicket;
import ctrip.android.hotel.contract.model.PreOrderOperationInfo;
import ctrip.android.hotel.contract.model.ReservationHotelStoreProduct;
import ctrip.android.hotel.contract.model.ReservationNoticePop;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * Extends CtripBusinessBean, which supplies the realServiceCode field set in the constructor. All
 * payload fields are public and mutable, so any holder of an instance can change them in place.
 */
public class HotelRoomReservationInfoResponse extends CtripBusinessBean implements Cloneable {
    public HotelRoomReservationInfoResponse() {
        // The service code is a fixed literal, so every instance carries the same value no matter
        // how it was created.
        realServiceCode = "17020201";
    }

    /**
     * The head uses tag 255, far from the payload tags 1 to 43. A new payload field can take the
     * next free number, 44, without colliding with it.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    /**
     * result starts at 0 and resultMessage, at tag 2, starts as an empty string. As plain Java
     * fields they cannot record whether a value was ever set, so an explicit 0 and an untouched
     * field look the same.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int result = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String resultMessage = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String sequenceID = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.MESSAGE)
    public HotelReservationBasicInfo reservationBasicInfo = new HotelReservationBasicInfo();
    /**
     * The three tip lists at tags 5, 6 and 7 are REPEATED. Each holds zero or more entries in
     * order and starts empty, so a fresh instance can be iterated without a null check.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
    public ArrayList<HotelReservationNoticeTip> reservationNoticeTips = new ArrayList<HotelReservationNoticeTip>();
    @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
    public ArrayList<HotelReservationInspireTip> reservationInspireTips = new ArrayList<HotelReservationInspireTip>();
    @ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
    public ArrayList<HotelReservationRemarkTip> reservationRemarkTips = new ArrayList<HotelReservationRemarkTip>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.MESSAGE)
    public HotelReservationLimitInfo reservationLimitInfo = new HotelReservationLimitInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.MESSAGE)
    public HotelReservationArrivalTime reservationArrivalTime = new HotelReservationArrivalTime();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.MESSAGE)
    public HotelReservationPaymentInfo reservationPaymentInfo = new HotelReservationPaymentInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.MESSAGE)
    public HotelReservationPromotion reservationPromotions = new HotelReservationPromotion();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.MESSAGE)
    public HotelReservationInsurance reservationInsurance = new HotelReservationInsurance();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.MESSAGE)
    public HotelOrderOptionInformation orderOptionInfo = new HotelOrderOptionInformation();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.MESSAGE)
    public HotelReservationCustomRemark customRemark = new HotelReservationCustomRemark();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.MESSAGE)
    public HotelReservationPriceInfo priceInfo = new HotelReservationPriceInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.MESSAGE)
    public HotelReservationThirdPartInfo thirdPartInfo = new HotelReservationThirdPartInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.MESSAGE)
    public HotelReservationInvoiceInfo reservationInvoiceInfo = new HotelReservationInvoiceInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.MESSAGE)
    public HotelReservationUserInfo userInfo = new HotelReservationUserInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.MESSAGE)
    public HotelReservationOriOrderInfo oriOrderInfo = new HotelReservationOriOrderInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 20, type = Datatype.MESSAGE)
    public HotelReservationRetain reservationRetain = new HotelReservationRetain();
    /**
     * passToOrderCreation and passToOrderDetail, at tag 24, are plain STRING fields. Nothing in
     * this class reads or parses them, so their content is carried as an opaque string.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 21, type = Datatype.STRING)
    public String passToOrderCreation = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 22, type = Datatype.MESSAGE)
    public ConsumptionInfo priceDetail = new ConsumptionInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 23, type = Datatype.MESSAGE)
    public PreOrderOperationInfo preOrderOperationInfo = new PreOrderOperationInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 24, type = Datatype.STRING)
    public String passToOrderDetail = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 25, type = Datatype.STRING)
    public String unavailableRoomInfo = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 26, type = Datatype.MESSAGE)
    public HotelPriceChangeInfo priceChangeModel = new HotelPriceChangeInfo();
    /**
     * abs is a REPEATED list of HotelConfiguration messages. It is built with the diamond form,
     * unlike the explicitly typed lists at tags 5 to 7, but it behaves the same and starts empty.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 27, type = Datatype.MESSAGE)
    public ArrayList<HotelConfiguration> abs = new ArrayList<>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 28, type = Datatype.MESSAGE)
    public ReservationHotelStoreProduct hotelStoreProduct = new ReservationHotelStoreProduct();
    /**
     * isResultB is a BOOL that starts false. A false value cannot be told apart from a field that
     * was never set.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 29, type = Datatype.BOOL)
    public boolean isResultB = false;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 30, type = Datatype.MESSAGE)
    public HotelReservationTag reservationTags = new HotelReservationTag();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 31, type = Datatype.MESSAGE)
    public HotelStoreTicket storeTicket = new HotelStoreTicket();
    /**
     * As a plain int this field has no separate "unset" state, so 0 covers both an explicit 0 and
     * a value that never arrived.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 32, type = Datatype.INT32)
    public int reservationNoticeTipsStyle = 0;//新版动态样式 预订页提示
    /**
     * riskWarnings is the only REPEATED STRING field in the class. Every other list holds nested
     * messages. Entries keep their order, and the list starts empty.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 33, type = Datatype.STRING)
    public ArrayList<String> riskWarnings = new ArrayList<>();//数组选择提示信息
    @ProtoBufferField(label = Label.OPTIONAL, tag = 34, type = Datatype.STRING)
    public String promotionWarning = "";//控人群bar
    /**
     * reservationNoticePop is a nested message that starts as a fresh default object. Code can
     * read its fields without first checking the reference for null on a new instance.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 35, type = Datatype.MESSAGE)
    public ReservationNoticePop reservationNoticePop = new ReservationNoticePop();//条款弹窗
    @ProtoBufferField(label = Label.OPTIONAL, tag = 36, type = Datatype.STRING)
    public String policyChangedText = "";//政策变更，改期或者取消
    @ProtoBufferField(label = Label.OPTIONAL, tag = 37, type = Datatype.STRING)
    public String roomCountChangedText = "";//房量变更，更换房量弹窗提示
    /**
     * isNewInputPop starts false. Like isResultB, false here also stands for "never set".
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 38, type = Datatype.BOOL)
    public boolean isNewInputPop = false;//新模式弹窗拉起支付下单流程
    @ProtoBufferField(label = Label.OPTIONAL, tag = 39, type = Datatype.STRING)
    public String storeProductRoomTip = "";//关闭所有消耗性服务
    @ProtoBufferField(label = Label.OPTIONAL, tag = 40, type = Datatype.STRING)
    public String certificateDesc = "";//证件说明
    /**
     * Tags 41 to 43 end the payload sequence. The child info message starts as a new default
     * object, and the two lists at tags 42 and 43 start empty.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 41, type = Datatype.MESSAGE)
    public HotelReservationChildInfo reservationChildInfo = new HotelReservationChildInfo();
    @ProtoBufferField(label = Label.REPEATED, tag = 42, type = Datatype.MESSAGE)
    public ArrayList<HotelAdvantageBubbleInfo> advantageBubbleInfo = new ArrayList<>();
    @ProtoBufferField(label = Label.REPEATED, tag = 43, type = Datatype.MESSAGE)
    public ArrayList<HotelAfterPayServiceInfo> afterPayServiceInfo = new ArrayList<>();
}
