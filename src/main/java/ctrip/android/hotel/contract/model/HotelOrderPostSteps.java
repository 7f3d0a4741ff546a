/*
 * Holds one timestamp string and one detail string. Each field carries both a SerializeField index
 * and a protobuf tag, so either serializer can read the bean. statusTime is marked DateTime for
 * SerializeField but STRING for protobuf. The constructor stamps a fixed service code on every
 * instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderPostSteps extends CtripBusinessBean implements Cloneable {


    /**
     * 发生时间,inputDateTime=DateTime
     */
    @SerializeField(format = "", length = 0, require = true, type = SerializeType.DateTime, serverType = "", index = 0)
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String statusTime = "";


    /**
     * Index 1 and tag 2 follow statusTime's index 0 and tag 1. Changing either number breaks
     * matching with data already encoded under the old number.
     */
    @SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 1)
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String statusDetail = "";


    /**
     * Runs after the field initializers and writes 15006301 into the inherited realServiceCode of
     * every instance.
     */
    public HotelOrderPostSteps() {
         super.realServiceCode  = "15006301";
    }

}
