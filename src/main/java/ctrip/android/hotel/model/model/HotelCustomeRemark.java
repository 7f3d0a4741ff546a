/*
 * Describes one custom remark option, bound to protobuf tags 1 to 8. It has text fields for its
 * key, id, titles, descriptions and confirm text, an int option type and a selected flag.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCustomeRemark extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String key;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String remarkId;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelDescription;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String displayTitle;
    /**
     * optionType travels as a plain INT32 and defaults to 0, so a remark whose type is not set
     * reads as type 0.
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int optionType;
    /**
     * isSelected defaults to false, so a remark counts as unselected until it is set.
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isSelected;
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String justifyConfirmDesc;
    
    /**
     * Every string starts empty rather than null.
     */
    public HotelCustomeRemark()
    {
        this.key = "";
        this.remarkId = "";
        this.title = "";
        this.hotelDescription = "";
        this.displayTitle = "";
        this.optionType = 0;
        this.isSelected = false;
        this.justifyConfirmDesc = "";
        super.realServiceCode = "";
    }
}
