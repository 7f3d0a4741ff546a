/*
 * Describes one card number range for a payment way: a payment-way ID and start and end numbers,
 * all required strings, used as the element type of PayRestrictModel's cardNumSegmentList.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CardNumSegmentModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String cNPayMentWayID = "";
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String startNumber = "";
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String endNumber = "";

    public CardNumSegmentModel() {
        super.realServiceCode = "31000101";
    }

    @Override
    public CardNumSegmentModel clone() {
        CardNumSegmentModel newObj = null;
        try {
            // A failing super.clone is logged and yields null.
            newObj = (CardNumSegmentModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
}
