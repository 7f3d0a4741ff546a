/*
 * Groups four lists of room details as optional serializable list fields with indices 3 to 6. It
 * carries the same service code as HotelComparativeInformationModel, which holds an instance of it
 * in comparativeRoomInfoModel. clone() gives the copy whatever BusinessListUtil.cloneList returns
 * for each of the original's lists.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelComparativeRoomInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * Each list starts empty rather than null and is marked optional (require = false).
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.List, serverType = "HotelRoomBasicInfo")
    public ArrayList<HotelRoomBasicInfoModel> roomBasicInfoList = new ArrayList<>();
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.List, serverType = "HotelRoomImage")
    public ArrayList<HotelRoomImageModel> roomImageList = new ArrayList<>();
    @SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.List, serverType = "HotelFacilityItem")
    public ArrayList<HotelFacilityItemModel> facilityList = new ArrayList<>();
    @SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.List, serverType = "HotelTagDetail")
    public ArrayList<HotelTagDetailModel> roomTagList = new ArrayList<>();

    public HotelComparativeRoomInfoModel() {
        super.realServiceCode = "15005901";
    }

    @Override
    public HotelComparativeRoomInfoModel clone() {
        HotelComparativeRoomInfoModel result = null;
        try {
            result = (HotelComparativeRoomInfoModel) super.clone();
            if (result != null) {
                result.roomBasicInfoList = BusinessListUtil.cloneList(this.roomBasicInfoList);
                result.roomImageList = BusinessListUtil.cloneList(this.roomImageList);
                result.facilityList = BusinessListUtil.cloneList(this.facilityList);
                result.roomTagList = BusinessListUtil.cloneList(this.roomTagList);
            }
        } catch (Exception e) {
            // On any exception the error is logged and result is returned as it stands, which is
            // null if super.clone() failed.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
