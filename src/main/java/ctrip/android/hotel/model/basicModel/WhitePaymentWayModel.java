/*
 * Wraps one required ID string and is the element type of PayRestrictModel's
 * whitePaymentWayIDList, matching BlackPaymentWayModel field for field.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class WhitePaymentWayModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String whitePaymentWayID = "";

    public WhitePaymentWayModel() {
        super.realServiceCode = "31000101";
    }

    @Override
    public WhitePaymentWayModel clone() {
        WhitePaymentWayModel newObj = null;
        try {
            // A failing super.clone is logged and yields null rather than a thrown exception.
            newObj = (WhitePaymentWayModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
}
