/*
 * Holds the request for claiming coupons: a header at tag 255, promotion and coupon identifiers, a
 * coupon category, a receive type and the page the claim comes from, each mapped to a protobuf
 * tag. The constructor gives every field a non-null default and sets the same service code that
 * HotelGeneralCouponReceiveResponse uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CouponReceiveItem;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelGeneralCouponReceiveRequest extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead head;

    /**
     * Holds a single promotion ID. The repeated promotionIDList at tag 4 can carry several. They
     * default to 0 and an empty list.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionID;//促销方案ID
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int couponCategory;//优惠券分类
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String fromPage;//领券的页面
    /**
     * A REPEATED INT32 field is held as ArrayList<Integer>, so its elements are boxed Integers
     * rather than ints.
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.REPEATED)
    public ArrayList<Integer> promotionIDList;//促销方案ID列表
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int receiveType;// 领券类型
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<CouponReceiveItem> couponItems;//领券信息列表

    public HotelGeneralCouponReceiveRequest(){
        this.head = new RequestHead();
        this.promotionID = 0;
        this.couponCategory = 0;
        this.fromPage = "";
        this.promotionIDList = new ArrayList<>();
        this.receiveType=0;
        this.couponItems = new ArrayList<>();
        // Uses the same code as the response bean, which pairs this request with its reply.
        super.realServiceCode="17604003";
    }
}
