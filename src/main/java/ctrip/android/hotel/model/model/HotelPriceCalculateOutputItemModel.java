/*
 * Carries one output line of a price calculation: an amount type code and the prices for it. Its
 * tags, indexes and service code match the first two fields and the code of
 * HotelPriceCalculateInputItemModel.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelPriceCalculateOutputItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the same code list as the input item plus 24, a consumption voucher amount, so an
     * output can report a type the input never sends.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    @SerializeField(index = 0, format = "1= 订单金额;2= 担保总额;3= 房费总额;4= 附加服务总额;5= 税费和服务费总额;;21= 发票配送费;22= 优惠券金额;23= 取消险金额;24= 消费券金额", type = SerializeType.Int10, require = true, length = 0, serverType = "")
    public int amountType = 0;
    /**
     * Starts as an empty list, so it is never null right after construction.
     */
    @ProtoBufferField(tag = 2, label = Label.REPEATED, type = Datatype.MESSAGE)
    @SerializeField(index = 1, type = SerializeType.List, require = true, serverType = "HotelTinyPrice", format = "", length = 0)
    public ArrayList<HotelTinyPriceModel> priceInfoList = new ArrayList<>();

    public HotelPriceCalculateOutputItemModel() {
        super.realServiceCode = "15003801";
    }
}
