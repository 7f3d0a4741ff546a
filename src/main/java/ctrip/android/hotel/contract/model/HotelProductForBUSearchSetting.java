/*
 * Holds a search request's city, district, stay dates and order ID, with most fields annotated for
 * both a positional serializer and protobuf.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelProductForBUSearchSetting extends CtripBusinessBean implements Cloneable
{
    /**
     * The four SerializeField indices run 0 to 3 in field order, and every one is marked required.
     */
    @SerializeField(format ="" , index =0, length =0, require =true,serverType ="",type =  SerializeType.Int10)
    @ProtoBufferField (tag=1, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;
    
    @SerializeField(format ="" , index =1, length =0, require =true,serverType ="",type =  SerializeType.Int10)
    @ProtoBufferField (tag=2, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int districtID = 0;
    
    /**
     * Dates are kept as strings and typed Date for the positional serializer, so this class does
     * no date parsing or checking itself.
     */
    @SerializeField(format ="" , index =2, length =0, require =true,serverType ="",type =  SerializeType.Date)
    @ProtoBufferField (tag=3, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";
    
    @SerializeField(format ="" , index =3, length =0, require =true,serverType ="",type =  SerializeType.Date)
    @ProtoBufferField (tag=4, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDate = "";
    
    /**
     * orderID carries no SerializeField, unlike the four fields above; its INT64 tag matches the
     * long field.
     */
    @ProtoBufferField (tag=5, type=ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long orderID = 0;
    
    public HotelProductForBUSearchSetting ()
    {
        // Unlike the nested models with empty codes, this one sets a fixed service code.
        super.realServiceCode = "15004401";
    }
}
