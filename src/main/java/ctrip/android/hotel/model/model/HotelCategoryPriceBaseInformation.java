/*
 * Groups a category type and a price description with a repeated list of HotelTinyPrice messages,
 * all decoded as one protobuf message under tags 1 to 3.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCategoryPriceBaseInformation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String type;

    /**
     * Repeated message field: each entry on the wire becomes one HotelTinyPrice element, and the
     * constructor starts the list empty, so absent prices give size zero rather than null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> priceInfo;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String priceDesc;

    public HotelCategoryPriceBaseInformation() {
        type = "";
        priceInfo = new ArrayList<>();
        priceDesc = "";
        super.realServiceCode = "";
    }
}
