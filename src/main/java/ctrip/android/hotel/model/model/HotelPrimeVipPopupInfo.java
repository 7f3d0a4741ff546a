/*
 * Carries the content of a member popup as thirteen optional protobuf fields: display text, a
 * link, several image URLs and an integer member type. The tag on each field fixes where that
 * field sits in the protobuf message, and the constructor only touches the inherited service code.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 贵宾内容信息
 */
public class HotelPrimeVipPopupInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Every string here starts as an empty string rather than null, so code reading a new instance
     * can call string methods without a null check.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String memberInfo = "";
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String preSavingsText = "";
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String memberPrivilegeUrl = "";
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgBackground = "";
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgPreSavings = "";
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgIcons = "";
    /**
     * memberType is the only numeric field; no values are defined here and it defaults to 0.
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int memberType = 0;
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String keySearch = "";
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgDiscount = "";
    /**
     * The fields with a 2 suffix use their own tags, 10 to 13, apart from their unsuffixed
     * counterparts; renumbering any tag would stop it matching messages encoded with the old
     * numbers.
     */
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgDiscount2 = "";
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgBackground2 = "";
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imgClose2 = "";
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String h5UrlText2 = "";

    /**
     * Leaves the inherited realServiceCode empty; all other values come from the field
     * declarations.
     */
    public HotelPrimeVipPopupInfo() {
        this.realServiceCode = "";
    }
}
