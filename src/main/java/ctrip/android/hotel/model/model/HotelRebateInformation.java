/*
 * Carries a main title and a subtitle for hotel rebate marketing as two optional protobuf strings,
 * both empty by default, with the service code left empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店返赠金营销信息
 */
public class HotelRebateInformation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String mainTitle = "";
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subTitle = "";

    public HotelRebateInformation() {
        this.realServiceCode = "";
    }
}
