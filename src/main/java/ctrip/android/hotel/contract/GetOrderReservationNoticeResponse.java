/*
 * Carries the reply to the order reservation notice lookup: a header, a result code and message, a
 * list of notice entries and two extra display fields. Its realServiceCode matches
 * GetOrderReservationNoticeRequest, which pairs the two beans.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.OrderNoticeInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class GetOrderReservationNoticeResponse extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField( tag = 255,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField( tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField( tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Starts empty, not null, so a reply with no notices can be iterated without a null check.
     */
    @ProtoBufferField( tag = 3,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.REPEATED)
    public ArrayList<OrderNoticeInfo> orderNoticeInfoList = new ArrayList<OrderNoticeInfo>();

    @ProtoBufferField( tag = 4,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean isRedMessage = false;

    @ProtoBufferField( tag = 5,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String sMessage = "";
    public GetOrderReservationNoticeResponse(){
        realServiceCode = "17300107";
    }
}
