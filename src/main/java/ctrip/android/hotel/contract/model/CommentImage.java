/*
 * Carries one image URL as a STRING at tag 1, defaulting to "", and writes a fixed code into the
 * inherited realServiceCode.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CommentImage extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageUrl;

    public CommentImage() {
        super.realServiceCode = "17100702";
        this.imageUrl = "";
    }
}
