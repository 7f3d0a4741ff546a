/*
 * Describes one tag, bound to protobuf tags 1 to 7. It has key, title, drawable and
 * honor-description strings, two nested style messages and a visibility flag.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.DetailTagStyleModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDetailTagModel extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String tagKey;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public DetailTagStyleModel tagStyle;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String tagTitle;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String tagDrawble;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String honorDesc;
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public DetailTagStyleModel honorStyle;
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isVisible;
    
    public HotelDetailTagModel() {
        this.tagKey = "";
        // tagStyle and honorStyle each get their own DetailTagStyleModel, so changing the style of
        // the tag never changes the style of the honor description.
        this.tagStyle = new DetailTagStyleModel();
        this.tagTitle = "";
        this.tagDrawble = "";
        this.honorDesc = "";
        this.honorStyle = new DetailTagStyleModel();
        // isVisible starts false, so a tag made by this constructor reads as not visible until the
        // field is set.
        this.isVisible = false;
        super.realServiceCode = "";
    }
}
