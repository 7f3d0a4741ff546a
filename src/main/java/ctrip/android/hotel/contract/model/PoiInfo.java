/*
 * Identifies a point of interest by name, integer id and integer type code. All three are
 * protobuf-mapped and default to empty or zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PoiInfo extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String poiName; //POI名称
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int poiId; //POI Id号
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int poiType; //POI类型

    public PoiInfo()
    {
        super.realServiceCode = "";
        poiName = "";
        // Zero is the unset value for both poiId and poiType, so an id of 0 cannot be told apart
        // from a missing one.
        poiId = 0;
        poiType = 0;

    }
}
