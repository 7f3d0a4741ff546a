/*
 * Pairs an image URL string with an int size code as two optional protobuf fields, defaulting to
 * empty and zero, with a clone that relies on the superclass copy.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSimpleImageUrlModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String imageUrl;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int sizeType;

    public HotelSimpleImageUrlModel() {
        this.imageUrl = "";
        this.sizeType = 0;

        super.realServiceCode = "15500201";
    }

    /**
     * Both fields are a String and an int, so nothing is reassigned after super.clone; on an
     * exception the trace is printed and null comes back.
     */
    public HotelSimpleImageUrlModel clone() {
        HotelSimpleImageUrlModel o = null;
        try {
            o = (HotelSimpleImageUrlModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
