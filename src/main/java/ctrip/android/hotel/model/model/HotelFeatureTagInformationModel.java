/*
 * Describes one feature tag item by an ID, a position, a style ID and two optional placeholder
 * strings, serialized in index order 0 to 4. The fields are only primitives and strings, so
 * clone() relies on super.clone() alone. The service code is the same as in
 * HotelImageUploadSwitchInfoModel.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelFeatureTagInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int10, serverType = "")
    public int itemID = 0;
    /**
     * itemPosition is declared Int4 while itemID and itemStyleID are Int10, and the declared type
     * decides how the serializer encodes each value.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int itemPosition = 0;
    @SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Int10, serverType = "")
    public int itemStyleID = 0;
    /**
     * Optional placeholder values that start as empty strings, not null.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String mainTagPlaceHolderValue = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String subTagPlaceHolderValue = "";

    public HotelFeatureTagInformationModel() {
        super.realServiceCode = "15100202";
    }

    @Override
    public HotelFeatureTagInformationModel clone() {
        HotelFeatureTagInformationModel result = null;
        try {
            result = (HotelFeatureTagInformationModel) super.clone();
        } catch (Exception e) {
            // If super.clone() throws, the exception is logged and null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
