/*
 * Holds an auction offer for display: two titles, intro and booking URLs, a start and end time and
 * two prices, with every field marked required. The times are typed DateTime for serialization but
 * held as strings. The prices are PriceType objects created up front, so neither starts null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class AuctionInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String mainTitle = "";
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String subTitle = "";
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String introURL = "";
    /**
     * Nothing here parses or compares startTime and endTime; both stay empty strings until filled.
     */
    @SerializeField(index = 3, type = SerializeType.DateTime, require = true, serverType = "", format = "", length = 0)
    public String startTime = "";
    @SerializeField(index = 4, type = SerializeType.DateTime, require = true, serverType = "", format = "", length = 0)
    public String endTime = "";
    @SerializeField(index = 5, type = SerializeType.Price, require = true, serverType = "", format = "", length = 0)
    public PriceType rawPrice = new PriceType();
    @SerializeField(index = 6, type = SerializeType.Price, require = true, serverType = "", format = "", length = 0)
    public PriceType recommendPrice = new PriceType();
    @SerializeField(index = 7, type = SerializeType.Dynamic, require = true, serverType = "", format = "", length = 0)
    public String bookURL = "";

    public AuctionInformationModel() {
        super.realServiceCode = "15100202";
    }

    @Override
    public AuctionInformationModel clone() {
        AuctionInformationModel newObj = null;
        try {
            // Unlike the list fields in PayRestrictModel, the PriceType fields are not replaced
            // after super.clone; a failing clone is logged and returns null.
            newObj = (AuctionInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return newObj;
    }
}
