/*
 * Mirrors the calculate input item for results: an amount type code plus a list of HotelTinyPrice
 * entries, with the same realServiceCode literal as the input item.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPriceCalculateOutputItem extends CtripBusinessBean implements Cloneable {

    /**
     * Uses the input item's amount type labels and adds code 24 for the consumption voucher
     * amount; this item has no quantity or options list.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @SerializeField(format = "1= 订单金额;2= 担保总额;3= 房费总额;4= 附加服务总额;5= 税费和服务费总额;;21= 发票配送费;22= 优惠券金额;23= 取消险金额;24= 消费券金额", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int amountType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "HotelTinyPrice", type = SerializeType.List)
    public ArrayList<HotelTinyPrice> priceInfoList;

    public HotelPriceCalculateOutputItem() {
        this.priceInfoList = new ArrayList<>();
        this.realServiceCode = "15003801";
    }
}
