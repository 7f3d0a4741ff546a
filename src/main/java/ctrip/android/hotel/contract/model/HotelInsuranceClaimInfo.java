/*
 * Holds the entry name, claim URL and claim phone for a hotel insurance claim as three protobuf
 * string fields, tags 1 to 3, each defaulting to "".
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 酒店保险理赔信息
 */
public class HotelInsuranceClaimInfo extends CtripBusinessBean
        implements Cloneable {

    /**
     * 入口名称
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String actionName = "";

    /**
     * 理赔URL
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String claimUrl = "";

    /**
     * 理赔电话
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String claimPhone = "";

    /**
     * The field initializers have already run when this body starts, so only the service code is
     * set here.
     */
    public HotelInsuranceClaimInfo() {
        this.realServiceCode = "";
    }
}
