/*
 * Groups recommended destinations under one tag as a CtripBusinessBean: an INT32 tag ID, a tag
 * name and a REPEATED list of RecommendDestination messages, at tags 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class RecommendDestinationGroup extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int tagId = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String tagName = "";

    /**
     * The list starts empty, so a group with no destinations holds an empty list, not null.
     */
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<RecommendDestination> recommendDestinationList = new ArrayList();

    public RecommendDestinationGroup() {
        super();
        this.realServiceCode = "";
    }

}
