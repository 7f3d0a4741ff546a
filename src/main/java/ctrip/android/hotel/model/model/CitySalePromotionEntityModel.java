/*
 * Holds a city sale promotion's short title and description, both required, plus an optional
 * activity URL; all three default to empty strings.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CitySalePromotionEntityModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String shortTitle = "";
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String promotionDesc = "";
    /**
     * An absent activityUrl stays as the empty default rather than null, so callers can test for
     * emptiness.
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = false, serverType = "", format = "", length = 0)
    public String activityUrl = "";

    public CitySalePromotionEntityModel() {
        super.realServiceCode = "15100102";
    }

    @Override
    public CitySalePromotionEntityModel clone() {
        CitySalePromotionEntityModel newObj = null;
        try {
            // With only String fields, super.clone is the whole copy; an exception is logged and
            // null is returned.
            newObj = (CitySalePromotionEntityModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
}
