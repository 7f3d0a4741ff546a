/*
 * Names a landmark in its local and English forms and lists its coordinates as repeated
 * BasicCoordinate messages.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * coordinateItemList starts empty, not null. Nothing here limits how many coordinates it holds or
 * requires it to hold at least one.
 */
public class EventLandMark
    extends CtripBusinessBean implements Cloneable {
    /**
     * Leaves the inherited service code empty.
     */
    public EventLandMark() {
        super.realServiceCode = "";
    }

    /**
     * 地标名称
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String landMarkName = "";

    /**
     * 地标坐标列表
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE
        , label = ProtoBufferField.Label.REPEATED)
    public ArrayList<BasicCoordinate> coordinateItemList = new ArrayList<BasicCoordinate>();

    /**
     * 地标英文名
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String landMarkEnName = "";
}
