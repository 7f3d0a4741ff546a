/*
 * Describes one coupon, voucher, cash-back, discount or gift attached to a hotel order: its kind,
 * amount, code, usage rule and ID. Only ticketGiftType is marked require = true; the other four
 * fields are optional.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderTicketGiftModel extends CtripBusinessBean implements Cloneable {

    public HotelOrderTicketGiftModel() {
        super.realServiceCode = "17000301";
    }

    /**
     * The only field using SerializeType.Default, with an explicit serverType "Int32" and length
     * 4; the format enumerates kinds 1 to 11, for example 8 for prepay instant discount and 9 for
     * gift.
     */
    @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 4, require = true,
            format = "1 = L)限额抵用券 ;2 = U)非限额抵用券;3 = R)酒店游票任我住;4. T)酒店游票任我游;5. S)酒店游票任我行;6. C)需要消费券的返现 ;7. D)不需要消费券的返现;8. 预付立减;9. 礼品;10. 促销;11. 优惠券")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int ticketGiftType = 0;              //券类型;
    /**
     * The amount is a PriceType object mapped with the Price type in both annotations.
     */
    @SerializeField(index = 1, type = SerializeType.Price, serverType = "", length = 0, require = false, format = "")
    @ProtoBufferField(tag = 2, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType amount = new PriceType();        //金额;
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String code = "";                    //券码;
    /**
     * property uses SerializeType.Int10 rather than the Default type of ticketGiftType, while its
     * protobuf type stays INT32.
     */
    @SerializeField(index = 3, type = SerializeType.Int10, serverType = "", length = 0, require = false, format = "")
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int property = 0;                     //使用规则;
    /**
     * The ID is a string, not an integer, in both mappings.
     */
    @SerializeField(index = 4, type = SerializeType.Dynamic, serverType = "", length = 0, require = false, format = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String tikcetID = "";                //券id;
}
