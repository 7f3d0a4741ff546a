/*
 * Describes one input line for a price calculation: an amount type code, a list of HotelTinyPrice
 * entries, a quantity and an optional list of coupon item settings. Each field is mapped both to a
 * protobuf tag and to an index-ordered serializer.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPriceCalculateInputItem extends CtripBusinessBean implements Cloneable {

    /**
     * The format string labels amount types 1 to 5 (order total, guarantee total, room fee total,
     * additional service total, tax and service fee total) and 21 to 23 (invoice delivery fee,
     * coupon amount, cancellation insurance amount); the default 0 is not among them.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "1= 订单金额;2= 担保总额;3= 房费总额;4= 附加服务总额;5= 税费和服务费总额;;21= 发票配送费;22= 优惠券金额;23= 取消险金额", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int amountType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "HotelTinyPrice", type = SerializeType.List)
    public ArrayList<HotelTinyPrice> priceInfoList;

    /**
     * optionsList is the only list marked require = false, alongside quantity. Both lists start
     * empty, so iterating them on a new item yields nothing.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "HotelBasicItemSetting", type = SerializeType.List)
    public ArrayList<HotelCouponItemSetting> optionsList;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int quantity;

    public HotelPriceCalculateInputItem() {
        this.priceInfoList = new ArrayList<>();
        this.quantity = 0;
        this.optionsList = new ArrayList<>();
        this.realServiceCode = "15003801";
    }
}
