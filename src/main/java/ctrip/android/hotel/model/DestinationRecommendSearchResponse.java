/*
 * Response bean for the destination-recommendation query, sharing its service code with
 * DestinationRecommendSearchRequest. It holds a status code, a message, and two repeated lists of
 * recommended destinations, one domestic and one overseas.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.DestinationRecommendKey;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class DestinationRecommendSearchResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0; // 返回状态码
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = ""; // 返回消息
    /**
     * Both repeated MESSAGE fields start out as empty lists, so a newly built bean has no null
     * lists; their elements are DestinationRecommendKey models.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<DestinationRecommendKey> domesticList = new ArrayList<DestinationRecommendKey>(); // 国内推荐目的地
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<DestinationRecommendKey> overseaList = new ArrayList<DestinationRecommendKey>(); // 海外推荐目的地

    public DestinationRecommendSearchResponse() {
        super.realServiceCode = "17000704";
    }
}
