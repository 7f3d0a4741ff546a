/*
 * Response message for the keyword auto-complete call, built on the same tag-annotated bean layout
 * as the request. It carries a result code and message, the repeated list of AutoCompleteKeyword
 * suggestions, city and district IDs, two boolean flags, a search type and a source string.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.AutoCompleteKeyword;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelKeywordAutoCompleteResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    /**
     * result and resultMessage default to 0 and empty; nothing in this class decides which result
     * values mean success.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    /**
     * A repeated message field mapped to an ArrayList that starts empty, so a reply with no
     * suggestions leaves an empty list rather than null; entries keep the order in which they are
     * added.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<AutoCompleteKeyword> keywordList = new ArrayList<AutoCompleteKeyword>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int districtID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean isBaiduRecommend = false;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int searchType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.BOOL)
    public boolean isNeedHideType = false;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String source = "";

    public HotelKeywordAutoCompleteResponse() {
        super();
        // Must stay equal to the code in HotelKeywordAutoCompleteRequest.
        super.realServiceCode = "15102001";
    }
}
