/*
 * Request bean for destination recommendations that sends only a header at tag 255. Its
 * constructor sets the code shared with RecommendDestinationResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 目的地推荐接口
 */
public class RecommendDestinationRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    public RecommendDestinationRequest() {
        this.realServiceCode = "17000710";
    }
}
