/*
 * Builds a login request for a group member: group id, hotel id, an action code, a token and
 * free-form extension entries, sent under the common request header. It shares its realServiceCode
 * with GroupMemberLoginResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.Extention;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class GroupMemberLoginRequest extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField( tag = 255,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField( tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int mgrGroupId = 0;

    @ProtoBufferField( tag = 2,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int hotelId = 0;

    @ProtoBufferField( tag = 3,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int userAction = 0;

    /**
     * Defaults to an empty string, not null, so a request sent without a token still serializes
     * this field as a string.
     */
    @ProtoBufferField( tag = 4,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String authToken = "";

    /**
     * Repeated nested messages; the list starts empty, so callers append entries instead of
     * replacing it.
     */
    @ProtoBufferField( tag = 5,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.REPEATED)
    public ArrayList<Extention> extendParams = new ArrayList<Extention>();
    public GroupMemberLoginRequest(){
        realServiceCode = "17600501";
    }
}
