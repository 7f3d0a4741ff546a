/*
 * Request bean carrying only the common head at tag 255, and its constructor sets the same service
 * code as the count response bean.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class BrowseHistoryHotelCountRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    public BrowseHistoryHotelCountRequest() {
        super.realServiceCode = "17100303";
    }
}
