/*
 * Holds two integers, hotelIndex and showTime, as a bean mapped to protobuf tags 1 and 2 and to
 * JSON keys with the same names. It is nested in NoviceGuildeInfo.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class NoviceGuildeOpportunity extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "hotelIndex")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelIndex = 0;

    /**
     * Both values start at 0, and this class neither bounds nor checks them.
     */
    @JSONField(name = "showTime")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int showTime = 0;

    public NoviceGuildeOpportunity() {
        super.realServiceCode = "";
    }

}
