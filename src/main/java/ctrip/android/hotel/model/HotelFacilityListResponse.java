/*
 * Models the response to the facility list call: a result code and message, a declared item count,
 * and the list of facility records. It shares its service code string with the request bean, and
 * its clone replaces the list reference with one obtained from BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.FacilityInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelFacilityListResponse extends CtripBusinessBean implements Cloneable {
    public HotelFacilityListResponse() {
        // Sets the inherited realServiceCode field to the same value the request bean uses.
        super.realServiceCode = "15007201";
    }

    /**
     * 返回结果是否成功
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    /**
     * 返回信息
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
    /**
     * facilityInfoList数量
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int facilityCount = 0;
    /**
     * 返回结果数组
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "FacilityInformation", type = SerializeType.List)
    public ArrayList<FacilityInformationModel> facilityInfoList = new ArrayList<FacilityInformationModel>();

    /**
     * If super.clone throws, null is returned; if cloneList throws afterwards, the clone built so
     * far is returned with facilityInfoList left as super.clone set it.
     */
    public HotelFacilityListResponse clone() {
        HotelFacilityListResponse cloneModel = null;
        try {
            cloneModel = (HotelFacilityListResponse) super.clone();
            cloneModel.facilityInfoList = BusinessListUtil.cloneList(facilityInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
