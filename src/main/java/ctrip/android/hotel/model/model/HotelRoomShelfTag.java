/*
 * Holds one protobuf-mapped shelf tag that is nested inside HotelRoomShelfInfo.roomShelfList: an
 * int type, a repeated list of HotelRoomTagInfo messages, a collapsed-state title and a cut-off
 * time string. Its defaults are 0, an empty list and empty strings.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelRoomTagInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 房型详情架子标
 */
public class HotelRoomShelfTag extends CtripBusinessBean implements Cloneable {

    public HotelRoomShelfTag(){
        super.realServiceCode = "";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;  // 1:普通架子标；2:特价架子标

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelRoomTagInfo>            tagList             = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String title = ""; // 收起状态标题

    /**
     * Kept as the string the service sends, since nothing in this class parses it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String endTime = ""; // 截止日期，精度精确到分钟

}
