/*
 * Describes one business-zone activity entry for the brand and zone destination lists: zone ID and
 * name, an image URL, activity name, hotel count and a jump URL, at protobuf tags 1 to 6.
 * hotelCount is a string field, so it travels as text and must be parsed before numeric use.
 * zoneId stays 0 when the payload does not set it.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 【品牌和商圈目的地列表页相关】
 */
public class HotelBusinessActiveItem extends CtripBusinessBean implements Cloneable {

    /**
     * 商圈ID
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int zoneId = 0;

    /**
     * 商区中文名称
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String zoneName = "";

    /**
     * 商圈图URL
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String imageURL = "";

    /**
     * 活动名称
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String activeName = "";

    /**
     * 酒店数量
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String hotelCount = "";

    /**
     * 中转页URL
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String jumpURL = "";


    /**
     * Sets realServiceCode empty; no other setup is done.
     */
    public HotelBusinessActiveItem() {
        super.realServiceCode = "";
    }
}
