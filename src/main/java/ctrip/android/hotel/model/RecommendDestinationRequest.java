/*
 * Sends only a request head at tag 255, with no body fields, under the service code shared with
 * RecommendDestinationResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class RecommendDestinationRequest extends CtripBusinessBean implements Cloneable {
    public RecommendDestinationRequest() {
        super.realServiceCode = "17000710";
    }

    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
}
