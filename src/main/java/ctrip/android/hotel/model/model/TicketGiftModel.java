/*
 * Describes one gift entry, the element type of RoomModel.ticketGiftList. It has six
 * SerializeField fields at indices 0 to 5, all given non-null defaults by the constructor. clone
 * relies on the superclass copy alone.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class TicketGiftModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int type;

    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int tGType;

    @SerializeField(format = "", index = 2, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String tGValue;

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int tGValidDay;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tGRemark;

    /**
     * Unlike tGValue, which keeps a Decimal as a String under SerializeType.Default, this field
     * uses SerializeType.Decimal and a PriceType object, created non-null in the constructor.
     */
    @SerializeField(format = "", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public PriceType totalCashAmount;

    public TicketGiftModel() {
        this.type = 0;
        this.tGType = 0;
        this.tGValue = "";
        this.tGValidDay = 0;
        this.tGRemark = "";
        this.totalCashAmount = new PriceType();
        // Shares the realServiceCode value that RoomModel sets.
        super.realServiceCode = "15100401";
    }

    public TicketGiftModel clone() {
        TicketGiftModel o = null;
        try {
            // totalCashAmount is not reassigned here, so the copy keeps whatever PriceType
            // reference super.clone gives it; changing that object through one instance may show
            // through the other.
            o = (TicketGiftModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
