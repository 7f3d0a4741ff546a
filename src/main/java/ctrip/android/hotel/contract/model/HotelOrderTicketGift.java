/*
 * Describes a ticket or gift attached to an order, using eight optional protobuf fields tagged 1
 * to 8. It has two int32 codes, two PriceType amounts declared with the Price datatype, and four
 * strings: a code, an id and two display names. Both PriceType fields start as new objects, so
 * neither amount is null on a new instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderTicketGift extends CtripBusinessBean implements Cloneable {


    /**
     * A plain int defaulting to 0; nothing here limits its range.
     */
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)

    public int ticketGiftType = 0;


    /**
     * Declared with the Price datatype rather than MESSAGE, so it is encoded as a price value and
     * not as a nested bean like HotelTinyPrice.
     */
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)

    public PriceType amount = new PriceType();


    /**
     * A string code, distinct from the int32 codes at tags 1 and 4.
     */
    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String code = "";


    /**
     * An unconstrained int defaulting to 0, like ticketGiftType.
     */
    @ProtoBufferField( tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)

    public int property = 0;


    /**
     * 礼券id
     */
    @ProtoBufferField( tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String tikcetID = "";


    /**
     * ct券
     */
    @ProtoBufferField( tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String ticketName = "";


    /**
     * 返现
     */
    @ProtoBufferField( tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String cashBackName = "";


    /**
     * 均单返返现
     */
    @ProtoBufferField( tag = 8, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)

    public PriceType avgAmount = new PriceType();


    /**
     * Leaves the service code empty.
     */
    public HotelOrderTicketGift() {
         super.realServiceCode  = "";
    }

}
