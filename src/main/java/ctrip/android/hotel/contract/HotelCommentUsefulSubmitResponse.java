/*
 * Returns the outcome of a useful-mark submission as a result code plus two strings, a message and
 * a toast text, each starting empty, with the response head at tag 255.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCommentUsefulSubmitResponse extends CtripBusinessBean implements Cloneable {
    
    public HotelCommentUsefulSubmitResponse() {
        this.realServiceCode = "15005301";
    }

    /** 返回码 */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int resultCode = 0;
    
    /**
     * Message and toast sit at separate tags 2 and 3; both default to empty strings rather than
     * null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String resultToast = "";
    

    /**
     * Head starts as a new instance, so it is non-null before decoding.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    
}
