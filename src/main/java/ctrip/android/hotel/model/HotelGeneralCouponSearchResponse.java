/*
 * Holds the general coupon search reply. HotelGeneralCouponSearchTask reads it only when result
 * equals 200, and then copies the title, the receivable count and the coupon list into its own
 * fields.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelCouponInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelGeneralCouponSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Carries the same service code as HotelGeneralCouponSearchRequest.
     */
    public HotelGeneralCouponSearchResponse () {
        this.realServiceCode = "17604002";
    }
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead   head = new ResponseHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int   result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String   resultMessage = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String   title = "";

    /**
     * 可领券数量
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int   receivableNumber = 0;

    /**
     * Starts as an empty list rather than null, which the task's addAll relies on when no entries
     * are assigned.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelCouponInfo>   hotelCouponInfoList = new ArrayList<HotelCouponInfo>();

}
