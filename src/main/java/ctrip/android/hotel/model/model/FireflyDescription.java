/*
 * Pairs a tag detail with a text description of where the tag comes from, both as optional
 * ProtoBufferField entries with tags 1 and 2.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessLogUtil;

public class FireflyDescription extends CtripBusinessBean implements Cloneable {
    public FireflyDescription() {
        super.realServiceCode = "17100701";
    }

    /**
     * 标签信息	标签内容，关联HotelTagDetail
     */
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelTagDetailModel tagDetail = new HotelTagDetailModel();
    /**
     * 标签来源描述
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String desp = "";

    /**
     * After super.clone, a non-null tagDetail is replaced with its own clone, cast back to
     * HotelTagDetailModel, and a null tagDetail stays null in the copy. Any exception is logged,
     * and the result is null if super.clone failed or the partial copy if the tagDetail clone
     * failed.
     */
    public FireflyDescription clone() {
        FireflyDescription cloneModel = null;
        try {
            cloneModel = (FireflyDescription) super.clone();
            if (tagDetail != null) {
                cloneModel.tagDetail = (HotelTagDetailModel) tagDetail.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
