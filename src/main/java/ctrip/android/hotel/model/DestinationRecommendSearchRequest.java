/*
 * Request bean for the destination-recommendation query. It carries a request head, a service
 * version, a latitude and longitude held as strings, and a city ID, each mapped to a protobuf tag
 * by its annotation.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class DestinationRecommendSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The head uses tag 255, apart from the business tags 1 to 4, so any new field needs a tag
     * that neither range already uses.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0; // 服务接口版本
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String latitude = ""; // 纬度
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String longitude = ""; // 经度
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0; // 城市ID

    public DestinationRecommendSearchRequest() {
        // DestinationRecommendSearchResponse sets the same service code, which pairs the request
        // with its response.
        super.realServiceCode = "17000704";
    }
}
