/*
 * Records one order status event as an operate-time string and a description string. Each field
 * carries both a SerializeField index and a protobuf tag, with require set to false. The
 * constructor gives this bean its own fixed service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderStatusInformation extends CtripBusinessBean implements Cloneable {


    /**
     * 发生时间
     */
    @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 0)
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String operateTime = "";


    /**
     * Index 1 pairs with protobuf tag 2, keeping the same offset of one as operateTime's index 0
     * and tag 1.
     */
    @SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 1)
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String operateDesc = "";


    /**
     * Writes 15006401 into the inherited realServiceCode of every instance.
     */
    public HotelOrderStatusInformation() {
         super.realServiceCode  = "15006401";
    }

}
