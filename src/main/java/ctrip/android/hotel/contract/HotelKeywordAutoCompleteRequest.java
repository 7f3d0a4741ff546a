/*
 * Request message for a keyword auto-complete lookup. It is a flat bean whose public fields carry
 * protobuf tags, so a serializer can encode each field by its tag number. The fields hold the
 * search text plus optional city, district, province, coordinate and stay-date context. There are
 * no methods beyond the constructor, which stamps the service code that
 * HotelKeywordAutoCompleteResponse also sets.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelKeywordAutoCompleteRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The header sits at tag 255, well apart from body tags 1 to 13, so new body fields can take
     * tag 14 upward without clashing with it; it starts as a fresh RequestHead, so it is not null
     * on a new instance.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String keyword = "";
    /**
     * Held in a plain 32-bit int, so at most 32 flag bits fit; which bit means what is not defined
     * in this class.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int mapType = 0;
    /**
     * Coordinates travel as strings rather than numbers, so their format and precision are set by
     * the code that fills them; both default to an empty string.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String latitude = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String longitude = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int districtID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int countryType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int from = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int provinceID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    public HotelKeywordAutoCompleteRequest() {
        super();
        // Matches the code set in HotelKeywordAutoCompleteResponse, so the two must be changed
        // together.
        super.realServiceCode = "15102001";
    }
}
