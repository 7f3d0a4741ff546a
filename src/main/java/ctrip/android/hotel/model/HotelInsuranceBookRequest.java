/*
 * Request to book insurance items against one order, made up of a 64-bit order id and a repeated
 * list of insurance items, sharing its service code with HotelInsuranceBookResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.InsuranceItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelInsuranceBookRequest extends CtripBusinessBean implements Cloneable {
    /**
     * INT64 holds order ids beyond the int range.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long orderId = 0L;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<InsuranceItem> insuranceItemList = new ArrayList<>();

    public HotelInsuranceBookRequest() {
        this.realServiceCode = "17302801";
    }
}
