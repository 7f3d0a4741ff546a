/*
 * Combines an optional hotel summary model with a required list of HotelImageinfoModel entries.
 * clone() copies the bean, replaces hotelInfoModel with its own clone when it is not null, and
 * sets hotelImageInfoList to what BusinessListUtil.cloneList returns.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelInfoPrictureModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.NullableClass, serverType = "HotelprimaryInformation")
    public HotelprimaryInformationModel hotelInfoModel = new HotelprimaryInformationModel();
    /**
     * Required list that starts empty; each element is a HotelImageinfoModel.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.List, serverType = "HotelImageinfo")
    public ArrayList<HotelImageinfoModel> hotelImageInfoList = new ArrayList<>();

    public HotelInfoPrictureModel() {
        super.realServiceCode = "15102202";
    }

    @Override
    public HotelInfoPrictureModel clone() {
        HotelInfoPrictureModel result = null;
        try {
            result = (HotelInfoPrictureModel) super.clone();
            if (result != null) {
                if (this.hotelInfoModel != null) {
                    result.hotelInfoModel = (HotelprimaryInformationModel) this.hotelInfoModel.clone();
                }
                // The list is reassigned even when hotelInfoModel is null, because the null check
                // above covers only the nested model.
                result.hotelImageInfoList = BusinessListUtil.cloneList(this.hotelImageInfoList);
            }
        } catch (Exception e) {
            // Exceptions are logged, and null is returned only when super.clone() threw.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
