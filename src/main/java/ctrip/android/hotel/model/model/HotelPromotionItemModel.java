/*
 * Describes one promotion offer: its type, an amount, a free-text value, a flag bitmap and nested
 * coupon details. Only the type and the flag bitmap are marked required in the indexed mapping;
 * the amount, value and additional info are optional.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.model.enumclass.HotelPromotionTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPromotionItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format lists twelve promotion kinds, codes 1 to 12, including limited and unlimited
     * vouchers, three gift cards, cashback, direct rebate, prepay discount, gift, promotion,
     * coupon and gift box. NULL is the default before a type is set.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.ENUM)
    @SerializeField(index = 0, type = SerializeType.Enum, require = true, serverType = "HotelPromotionType", format = "1=L=限额抵用券;2=U=非限额抵用券;3=R=任我住礼品卡;4=T=任我游礼品卡;5=S=任我行礼品卡;6=C=消费券返现;7=D=直返;8=PrepayDiscount=预付立减;9=G=礼品;10=P=促销;11=Y=优惠券;12=GB=礼盒", length = 0)
    public HotelPromotionTypeEnum type = HotelPromotionTypeEnum.NULL;
    /**
     * Uses the framework's PriceType rather than a plain number, tagged with the dedicated Price
     * datatype.
     */
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.Price)
    @SerializeField(index = 1, type = SerializeType.Price, require = false, format = "", length = 0, serverType = "")
    public PriceType amount = new PriceType();
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String itemValue = "";
    /**
     * The format documents flag value 1 as selected by default, so a value of 1 marks the
     * promotion as preselected when the dialog opens.
     */
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT32)
    @SerializeField(index = 3, type = SerializeType.Int10, require = true, format = "1= 默认选中", length = 0, serverType = "")
    public int operateFlagBitMap = 0;
    /**
     * Created eagerly as an empty CouponAddInfoModel, so it is non-null after construction even
     * though the indexed mapping types it as a nullable class.
     */
    @ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    @SerializeField(index = 4, type = SerializeType.NullableClass, require = false, serverType = "CouponAddInfo", format = "", length = 0)
    public CouponAddInfoModel additionalInfoModel = new CouponAddInfoModel();

    public HotelPromotionItemModel() {
        super.realServiceCode = "15101401";
    }
}
