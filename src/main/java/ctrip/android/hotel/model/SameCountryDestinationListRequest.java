/*
 * Request bean asking for the destinations that share a country. It carries a request head and the
 * city, province, district and country IDs as int fields that default to 0.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class SameCountryDestinationListRequest extends CtripBusinessBean implements Cloneable {

    /**
     * The head sits on tag 255, clear of the business tags 1 to 4.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0; // 城市ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int provinceID = 0; // 省份ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int districtID = 0; // 行政区ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int countryID = 0; // 国家ID


    public SameCountryDestinationListRequest() {
        // SameCountryDestinationListResponse sets the same service code.
        super.realServiceCode = "17000709";
    }
}
