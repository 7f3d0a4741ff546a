/*
 * Pairs a ride type code with a distance, a duration and a display string for the trip from a
 * hotel to a located destination. Distance and duration both use the SpaceTimeEntity type.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店和定位的目的地间的距离信息
 */
public class DistanceDetailInfo
    extends CtripBusinessBean implements Cloneable {
    /**
     * Both SpaceTimeEntity fields are created eagerly, so they are non-null on a new instance.
     * desc is separate text and is not built from them here.
     */
    public DistanceDetailInfo() {
        // Leaves the inherited service code empty.
        super.realServiceCode = "";
    }

    /**
     * 乘车类型
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int arrivalType = 0;

    /**
     * 酒店到目的地的距离
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE
        , label = ProtoBufferField.Label.OPTIONAL)
    public SpaceTimeEntity distance = new SpaceTimeEntity();

    /**
     * 酒店到目的地的预计耗时
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE
        , label = ProtoBufferField.Label.OPTIONAL)
    public SpaceTimeEntity duration = new SpaceTimeEntity();

    /**
     * 距离的显示描述
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String desc = "";
}
