/*
 * Pairs a numeric target with an item key for a business data search; both are required ints that
 * default to 0.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BusinessDataSearchModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, type = SerializeType.Int10, require = true, serverType = "", format = "", length = 0)
    public int dataFor = 0;
    /**
     * Per the format text, 1 is mobile-exclusive, 2 is tonight's special and 3 is a special price,
     * so the default of 0 matches none of them.
     */
    @SerializeField(index = 1, type = SerializeType.Int4, require = true, serverType = "", format = "1 = 手机专享;;2 = 今夜特价;;3 = 特价;", length = 0)
    public int itemKey = 0;

    public BusinessDataSearchModel() {
        super.realServiceCode = "15002101";
    }

    @Override
    public BusinessDataSearchModel clone() {
        BusinessDataSearchModel newObj = null;
        try {
            // If super.clone throws, the exception is logged and null is returned.
            newObj = (BusinessDataSearchModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
}
