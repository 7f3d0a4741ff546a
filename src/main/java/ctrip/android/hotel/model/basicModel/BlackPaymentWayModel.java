/*
 * Wraps one required ID string and is the element type of PayRestrictModel's
 * blackPaymentWayIDList.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BlackPaymentWayModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String blackPaymentWayID = "";

    public BlackPaymentWayModel() {
        // Uses the same service code as PayRestrictModel and the other payment-way models here.
        super.realServiceCode = "31000101";
    }

    @Override
    public BlackPaymentWayModel clone() {
        BlackPaymentWayModel newObj = null;
        try {
            // If super.clone throws, the exception is logged and null is returned.
            newObj = (BlackPaymentWayModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
}
