/*
 * Response bean for the service code used by AgreeProvisionRequest, holding a required four-byte
 * result at index 0 followed by a dynamically sized resultMessage at index 1.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class AgreeProvisionResponse
        extends CtripBusinessBean
        implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    /**
     * Starts as an empty string, so a freshly built response holds an empty message rather than
     * null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    public AgreeProvisionResponse() {
        this.realServiceCode = "17690201";
    }

    @Override
    public AgreeProvisionResponse clone() {
        AgreeProvisionResponse _cloned = null;
        try {
            _cloned = (AgreeProvisionResponse) super.clone();
        } catch (Exception e) {
            // Any clone failure is logged rather than thrown, leaving the returned copy null.
            BusinessLogUtil.d("Exception", e);
        }
        return _cloned;
    }
}
