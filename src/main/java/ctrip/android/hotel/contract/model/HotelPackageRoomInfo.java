/*
 * Describes one room in a hotel package as a flat bean: eight optional text descriptions, a
 * repeated list of fee-policy strings, a list of facility category messages and a room code
 * description. Each field carries both a fastjson key and a protobuf tag, so the same object can
 * be filled from either encoding. The two mappings must be kept in step whenever a field is added.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPackageRoomInfo extends CtripBusinessBean implements Cloneable {
    /**
     * JSON keys here are capitalized while the Java fields are camelCase, so the annotation, not
     * the field name, decides which key is read and written.
     */
    @JSONField(name = "AreaRange")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String areaRange = "";          //  房间的面积

    @JSONField(name = "FloorDesc")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String floorDesc = "";          //  房间的楼层描述

    @JSONField(name = "WindowDesc")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String windowDesc = "";

    @JSONField(name = "WiredDesc")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String wiredDesc = "";

    @JSONField(name = "WirelessDesc")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String wirelessDesc = "";

    @JSONField(name = "SmokeInfoDesc")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String smokeInfoDesc = "";

    @JSONField(name = "GuestCountDesc")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String guestCountDesc = "";

    @JSONField(name = "BedTypeDesc")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String bedTypeDesc = "";

    /**
     * This is a repeated string field holding one policy per entry. It starts as an empty list, so
     * callers can iterate a new instance without a null check.
     */
    @JSONField(name = "FeePolicys")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> feePolicys = new ArrayList<>();          //  费用政策

    @JSONField(name = "FacilityCategoryInfos")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPackageFacilityCategoryInfo> facilityCategoryInfos = new ArrayList<>();          //  客房设施分类信息列表

    @JSONField(name = "RoomCodeDesc")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String roomCodeDesc = "";

    /**
     * The constructor only clears the inherited realServiceCode; every field above already gets
     * its non-null default from its initializer.
     */
    public HotelPackageRoomInfo(){
        super.realServiceCode = "";
    }
}
