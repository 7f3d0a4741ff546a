/*
 * Reports a card binding and real-name status check: a header, a result code and message, two
 * boolean outcomes and a URL string. Only the fields and the service code are defined; no request
 * class with the same code is shown.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBindCardStatusSearchResponse extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField( tag = 255,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField( tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField( tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Two separate outcomes at tags 3 and 4; each defaults to false, so an unset field reads the
     * same as an explicit false.
     */
    @ProtoBufferField( tag = 3,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean bindCardResult = false;

    @ProtoBufferField( tag = 4,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean realNameResult = false;

    @ProtoBufferField( tag = 5,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String url = "";
    public HotelBindCardStatusSearchResponse(){
        realServiceCode = "17641001";
    }
}
