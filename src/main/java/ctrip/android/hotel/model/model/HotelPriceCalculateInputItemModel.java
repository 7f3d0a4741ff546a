/*
 * Carries one input line for a price calculation: an amount type code, a list of
 * HotelTinyPriceModel prices, a quantity and a list of coupon options.
 * HotelPriceCalculateOutputItemModel shares this class's service code and its first two tags and
 * indexes.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelPriceCalculateInputItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * Format codes: 1 order amount, 2 guarantee total, 3 room charge total, 4 add-on services
     * total, 5 taxes and service charges, 21 invoice delivery fee, 22 coupon amount, 23
     * cancellation insurance. Codes 6 to 20 are not listed.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    @SerializeField(index = 0, format = "1= 订单金额;2= 担保总额;3= 房费总额;4= 附加服务总额;5= 税费和服务费总额;;21= 发票配送费;22= 优惠券金额;23= 取消险金额", type = SerializeType.Int10, require = true, length = 0, serverType = "")
    public int amountType = 0;
    @ProtoBufferField(tag = 2, label = Label.REPEATED, type = Datatype.MESSAGE)
    @SerializeField(index = 1, type = SerializeType.List, require = true, serverType = "HotelTinyPrice", format = "", length = 0)
    public ArrayList<HotelTinyPriceModel> priceInfoList = new ArrayList<>();
    /**
     * Marked not required, as is optionsList, while amountType and priceInfoList are required.
     */
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32)
    @SerializeField(index = 2, type = SerializeType.Int10, require = false, format = "", length = 0, serverType = "")
    public int quantity = 0;
    /**
     * A repeated field that starts as an empty list, so callers can add options without creating
     * it first.
     */
    @ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE)
    @SerializeField(index = 3, type = SerializeType.List, require = false, serverType = "HotelBasicItemSetting", format = "", length = 0)
    public ArrayList<HotelCouponItemSettingModel> optionsList = new ArrayList<>();

    public HotelPriceCalculateInputItemModel() {
        super.realServiceCode = "15003801";
    }
}
