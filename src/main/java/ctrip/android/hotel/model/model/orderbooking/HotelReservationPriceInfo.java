/*
 * Holds the price breakdown of a booking: repeated tiny-price lists for order, fee and deposit
 * totals, a per-day room price list, one tax and service message, and two strings.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.android.hotel.model.model.HotelDailyTinyPrice;
import ctrip.android.hotel.model.model.HotelTaxAndServiceInformation;
import ctrip.android.hotel.model.model.HotelTinyPrice;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelReservationPriceInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTinyPrice> totalOrderAmount = new ArrayList<>();
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTinyPrice> totalFeeAmount = new ArrayList<>();
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTinyPrice> totalDepositAmount = new ArrayList<>();
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelDailyTinyPrice> roomDailyPriceList = new ArrayList<>();
    /**
     * The nested message is created eagerly, so its fields can be read without a null check even
     * before any data fills it.
     */
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelTaxAndServiceInformation taxAndServiceInformation = new HotelTaxAndServiceInformation();
    /**
     * Declared ahead of tag 6 but tagged 7: the tag, not the field order, identifies each value,
     * so tag numbers must stay fixed whenever fields are moved.
     */
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceRemark = "";
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String serverSharedData = "";

    public HotelReservationPriceInfo() {
        this.realServiceCode = "17020201";
    }
}
