/*
 * Requests insurance for an order with a 64-bit order ID and a repeated list of InsuranceItem
 * entries, and carries no header field. The constructor starts the ID at 0 and the list empty, and
 * sets the service code shared with HotelInsuranceBookResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.InsuranceItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 保险预订请求
 */
public class HotelInsuranceBookRequest extends CtripBusinessBean implements Cloneable {
    /**
     * INT64 maps to long, so order IDs beyond the int range still fit.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
    public long orderId;//订单ID
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<InsuranceItem> insuranceItemList;//保险item信息

    public HotelInsuranceBookRequest(){
        this.orderId = 0;
        this.insuranceItemList = new ArrayList<>();
        super.realServiceCode="17302801";
    }
}
