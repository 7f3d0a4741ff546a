/*
 * Response bean paired with HotelKeywordPasswordRequest. It holds a header at tag 255, a result
 * code and message, and a repeated list of KeywordPasswordInfo entries.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.KeywordPasswordInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelKeywordPasswordResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    /**
     * Starts as an empty ArrayList, so callers can iterate it without a null check when no entries
     * arrive.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<KeywordPasswordInfo> infoList = new ArrayList<KeywordPasswordInfo>();

    public HotelKeywordPasswordResponse() {
        super();
        // Kept equal to the code in HotelKeywordPasswordRequest.
        super.realServiceCode = "15007101";
    }
}
