/*
 * Groups one kind of insurance for order submission. It holds title, description and detail-link
 * strings, an integer type, a flag, a maximum quantity and a list of HotelInsurancesModel entries,
 * all as public fields with non-null defaults. Serializer indices 0 to 6 line up with protobuf
 * tags 1 to 7. The last two strings have only protobuf tags. The format attributes list the codes
 * for insuranceType (1, 2) and flag (1, 2), but nothing in the class checks them. The constructor
 * presets the inherited service code and there is no other logic.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelInsurancesModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * <p>提交订单_保险种类</p>
 */
public class HotelInsurancesTypeModel extends CtripBusinessBean implements Cloneable {

    /**保险类型标题**/
    @SerializeField(index = 0, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String insuranceTypeTitle = "";
    /**保险类型描述**/
    @SerializeField(index = 1, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String insuranceTypeDescription = "";
    /**保险详情地址**/
    @SerializeField(index = 2, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String detailUrl = "";
    /**保险类型**/
    @SerializeField(index = 3, require = true, format = "1=取消险;2=出行险", length = 0, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int insuranceType = 0;
    /**标志（1：费用包含在订单中，2：保险开关打开）**/
    @SerializeField(index = 4, require = true, format = "1=费用包含在订单中;2=保险开关打开", length = 0, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flag = 0;
    /**目前可预定的数量**/
    @SerializeField(index = 5, require = true, format = "", length = 0, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxQty = 0;
    /**保险list**/
    @SerializeField(index = 6, require = false, format = "", length = 0, serverType = "HotelInsurancesModel", type = SerializeType.List)
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelInsurancesModel> insurancesList = new ArrayList<>();
    /**
     * Tags 8 and 9 have no serializer index, so any new field here should take tag 10 or higher.
     */
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconUrl = "";
    /**
     * insuranceTypeDescriptionOn is a string held apart from insuranceTypeDescription (tag 2),
     * with its own tag, and it defaults to empty.
     */
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String insuranceTypeDescriptionOn = "";

    public HotelInsurancesTypeModel() {
        // This is the same service-code string that HotelInvoiceDeliveryModeInformationModel and
        // HotelInvoiceTypeModel set in their constructors.
        super.realServiceCode = "15020104";
    }
}
