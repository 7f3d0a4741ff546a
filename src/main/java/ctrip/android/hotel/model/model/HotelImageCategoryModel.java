/*
 * Describes an image category with a required ID, business type and name at SerializeField indexes
 * 0 to 2. The business type documents 1 for hotel images and 2 for user uploads. Only
 * SerializeField annotations appear, so there is no protobuf tag.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelImageCategoryModel extends CtripBusinessBean implements Cloneable {

    /**
     * 图片分类ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int iD = 0;

    /**
     * 业务分类
     */
    @SerializeField(format = "1=酒店图片;2=用户上传", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int businessType = 0;

    /**
     * 图片分类名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String name = "";

    public HotelImageCategoryModel() {
        // Each new instance stores this fixed code in the superclass's realServiceCode field.
        super.realServiceCode = "15100202";
    }

    @Override
    public HotelImageCategoryModel clone() {
        HotelImageCategoryModel result = null;
        try {
            result = (HotelImageCategoryModel) super.clone();
        } catch (Exception e) {
            // A thrown exception is logged through BusinessLogUtil.d, and the method then returns
            // null.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
