/*
 * Holds one price as a currency type enum, a currency string, a PriceType amount and an exchange
 * string, all decoded as optional protobuf fields.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.enumclass.BasicCurrencyTypeEnum;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelTinyPrice extends CtripBusinessBean implements Cloneable {

    public HotelTinyPrice() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag=1,type=Datatype.ENUM,label=Label.OPTIONAL)
    public BasicCurrencyTypeEnum priceType = BasicCurrencyTypeEnum.NULL;
    @ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
    public String currency = "";
    @ProtoBufferField(tag=3,type=Datatype.Price,label=Label.OPTIONAL)
    public PriceType price = new PriceType();
    /**
     * Unlike the other strings here, exchange starts at "1" rather than empty, so a bean built
     * without decoding reads "1".
     */
    @ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
    public String exchange = "1";

}
