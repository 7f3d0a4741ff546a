/*
 * Holds the reply to the payment-options query: a status code and message, payment-system
 * identifiers, order numbers, amounts, messages, the chosen payment type pair, several bit maps,
 * white and black lists and a payment entity. Its ProtoBufferField annotations bind the payload to
 * tags 1 through 19 and the header to 255. The constructor sets every field to zero, an empty
 * string, an empty list or a new nested object, so a response built here and never filled has no
 * null field. It then writes the same service code as the request class into the inherited
 * realServiceCode.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.BlackList;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.PayEntity;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.WhiteList;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 支付方式 response
 */
public class HotelPaymentInfoSearchResponse extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ResponseHead head;

    /**
     * Status code paired with resultMessage at tag 2; they start as 0 and an empty string.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage;

    /**
     * Pay系统的RequestId
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String payRequestId;

    /**
     * 订单号
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderId;

    /**
     * 外部订单号
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String externalNo;

    /**
     * A repeated list of HotelTinyPrice entries, so one reply can carry several amounts; it starts
     * empty.
     */
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTinyPrice> amount;
    /**
     * 消息列表
     */
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<BasicItemSetting> messageList;
    /**
     * 支付类型
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payType;
    /**
     * 二级支付类型
     */
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int subPayType;
    /**
     * 支付类型位表
     */
    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payTypeBitMap;
    /**
     * 二级支付类型位表
     */
    @ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
    public int subPayTypeBitMap;
    /**
     * 支付配置位
     */
    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    public int paySettingsBitMap;
    /**
     * 支付担保积分
     */
    @ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payGuranteeIntegral;

    /**
     * White entries at tag 14 and black entries at tag 16 are kept in separate repeated lists, and
     * both start empty.
     */
    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<WhiteList> whiteList;
    /**
     * 用户召回
     */
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String recall;

    @ProtoBufferField(tag = 16, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<BlackList> blackList;

    @ProtoBufferField(tag = 17, type = Datatype.INT32, label = Label.OPTIONAL)
    public int jumpType;

    /**
     * 优惠ID列表
     */
    @ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
    public String discountIdList;
    /**
     * 支付实体
     */
    @ProtoBufferField(tag = 19, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public PayEntity payEntity;

    public HotelPaymentInfoSearchResponse() {
        head = new ResponseHead();
        result = 0;
        resultMessage = "";
        payRequestId = "";
        orderId = 0;
        externalNo = "";
        amount = new ArrayList<>();
        messageList = new ArrayList<>();
        payType = 0;
        subPayType = 0;
        // Each bit map is a 32-bit int, so it holds at most 32 flags, and a value of 0 here means
        // no bit is set until the reply fills it.
        payTypeBitMap = 0;
        subPayTypeBitMap = 0;
        paySettingsBitMap = 0;
        payGuranteeIntegral = 0;
        whiteList = new ArrayList<>();
        recall = "";
        blackList = new ArrayList<>();
        jumpType = 0;
        discountIdList = "";
        // Apart from the header, payEntity is the only single nested message in this class, and it
        // is created up front so its fields can be reached without a null check.
        payEntity = new PayEntity();

        // This is the same string as in HotelPaymentInfoSearchRequest, which ties the two classes
        // to one service code.
        super.realServiceCode = "15006201";
    }
}
