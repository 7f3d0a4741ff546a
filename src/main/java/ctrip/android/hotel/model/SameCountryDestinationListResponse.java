/*
 * Response bean for the same-country destination list. It holds a response head on tag 255, a
 * status code and message, a repeated list of popular destinations, and the country's name and ID.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.PopularDestination;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class SameCountryDestinationListResponse extends CtripBusinessBean implements Cloneable {

    /**
     * The ResponseHead uses tag 255, the same tag the matching request gives its RequestHead.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0; // 返回状态码
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = ""; // 返回消息
    /**
     * The list starts empty rather than null, and its elements are PopularDestination models.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PopularDestination> destinationList = new ArrayList<PopularDestination>(); // 详情请查看model
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String countryName = ""; // 国家名称
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int countryID = 0; // 国家ID

    public SameCountryDestinationListResponse() {
        // This service code is the one SameCountryDestinationListRequest sets.
        super.realServiceCode = "17000709";
    }
}
