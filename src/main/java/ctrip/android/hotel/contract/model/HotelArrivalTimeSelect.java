/*
 * Carries the arrival-time setting shown to the user: a button text for the floating layer, a flag
 * for whether the hotel requires a confirmed arrival time, and a display text. These are three
 * optional protobuf fields with tags 1 to 3 that default to empty or false.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

public class HotelArrivalTimeSelect extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = OPTIONAL, tag = 1, type = STRING)
    public String lastArrivalTime = "";  // 悬浮层按钮


    @ProtoBufferField(label = OPTIONAL, tag = 2, type = BOOL)
    public boolean needOverTimeGuarantee = false;  // 酒店需要确定到店时间时为true
    @ProtoBufferField(label = OPTIONAL, tag = 3, type = STRING)
    public String arrivalTimeTxt = "";  // 如果包含AnyDay 展示最早到店时间
    public HotelArrivalTimeSelect() {
        this.realServiceCode = "";
    }
}
