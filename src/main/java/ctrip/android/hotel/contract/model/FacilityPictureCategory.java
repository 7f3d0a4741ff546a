/*
 * Named group of facility pictures: a categoryName string and a repeated FacilityPictureItem list.
 * They use protobuf tags 1 and 2 and fastjson keys equal to the field names.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class FacilityPictureCategory extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "categoryName")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String categoryName = "";
    /**
     * The list starts empty rather than null, so a category with no pictures iterates as zero
     * items.
     */
    @JSONField(name = "pictureItems")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FacilityPictureItem> pictureItems = new ArrayList<>();

    public FacilityPictureCategory() {
        this.realServiceCode = "";
    }
}
