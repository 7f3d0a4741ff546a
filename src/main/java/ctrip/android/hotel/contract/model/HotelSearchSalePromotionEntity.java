/*
 * Wraps a single repeated list of HotelSearchSalePromotionModel entries; the constructor starts it
 * as an empty list, so a new instance holds zero entries rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelSearchSalePromotionEntity extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelSearchSalePromotionModel> hotelSearchSalePromotionList;

    public HotelSearchSalePromotionEntity() {
        this.realServiceCode = "";
        this.hotelSearchSalePromotionList = new ArrayList();
    }
}
