/*
 * Holds the coupon center reply: a result code and message, title, subtitle, hotel description,
 * button text and popup tips as strings, and lists of hotel coupons, member benefits, coupons the
 * user already has and SVG coupon data, plus a coupon configuration and a coupon flow object. The
 * four repeated fields at tags 5, 6, 10 and 11 start as empty lists, and the single messages at
 * tags 12 and 13 start as new instances, so all of them are non-null on a freshly built bean.
 * Strings default to empty and the result code to 0.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.CouponConfigModel;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.model.model.HotelCouponUserHasInfo;
import ctrip.android.hotel.model.model.HotelCouponsFlowEntity;
import ctrip.android.hotel.contract.model.PrimeBenefit;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.SVGData;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReceiveCouponCenterResponse extends CtripBusinessBean implements Cloneable {
    
    public HotelReceiveCouponCenterResponse() {
        // Each new instance carries the same service code as HotelReceiveCouponCenterRequest; the
        // value goes into the inherited realServiceCode field rather than one declared here.
        super.realServiceCode = "17606001";
    }
    
    /**
     * Response Header Information
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * return result
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * result Text message
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * heading
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    /**
     * Hotel desc
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String hotelDescription = "";

    /**
     * hotel coupon list
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCouponEntity> hotelCouponList = new ArrayList<HotelCouponEntity>();

    /**
     * Member benefit list
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PrimeBenefit> primeBenefitList = new ArrayList<PrimeBenefit>();

    /**
     * subtitle
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String subTitle = "";

    /**
     * Button text
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String buttonText = "";

    /**
     * Popup tips
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String popTips = "";

    /**
     * Coupons the user already has
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCouponUserHasInfo> hotelCouponUserHasList = new ArrayList<HotelCouponUserHasInfo>();

    /**
     * SVG coupon list
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<SVGData> svgCouponList = new ArrayList<SVGData>();

    /**
     * Coupon configuration
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.MESSAGE)
    public CouponConfigModel couponConfig = new CouponConfigModel();

    /**
     * Coupons flow
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelCouponsFlowEntity hotelCouponsFlow = new HotelCouponsFlowEntity();

}
