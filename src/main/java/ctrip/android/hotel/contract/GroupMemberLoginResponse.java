/*
 * Carries the group member login reply: a header, a result code with message, and the member code
 * as a string. It shares its realServiceCode with GroupMemberLoginRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GroupMemberLoginResponse extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField( tag = 255,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField( tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField( tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Starts as an empty string, so a reply that omits it reads as "" rather than null.
     */
    @ProtoBufferField( tag = 3,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String groupMemberCode = "";
    public GroupMemberLoginResponse(){
        realServiceCode = "17600501";
    }
}
