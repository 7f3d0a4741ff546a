/*
 * Describes a city sale promotion as a protobuf-style bean with three optional strings at tags 1
 * to 3. All of them start as empty strings, and the constructor also sets the inherited
 * realServiceCode to an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CitySalePromotionEntity extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String shortTitle = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String promotionDesc = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String activityUrl = "";

    public CitySalePromotionEntity() {
        super.realServiceCode = "";
    }
}
