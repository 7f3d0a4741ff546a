/*
 * Holds one homestay tag as three optional strings, a title, an icon and a description, under
 * protobuf tags 1 to 3, each starting empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 
 * 民宿标签
 *
 */
public class HotelHomeStayDetail extends CtripBusinessBean implements Cloneable {
    
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String icon = "";
    
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String desc = "";
    
    /**
     * Sets the inherited realServiceCode to an empty string; the field initializers above set
     * everything else.
     */
    public HotelHomeStayDetail(){
        realServiceCode = "";
    }
}
