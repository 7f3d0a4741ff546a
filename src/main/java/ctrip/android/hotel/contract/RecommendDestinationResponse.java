/*
 * Reply bean for destination recommendations: a header, a result with its message, and two
 * repeated RecommendDestinationGroup lists at tags 3 and 4, the second named for overseas groups.
 * Both lists start empty, so a bean that has not been filled reads as having no groups rather than
 * throwing.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RecommendDestinationGroup;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class RecommendDestinationResponse extends CtripBusinessBean implements Cloneable {
    /**
     * head is indented one space less than its neighbours; this has no effect on the field.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
   public ResponseHead head = new ResponseHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RecommendDestinationGroup> destinationList = new ArrayList<RecommendDestinationGroup>();
    /**
     * The overseas list uses the same group type as destinationList, so one renderer can serve
     * both.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RecommendDestinationGroup> overseaDestinationList = new ArrayList<RecommendDestinationGroup>();
    public RecommendDestinationResponse() {
        // Same code string as RecommendDestinationRequest.
        this.realServiceCode = "17000710";
    }
}
