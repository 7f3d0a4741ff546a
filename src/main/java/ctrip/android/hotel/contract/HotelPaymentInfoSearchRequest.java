/*
 * Holds the outgoing query for payment options on a hotel order: the booker's details, the order
 * id, the payment mode, type and sub-type, a list of after-payment details and a free-form
 * extension string. Each public field is bound by its ProtoBufferField annotation to a tag, a
 * datatype and a label. The constructor puts every field into a non-null default, then sets the
 * inherited realServiceCode to the same string that HotelPaymentInfoSearchResponse uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.AfterPayDetailInfo;
import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 支付方式信息
 */
public class HotelPaymentInfoSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The header sits at tag 255, well apart from the business fields numbered 1 to 7.
     */
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead head;
    /**
     * 预订人信息
     */
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelUserInfo hotelUserInfo;
    /**
     * 支付方类型
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payMode;
    /**
     * 订单号
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderId;
    /**
     * 支付类型
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payType;
    /**
     * 二级支付类型
     */
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int subPayType;
    /**
     * Declared REPEATED, so it can hold any number of entries, and it starts as an empty list
     * rather than null.
     */
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<AfterPayDetailInfo> afterPayDetailList;
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String extendPaymentInfor;

    public HotelPaymentInfoSearchRequest() {
        head = new RequestHead();
        hotelUserInfo = new HotelUserInfo();
        payMode = 0;
        orderId = 0;
        payType = 0;
        subPayType = 0;
        afterPayDetailList = new ArrayList<>();
        // Starts as an empty string rather than null, so reading it on a fresh request needs no
        // null check.
        extendPaymentInfor = "";

        super.realServiceCode = "15006201";
    }
}
