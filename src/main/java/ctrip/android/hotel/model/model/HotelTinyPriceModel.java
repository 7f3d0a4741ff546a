/*
 * Carries a compact price: which currency basis applies, the currency code, the amount as a
 * PriceType and an exchange rate. Every one of the four fields is required. Each keeps the same
 * order in both layouts, with index n paired with tag n+1.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelTinyPriceModel extends CtripBusinessBean implements Cloneable{
    /**
     * The format lists 1 as RMB and 2 as local currency; the NULL enum constant marks an unset
     * basis.
     */
    @SerializeField(format = "1=RMB=人民币;2=Local=本币", index = 0, length = 0, require = true, type = SerializeType.Enum,serverType = "BasicCurrencyType")
    @ProtoBufferField(tag = 1,type = Datatype.ENUM,label = Label.OPTIONAL)
    public ctrip.business.enumclass.BasicCurrencyTypeEnum priceType= ctrip.business.enumclass.BasicCurrencyTypeEnum.NULL;
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Dynamic,serverType = "")
    @ProtoBufferField(tag = 2,type = Datatype.STRING,label = Label.OPTIONAL)
    public String currency="";
    /**
     * Starts as a new PriceType, so it is non-null before any data fills it.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Price,serverType = "")
    @ProtoBufferField(tag = 3,type = Datatype.Price,label = Label.OPTIONAL)
    public PriceType price=new PriceType();
    /**
     * Decimal6 in the positional format but sent as a string in protobuf. It is kept as text with
     * a default of "0.0", so callers must parse it before any arithmetic.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, type = SerializeType.Decimal6,serverType = "")
    @ProtoBufferField(tag = 4,type = Datatype.STRING,label = Label.OPTIONAL)
    public String exchange="0.0";

    public HotelTinyPriceModel() {
        this.realServiceCode = "15100102";
    }
}
