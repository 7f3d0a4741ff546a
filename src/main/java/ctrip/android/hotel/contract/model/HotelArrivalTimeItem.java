/*
 * Represents one selectable arrival-time option for a booking. It holds earliest and latest times
 * as strings, long and short display texts, a guarantee id, selection and urgency flags, a
 * subtitle and a checkout time. All ten fields are optional protobuf entries with tags 1 to 10 and
 * non-null defaults.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

public class HotelArrivalTimeItem extends CtripBusinessBean implements Cloneable {
    /**
     * Times are plain strings, not parsed dates. This class does no format check and does not
     * compare the earliest time against the latest.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 1, type = STRING)
    public String earliestArrivalTime = "";   // 最早到店时间
    @ProtoBufferField(label = OPTIONAL, tag = 2, type = STRING)
    public String latestArrivalTime = "";   // 最晚到店时间
    @ProtoBufferField(label = OPTIONAL, tag = 3, type = STRING)
    public String arrivalTimeText = "";   // 预计最晚到店时间文案
    @ProtoBufferField(label = OPTIONAL, tag = 4, type = STRING)
    public String arrivalTimeAbbrText = "";  // 预计最晚到店时间简短描述
    @ProtoBufferField(label = OPTIONAL, tag = 5, type = INT32)
    public int guaranteeId = 0;  // 到店时间保留ID
    /**
     * isSelected only marks a default choice. Nothing here stops several items in one list from
     * carrying true at the same time.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 6, type = BOOL)
    public boolean isSelected = false;  // 是否默认选中
    @ProtoBufferField(label = OPTIONAL, tag = 7, type = BOOL)
    public boolean isUrgent = false;  // 超大紧急
    @ProtoBufferField(label = OPTIONAL, tag = 8, type = STRING)
    public String subTitle = "";  // 副标题
    @ProtoBufferField(label = OPTIONAL, tag = 9, type = STRING)
    public String subArrivalTimeText = "";
    @ProtoBufferField(label = OPTIONAL, tag = 10, type = STRING)
    public String checkOutTime = "";  // 退房时间

    public HotelArrivalTimeItem() {
        this.realServiceCode = "";
    }
}
