/*
 * Carries invoice settings for an order: an invoice-item code and an invoice-way code, a remark,
 * and two title strings. The allowed codes (1 to 2 and 1 to 3) are stated only in the format
 * attributes, and no code here checks them. Each of the five fields has both a serializer index
 * and a protobuf tag one higher. All fields start at 0 or an empty string.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <p>提交订单_发票信息</p>
 */
public class HotelInvoiceTypeModel extends CtripBusinessBean implements Cloneable {

    /**开票项（1 = 代订房费;2 = 代订住宿费）**/
    @SerializeField(index = 0, require = true, format = "1 = 代订房费;2 = 代订住宿费", length = 0, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceBody = 0;
    /**开票备注**/
    @SerializeField(index = 1, require = true, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String invoiceRemark = "";
    /**发票方式(1 = 酒店开票;2 = 携程开票;3 = 预约发票)**/
    @SerializeField(index = 2, require = true, format = "1 = 酒店开票;2 = 携程开票;3 = 预约发票", length = 0, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceWay = 0;
    /**主标题**/
    @SerializeField(index = 3, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mainTitle = "";
    /**副标题 **/
    @SerializeField(index = 4, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subTitle = "";

    public HotelInvoiceTypeModel() {
        // Shares this service-code literal with HotelInsurancesTypeModel and
        // HotelInvoiceDeliveryModeInformationModel.
        super.realServiceCode = "15020104";
    }
}
