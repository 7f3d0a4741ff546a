/*
 * Groups a refund breakdown as a title string plus a repeated list of HotelOrderRefundDetailItem
 * messages under tag 2. The list starts as an empty ArrayList, so a new instance reports zero
 * items rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelOrderRefundDetailInfo extends CtripBusinessBean implements Cloneable {


    /**
     * 退款明细 标题
     */
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String refundTitle = "";


    /**
     * 退款明细 item
     */
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)

    public ArrayList<HotelOrderRefundDetailItem> refundItem = new ArrayList<HotelOrderRefundDetailItem>();


    /**
     * Sets an empty inherited service code; the title and list keep their initializer defaults.
     */
    public HotelOrderRefundDetailInfo() {
         super.realServiceCode  = "";
    }

}
