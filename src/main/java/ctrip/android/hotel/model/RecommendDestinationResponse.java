/*
 * Returns recommended destination groups for RecommendDestinationRequest, matched by the shared
 * service code. Domestic groups are at tag 3 and oversea groups at tag 4. Both are REPEATED
 * RecommendDestinationGroup lists, so one type serves both regions and only the tag tells them
 * apart. The head, result code and message follow the same layout as the other responses.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RecommendDestinationGroup;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Each list is its own ArrayList, so filling one never changes the other.
 */
public class RecommendDestinationResponse extends CtripBusinessBean implements Cloneable {
    public RecommendDestinationResponse() {
        super.realServiceCode = "17000710";
    }

    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    /**
     * 返回码
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * 结果信息
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * 国内推荐目的地组
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RecommendDestinationGroup> destinationList = new ArrayList<>();

    /**
     * 海外推荐目的地组
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RecommendDestinationGroup> overseaDestinationList = new ArrayList<>();
}
