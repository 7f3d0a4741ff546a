/*
 * Maps one bottom icon as a CtripBusinessBean with an INT32 key at tag 1 and a string value at tag
 * 2, used as the elements of QueryPageBottomFestivalCityConfig's REPEATED icon list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class QueryPageBottomIcon extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int iconKey = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconValue = "";

    public QueryPageBottomIcon() {
        super();
        this.realServiceCode = "";
    }

}
