/*
 * Holds one category's numeric id, name and count, tagged 1 to 3 for protobuf. It carries no
 * JSONField annotations, so no JSON key is pinned here. The constructor sets the id and count to
 * zero and the name to an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CategoryInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int categoryID;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String categoryName;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int categoryCount;

    public CategoryInfo(){
        this.categoryID = 0;
        this.categoryName = "";
        this.categoryCount = 0;
        
        super.realServiceCode = "";
    }
}
