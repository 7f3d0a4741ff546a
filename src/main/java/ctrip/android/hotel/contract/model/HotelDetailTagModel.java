/*
 * Describes a detail tag with seven protobuf fields tagged 1 to 7: a key, a title, a drawable
 * string, an honor description and a visibility flag. The tag and the honor text each get their
 * own DetailTagStyleModel.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDetailTagModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String tagKey = "";

    /**
     * tagStyle and honorStyle are built as two distinct default objects, so changing one does not
     * affect the other.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public DetailTagStyleModel tagStyle = new DetailTagStyleModel();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String tagTitle = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String tagDrawble = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String honorDesc = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public DetailTagStyleModel honorStyle = new DetailTagStyleModel();

    /**
     * Starts false and stays false until it is set.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.BOOL)
    public boolean isVisible = false;

    public HotelDetailTagModel() {
        super.realServiceCode = "";
    }

}
