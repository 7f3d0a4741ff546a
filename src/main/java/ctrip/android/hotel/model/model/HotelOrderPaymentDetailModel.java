/*
 * Describes one payment line of a hotel order: which method paid, its name, amount and currency,
 * and the refund item it maps to. Each field carries two mappings, SerializeField for its position
 * (index 0 to 6) in the ordered format and ProtoBufferField for its protobuf tag (1 to 7). Every
 * index equals its tag minus one, and the two numberings must move together when fields are added.
 * All seven fields are marked require = true.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 订单支付明细表
 */
public class HotelOrderPaymentDetailModel extends CtripBusinessBean implements Cloneable {

    /**
     * Assigns the inherited realServiceCode, the same code HotelOrderRefundTypeModel uses.
     */
    public HotelOrderPaymentDetailModel() {
        super.realServiceCode = "15101401";
    }

    /**
     * The format lists payment codes 1, 2, 4, 8 and 16; code 8 is described as covering gift card
     * and cash balance, which also appear on their own as 1 and 16.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, length = 0, require = true, serverType = "",
            format = "1=礼品卡=TravelMoney;2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡)=CreditCard ;4=第三方(包含支付宝储蓄卡外列)=ThridPayment;8=钱包支付(包含礼品卡和现金余额);16=现金余额=Cash")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int paymentType = 0;//支付方式
    @SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = true, serverType = "",
            format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String paymentTypeName = "";//支付方式名称
    /**
     * The amount is a PriceType object rather than a primitive, mapped with the Price type in both
     * annotations, and starts as a freshly constructed PriceType.
     */
    @SerializeField(index = 2, type = SerializeType.Price, length = 0, require = true, serverType = "",
            format = "")
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType paymentAmount = new PriceType();//支付金额
    @SerializeField(index = 3, type = SerializeType.Dynamic, length = 0, require = true, serverType = "",
            format = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String paymentCurrency = "";//币种
    @SerializeField(index = 4, type = SerializeType.Dynamic, length = 0, require = true, serverType = "",
            format = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String refundItemTitle = "";//返现项目标题
    @SerializeField(index = 5, type = SerializeType.Dynamic, length = 0, require = true, serverType = "",
            format = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String refundItemTitleNickName = "";//返现项目标题简称
    /**
     * Uses the same 100 and 200 code list as itemID in HotelOrderRefundTypeModel.
     */
    @SerializeField(index = 6, type = SerializeType.Int4, length = 0, require = true, serverType = "",
            format = "100=途悦钱包（现金账户）;200=原支付账户（通用退款方式）")
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int refundItemID = 0;//返现项目ID
}
