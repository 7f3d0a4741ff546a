/*
 * Wraps a single repeated list of HotelPriceCalculateOutputItemModel entries, tagged 1 for
 * protobuf and given index 0 as an optional List whose serverType names the element type.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * amountItemList is created empty when the object is built, so callers can add to it or iterate
 * over it without a null check unless the field is reassigned.
 */
public class HotelBookingChangeInformationModel extends CtripBusinessBean implements Cloneable {
    //  金额明细列表
    @SerializeField(format = "" ,index = 0,length = 0,require = false,serverType="HotelPriceCalculateOutputItem",type = SerializeType.List)
    @ProtoBufferField(label = Label.REPEATED,type = Datatype.MESSAGE,tag = 1)
    public ArrayList<HotelPriceCalculateOutputItemModel> amountItemList = new ArrayList<HotelPriceCalculateOutputItemModel>();

    public HotelBookingChangeInformationModel() {
        // Sets the inherited realServiceCode to this class's fixed code.
        super.realServiceCode = "15003801";
    }
}
