/*
 * Carries the result of the keyword hotel search: a header, the matched entries and a status code
 * with message. It uses the same realServiceCode as GlobalHotelSearchRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.GlobalHotelSearchInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class GlobalHotelSearchResponse extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField( tag = 255,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    /**
     * Unlike the other responses in this package, the result list takes tag 1, and the result code
     * and message move to tags 2 and 3, so tags here can't be copied from the sibling classes.
     */
    @ProtoBufferField( tag = 1,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.REPEATED)
    public ArrayList<GlobalHotelSearchInfo> searchInfo = new ArrayList<GlobalHotelSearchInfo>();

    @ProtoBufferField( tag = 2,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField( tag = 3,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";
    public GlobalHotelSearchResponse(){
        realServiceCode = "17106001";
    }
}
