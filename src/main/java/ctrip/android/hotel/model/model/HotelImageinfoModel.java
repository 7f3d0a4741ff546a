/*
 * Describes one image: a business type code, an optional title and description, two required URLs
 * and an optional nested source-information model. It is the element type of
 * HotelInfoPrictureModel.hotelImageInfoList and shares that class's service code. clone() copies
 * the bean and then replaces imageSourceInfoModel with its own clone when it is not null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelImageinfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * Holds one of the codes 1 or 2 listed in the format, and stays 0 until set.
     */
    @SerializeField(format = "1=酒店图片;2=用户上传", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int businessType = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String imageTitle = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String imageDescription = "";
    /**
     * bigImageUrl and imageUrl are separate required strings, and nothing here derives one from
     * the other.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String bigImageUrl = "";
    @SerializeField(format = "", index = 4, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String imageUrl = "";
    /**
     * Optional nested model that starts as a new instance. clone() checks it for null because the
     * public field can be set to null.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.NullableClass, serverType = "HotelImageSourceInformation")
    public HotelImageSourceInformationModel imageSourceInfoModel = new HotelImageSourceInformationModel();

    public HotelImageinfoModel() {
        super.realServiceCode = "15102202";
    }

    @Override
    public HotelImageinfoModel clone() {
        HotelImageinfoModel result = null;
        try {
            result = (HotelImageinfoModel) super.clone();
            if (result != null) {
                if (this.imageSourceInfoModel != null) {
                    // The result of the nested model's clone() is cast back to
                    // HotelImageSourceInformationModel before it is assigned.
                    result.imageSourceInfoModel = (HotelImageSourceInformationModel) this.imageSourceInfoModel.clone();
                }
            }
        } catch (Exception e) {
            // A failure in super.clone() or in the nested clone is logged, and result is null only
            // if super.clone() itself threw.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
