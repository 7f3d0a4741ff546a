/*
 * Holds one insurance entry used when an order is submitted. It is a plain data bean: public
 * fields with starting values, each mapped by annotations to a protobuf tag. The first fourteen
 * fields also map to an index in a separate serializer layout, with indices 0 to 13 paired with
 * tags 1 to 14. The class has no logic of its own beyond the constructor. Every field starts
 * non-null (empty strings, zero numbers, empty lists, freshly built nested models), so a fresh
 * instance can be read without null checks unless a caller later assigns null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * <p>提交订单_保险服务信息列表项</p>
 */
public class HotelInsurancesInformationListItemModel extends CtripBusinessBean implements Cloneable {

    /**保险ID**/
    @SerializeField(index = 0, require = true, format = "", length = 0, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int insurancesID = 0;
    /**保险类型**/
    @SerializeField(index = 1, require = true, format = "", length = 0, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int insurancesType = 0;
    /**保险名称**/
    @SerializeField(index = 2, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String insurancesName = "";
    /**保险说明**/
    @SerializeField(index = 3, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String insurancesSummary = "";
    /**产品代码**/
    @SerializeField(index = 4, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String productCode = "";
    /**公司ID**/
    @SerializeField(index = 5, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String companyID = "";
    /**标志（1：费用包含在订单中）**/
    @SerializeField(index = 6, require = true, format = "1=费用包含在订单中", length = 0, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flag = 0;
    /**
     * As with every field above it, the serializer index (7) sits exactly one below the protobuf
     * tag (8), and require is false, so this string may be left at its empty default.
     */
    @SerializeField(index = 7, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String url = "";
    /**投保人**/
    @SerializeField(index = 8, require = true, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String policyholders = "";
    /**身份证件类型**/
    @SerializeField(index = 9, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String identityType = "";
    /**身份证号**/
    @SerializeField(index = 10, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String identityNo = "";
    /**出生日期**/
    @SerializeField(index = 11, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
    public String birth = "";
    /**性别**/
    @SerializeField(index = 12, require = false, format = "", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    public String gender = "";
    /**费用list**/
    @SerializeField(index = 13, require = true, format = "", length = 0, serverType = "HotelTinyPrice", type = SerializeType.List)
    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTinyPriceModel> costList = new ArrayList<>();
    /**
     * From here to the end of the class, fields carry only a protobuf tag and no SerializeField
     * entry, so they take part only in the protobuf mapping. Tags run without gaps from 15 to 29,
     * so a new field must take tag 30 or above to avoid reusing one; index 14 with tag 15 is not
     * free for a new dual-annotated field.
     */
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconUrl = "";
    /**
     * The nested claim-info message is created when the bean is built, so claimInfo is non-null on
     * a fresh instance and callers can read its fields directly.
     */
    @ProtoBufferField(tag = 16, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelInsuranceClaimInfo claimInfo = new HotelInsuranceClaimInfo();
    /**
     * insurancesSummaryOn is a string separate from insurancesSummary (tag 4), with its own tag 17
     * and no serializer index, so the two values are held independently and neither is derived
     * from the other.
     */
    @ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
    public String insurancesSummaryOn = "";
    /**订单点评支付返回状态展示文案****/
    @ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
    public String payStatusDisplay = "";
    /**订单点评支付按钮显示名称****/
    @ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
    public String payButtonDisplay = "";
    /**订单点评支付返回状态****/
    @ProtoBufferField(tag = 20, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payStatus = 0;
    /**该保险需要扣除的积分****/
    @ProtoBufferField(tag = 21, type = Datatype.INT64, label = Label.OPTIONAL)
    public long consumerScore = 0;
    /**保险短描述**/
    @ProtoBufferField(tag = 22, type = Datatype.STRING, label = Label.OPTIONAL)
    public String insuranceShortDesc = "";
    /** 活动类型 **/
    @ProtoBufferField(tag = 23, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionType = 0;
    /** 出现营销活动时的费用说明 **/
    @ProtoBufferField(tag = 24, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTinyPriceModel> promotionPriceList = new ArrayList<>();
    /** 保险类型标示符 **/
    @ProtoBufferField(tag = 25, type = Datatype.STRING, label = Label.OPTIONAL)
    public String typeId = "";
    /** 保险返现金额信息 **/
    @ProtoBufferField(tag = 26, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelInsuranceReturnInfo insuranceReturnInfo = new HotelInsuranceReturnInfo();
    /**
     * detailID is an integer carried only in the protobuf mapping under tag 27 and stays 0 on a
     * fresh instance until assigned.
     */
    @ProtoBufferField(tag = 27, type = Datatype.INT32, label = Label.OPTIONAL)
    public int detailID = 0;
    /**保险提供商ID**/
    @ProtoBufferField(tag = 28, type = Datatype.INT32, label = Label.OPTIONAL)
    public int providerId = 0;
    /** 保险公司 **/
    @ProtoBufferField(tag = 29, type = Datatype.STRING, label = Label.OPTIONAL)
    public String companyName = "";

    public HotelInsurancesInformationListItemModel() {
        // Presets the inherited realServiceCode to a fixed string on every new instance. Nothing
        // in this class reads it afterwards.
        super.realServiceCode = "17300301";
    }
}
