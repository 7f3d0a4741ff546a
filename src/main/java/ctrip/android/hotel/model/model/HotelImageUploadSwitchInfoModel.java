/*
 * Holds an optional title and a bitmap of display options for an image-upload switch, using the
 * same service code as HotelFeatureTagInformationModel. clone() is a plain super.clone() copy.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelImageUploadSwitchInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String switchTitle = "";
    /**
     * Bitmap whose bits 1 and 2 are named in the format; a value of 3 sets both, so check each bit
     * with a bitwise AND.
     */
    @SerializeField(format = "1=展示入口;2=显示奖标签", index = 1, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int controlBitMap = 0;

    public HotelImageUploadSwitchInfoModel() {
        super.realServiceCode = "15100202";
    }

    @Override
    public HotelImageUploadSwitchInfoModel clone() {
        HotelImageUploadSwitchInfoModel result = null;
        try {
            result = (HotelImageUploadSwitchInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
