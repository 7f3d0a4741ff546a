/*
 * Carries identifiers, a price-tag code and display text for a room, and is nested in
 * HotelComparativeInformationModel as ctripRoomStaticInfoModel. Every field is an int or a String,
 * so clone() needs only super.clone() and does no further copying.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelCtripRoomInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * roomID and shadowID are both required Int10 values that stay at 0 until assigned.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int10, serverType = "")
    public int roomID = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int10, serverType = "")
    public int shadowID = 0;
    @SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String supplierCtx = "";
    /**
     * Holds one of the codes 1, 2 or 3 listed in the format, or 0 when unset; read it as a single
     * value, not a bitmap.
     */
    @SerializeField(format = "1 = 手机专享;;2 = 今夜特价;;3 = 特价;", index = 3, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int specialPriceTag = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String vendorIconUrl = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String dataSourceTitle = "";
    @SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String dataSourceSubTitle = "";

    public HotelCtripRoomInformationModel() {
        super.realServiceCode = "15005901";
    }

    @Override
    public HotelCtripRoomInformationModel clone() {
        HotelCtripRoomInformationModel result = null;
        try {
            result = (HotelCtripRoomInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
