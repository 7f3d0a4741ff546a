/*
 * Describes one requested photo: a category id, a title and a preview image reference. Each is an
 * optional protobuf-tagged field with a non-null default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class NeedPhotoItem extends CtripBusinessBean implements Cloneable {
    /*
     分类标识;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int categoryID = 0;
    /*
     照片名称;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String title = "";
    /*
     预览图;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String logo = "";
    /**
     * Leaves categoryID at 0 and both strings empty until a decoder or caller fills them; only
     * realServiceCode is set here.
     */
    public NeedPhotoItem() {
        this.realServiceCode = "";
    }

}
