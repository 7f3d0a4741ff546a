/*
 * Request bean carrying one provisionType value, serialized as a required four-byte integer at
 * index 0 and sent under the same service code as AgreeProvisionResponse.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class AgreeProvisionRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int provisionType = 0;

    public AgreeProvisionRequest() {
        this.realServiceCode = "17690201";
    }

    @Override
    public AgreeProvisionRequest clone() {
        AgreeProvisionRequest _cloned = null;
        try {
            _cloned = (AgreeProvisionRequest) super.clone();
        } catch (Exception e) {
            // A failed clone is only logged, so clone then returns null and callers must check for
            // it.
            BusinessLogUtil.d("Exception", e);
        }
        return _cloned;
    }
}
