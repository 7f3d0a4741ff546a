/*
 * Describes one invoice delivery option as a data bean. It holds an id, a name, a description, a
 * PriceType amount, integer codes for post type, payment mode and availability, and a description
 * string. The format attributes on postType and postPayType list the accepted codes (0 to 2 and 0
 * to 4) for the serializer, but nothing in the class enforces them. Seven fields pair serializer
 * indices 0 to 6 with tags 1 to 7, while sendTypeDesp has only tag 8. value starts as a fresh
 * PriceType, so it is never null on a new instance.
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
 * <p>提交订单_发票寄送方式信息</p>
 */
public class HotelInvoiceDeliveryModeInformationModel extends CtripBusinessBean implements Cloneable {

    /**ID**/
    @SerializeField(index = 0, require = true, format = "", length = 0, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int iD = 0;
    /**名称**/
    @SerializeField(index = 1, require = true, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";
    /**酒店说明**/
    @SerializeField(index = 2, require = true, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelDescription = "";
    /**价格**/
    @SerializeField(index = 3, require = false, format = "", length = 0, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType value = new PriceType();
    /**邮寄类型 0=平邮 1=EMS  2=顺丰**/
    @SerializeField(index = 4, require = true, format = "0=平邮;1=EMS ;2=顺丰", length = 0, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int postType = 0;
    /**邮寄付费模式**/
    @SerializeField(index = 5, require = true, format = "0=免费;1=收费;2=积分;3=到付;4=捆绑", length = 0, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int postPayType = 0;
    /**是否可用**/
    @SerializeField(index = 6, require = true, format = "", length = 0, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int enabled = 0;
    /**发票寄送方式描述**/
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String sendTypeDesp = "";

    public HotelInvoiceDeliveryModeInformationModel() {
        // Sets the same service-code string used by HotelInsurancesTypeModel and
        // HotelInvoiceTypeModel.
        super.realServiceCode = "15020104";
    }
}
