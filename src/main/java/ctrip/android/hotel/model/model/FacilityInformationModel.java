/*
 * Describes one entry of the facility list response, which may be either a category or a facility,
 * linked to other entries through an id and parent id pair. Its six fields carry SerializeField
 * indexes 0 to 5 in declaration order, and only facilityName has require set to false.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FacilityInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * This service code string differs from the one the facility list request and response set.
     */
    public FacilityInformationModel() {
        super.realServiceCode = "15007001";
    }

    /**
     * id
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int id = 0;
    /**
     * parentID
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int parentId = 0;
    /**
     * 设施类别名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String categoryName = "";
    /**
     * 是否为类别
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isCategory = false;
    /**
     * 设施编号
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String facilityId = "";
    /**
     * 设施名称
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String facilityName = "";

    /**
     * All fields are primitives or strings, so only super.clone is called; on exception the error
     * is logged and null is returned.
     */
    public FacilityInformationModel clone() {
        FacilityInformationModel cloneModel = null;
        try {
            cloneModel = (FacilityInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
