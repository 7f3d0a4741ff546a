/*
 * Holds a single keyword search for hotels plus the common request header, and shares its service
 * code with GlobalHotelSearchResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GlobalHotelSearchRequest extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField( tag = 255,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField( tag = 1,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String keyWord = "";

    public GlobalHotelSearchRequest(){
        realServiceCode = "17106001";
    }
}
