/*
 * Carries an optional ad title and two Decimal-backed prices, an actual and a theory amount, for a
 * tour ticket; the defaults are an empty string and fresh PriceType objects, so no field starts
 * null.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BasicTourTicketInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = false, serverType = "String", format = "", length = 0)
    public String aDTitle = "";
    @SerializeField(index = 1, type = SerializeType.Price, require = false, serverType = "Decimal", format = "", length = 0)
    public PriceType actualAmount = new PriceType();
    @SerializeField(index = 2, type = SerializeType.Price, require = false, serverType = "Decimal", format = "", length = 0)
    public PriceType theoryAmount = new PriceType();

    public BasicTourTicketInformationModel() {
        super.realServiceCode = "11000701";
    }

    @Override
    public BasicTourTicketInformationModel clone() {
        BasicTourTicketInformationModel newObj = null;
        try {
            // Only super.clone is used, so the two PriceType fields are not reassigned and the
            // copy holds whatever super.clone gave them; if it throws, the exception is logged and
            // null is returned.
            newObj = (BasicTourTicketInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
}
