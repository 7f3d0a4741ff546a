/*
 * Groups homestay tags. An integer type and a title head a repeated list of HotelHomeStayDetail
 * entries, and each entry supplies its own title, icon and description.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelHomeStayInfo extends CtripBusinessBean implements Cloneable {
    
    /**
     * A plain int32 code that defaults to 0; no allowed values are listed in this class.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;
    
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelHomeStayDetail> hotelHomeStayDetails = new ArrayList<HotelHomeStayDetail>();
    
    public HotelHomeStayInfo(){
        realServiceCode = "";
    }
}
