/*
 * Reply carrying sensitive coupons, with the same service code as HotelSensitiveCouponRequest. It
 * holds the head at tag 255, a result code and message, and a repeated coupon list.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelSensitiveCoupon;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 查询敏感优惠接口
 *
 */
public class HotelSensitiveCouponResponse extends CtripBusinessBean implements Cloneable {
    public HotelSensitiveCouponResponse() {
        super.realServiceCode = "17604001";
    }

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    /**
     * Plain int defaulting to 0, so a reply that omits it reads as 0.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Repeated HotelSensitiveCoupon messages, starting as an empty list so that callers can
     * iterate without a null check.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelSensitiveCoupon> coupon = new ArrayList<HotelSensitiveCoupon>();
}
