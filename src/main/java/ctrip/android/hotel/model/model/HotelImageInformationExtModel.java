/*
 * Describes one image: a long ID, an optional title, a category and a list of
 * HotelImageDetailBaseInformationModel renditions. The list is a SerializeField List whose
 * serverType names the detail type, and a REPEATED protobuf MESSAGE at tag 4. It starts as an
 * empty list, not null. clone is the one place the list needs handling of its own.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelImageInformationExtModel extends CtripBusinessBean implements Cloneable {

    /**
     * 图片ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long imageID = 0;

    /**
     * 图片标题
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String imageTitle = "";

    /**
     * 图片分类
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int imageCategory = 0;

    /**
     * 图片明细
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "HotelImageDetailBaseInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelImageDetailBaseInformationModel> imageItemsList = new ArrayList<HotelImageDetailBaseInformationModel>();

    public HotelImageInformationExtModel() {
        // Each new instance stores this fixed code in the superclass's realServiceCode field;
        // HotelImageDetailBaseInformationModel uses the same code.
        super.realServiceCode = "15100501";
    }

    @Override
    public HotelImageInformationExtModel clone() {
        HotelImageInformationExtModel result = null;
        try {
            result = (HotelImageInformationExtModel) super.clone();
            // After the superclass copy, the copy's list is replaced with the result of
            // BusinessListUtil.cloneList on this object's list. The replacement must come after
            // super.clone, because that call overwrites every field.
            result.imageItemsList = BusinessListUtil.cloneList(this.imageItemsList);
        } catch (Exception e) {
            // If either step throws, the exception goes to BusinessLogUtil.d and the method
            // returns null.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
