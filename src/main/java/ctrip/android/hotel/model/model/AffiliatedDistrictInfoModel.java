/*
 * Describes a district linked to a city: numeric district and city IDs, a name and two picture
 * pixel values. Every field is marked required and defaults to zero or an empty string.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class AffiliatedDistrictInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * The IDs use the Int10 serialize type, while the pixel fields at indexes 3 and 4 use Int4,
     * though all of them are held in a Java int.
     */
    @SerializeField(index = 0, type = SerializeType.Int10, require = true, serverType = "", format = "", length = 0)
    public int districtID = 0;
    @SerializeField(index = 1, type = SerializeType.Int10, require = true, serverType = "", format = "", length = 0)
    public int cityID = 0;
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String districtName = "";
    @SerializeField(index = 3, type = SerializeType.Int4, require = true, serverType = "", format = "", length = 0)
    public int picturePixX = 0;
    @SerializeField(index = 4, type = SerializeType.Int4, require = true, serverType = "", format = "", length = 0)
    public int picturePixY = 0;

    public AffiliatedDistrictInfoModel() {
        super.realServiceCode = "15005001";
    }

    @Override
    public AffiliatedDistrictInfoModel clone() {
        AffiliatedDistrictInfoModel newObj = null;
        try {
            // No field here is a list or a mutable object, so nothing is reassigned after
            // super.clone; on an exception the error is logged and null is returned.
            newObj = (AffiliatedDistrictInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
}
