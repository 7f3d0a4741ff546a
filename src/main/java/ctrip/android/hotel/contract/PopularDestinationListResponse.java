/*
 * Reply bean for popular destinations, holding a result, its message and two repeated
 * PopularDestination lists, the second named for overseas entries. It has no head field at tag
 * 255, so result takes tag 1 directly.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.PopularDestination;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PopularDestinationListResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PopularDestination> popularDestinationList = new ArrayList<PopularDestination>();
    /**
     * Both lists share one element type, so the same reading code can handle either; each starts
     * empty.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PopularDestination> overseaPopularDestinationList = new ArrayList<PopularDestination>();
    public PopularDestinationListResponse() {
        // Same code string as PopularDestinationListRequest.
        this.realServiceCode = "17000708";
    }
}
