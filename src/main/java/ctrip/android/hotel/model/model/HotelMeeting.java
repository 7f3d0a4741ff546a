/*
 * Carries one meeting venue entry for protobuf mapping: six optional string fields, tagged 1 to 6,
 * hold the venue name, area range, capacity range, list thumbnail link, price text and venue link.
 * Every field starts as an empty string, so an unset field reads as "" rather than null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelMeeting extends CtripBusinessBean implements Cloneable {

    /**
     * 场馆名
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name = "";

    /**
     * 场馆面积范围
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String areaRange = "";

    /**
     * 场馆容纳人数范围
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String capacityRange = "";

    /**
     * 列表小图链接
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String meetingPic = "";

    /**
     * 价格
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String priceInfo = "";

    /**
     * 场馆超链接
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hyperLink = "";

    public HotelMeeting() {
        // Each new instance gets this fixed service code through the inherited field, before any
        // data field is filled.
        super.realServiceCode = "17603001";
    }
}
