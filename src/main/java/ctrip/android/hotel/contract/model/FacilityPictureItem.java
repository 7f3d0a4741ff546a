/*
 * Wraps a single pictureUrl string (protobuf tag 1, fastjson key "pictureUrl") and is the element
 * type of FacilityPictureCategory.pictureItems. The constructor blanks the inherited
 * realServiceCode.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FacilityPictureItem extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "pictureUrl")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String pictureUrl = "";

    public FacilityPictureItem() {
        this.realServiceCode = "";
    }
}
