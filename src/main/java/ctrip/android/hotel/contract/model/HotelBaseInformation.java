/*
 * Declares a bean of eleven optional fields for a hotel's basic details. The ProtoBufferField
 * annotations give each field its tag, wire type and label. Nine fields are strings and two are
 * PriceType values. Every field starts non-null, so a newly built bean reads as empty text and
 * fresh price objects rather than nulls.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBaseInformation extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String starRemark = "";
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String customerPoint = "";
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelImage = "";
    /**
     * The Price datatype maps to PriceType rather than a numeric primitive. Each bean creates its
     * own PriceType for both price fields, so two beans never share a price object at
     * construction.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType averagePrice = new PriceType();
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType averageCashRefund = new PriceType();
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelConfirm = "";
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String bedInfo = "";
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String networkInfo = "";
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String bossPhone = "";
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String frontDesk = "";
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelParking = "";

    /**
     * Sets the realServiceCode inherited from CtripBusinessBean to an empty string, as every class
     * in this set does except HotelBaseRoomFacilityItem.
     */
    public HotelBaseInformation() {
        super.realServiceCode = "";
    }
}
