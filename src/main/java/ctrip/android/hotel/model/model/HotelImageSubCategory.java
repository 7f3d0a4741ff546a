/*
 * Pairs an integer id with a name for an image sub-category, mapped to protobuf tags 1 and 2.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelImageSubCategory extends CtripBusinessBean implements Cloneable {

    public HotelImageSubCategory() {
        // Unlike most beans in this package, the constructor sets the inherited service code to a
        // fixed non-empty value instead of clearing it.
        this.realServiceCode = "15102301";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int iD = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name = "";
}
