/*
 * Classifies an item by an int type plus a string id and name, decoded under protobuf tags 1 to 3;
 * all three start as 0 or "", and the service code is left empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelClassificationInformation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int classificationType;

    /**
     * The id is a string, not an int, so compare it with equals rather than ==.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String classificationID;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String classificationName;

    public HotelClassificationInformation() {
        classificationType = 0;
        classificationID = "";
        classificationName = "";
        super.realServiceCode = "";
    }
}
