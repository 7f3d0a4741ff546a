/*
 * Holds the reply to HotelSensitiveCouponRequest: a response head at tag 255, a result code and
 * message at tags 1 and 2, and a REPEATED list of HotelSensitiveCoupon messages at tag 3.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelSensitiveCoupon;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
  *酒店敏感人群加码优惠券接口
 */
public class HotelSensitiveCouponResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Shares its service code literal with the request bean. The coupon list starts empty on a new
     * instance, so an explicit empty list and an untouched one look the same.
     */
    public HotelSensitiveCouponResponse() {
        realServiceCode = "17604001";
    }
    /** 报文头 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE )
    public ResponseHead head = new ResponseHead();

    /** result */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32 )
    public int result = 0;

    /** resultMessage */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING )
    public String resultMessage = "";

    /** coupon */
    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE )
    public ArrayList<HotelSensitiveCoupon> coupon = new ArrayList<HotelSensitiveCoupon>();
}
