/*
 * Carries the contact person's details for a hotel order, described for two serializers:
 * SerializeField gives an index, type and length for one path, and ProtoBufferField gives the
 * protobuf wire tag. For every field the index equals the tag minus one, so both orderings line
 * up, and changing one annotation without the other breaks that match. Only countryCode and idCard
 * are marked require=false. String fields start empty, and confirmType starts at 0, which is none
 * of the codes 1, 2 or 4 its format lists.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 *描述：联系人信息
* @appinternalservicecode 17000301
 */
public class HotelOrderContactInformationModel extends CtripBusinessBean implements Cloneable {


    /**
     * 姓名(Last Name/First Name)
     **/
    @SerializeField(require = true, type = SerializeType.Dynamic, index = 0, serverType = "String", format = "", length = 0)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name = "";
    /**
     * 手机号码
     **/
    @SerializeField(require = true, type = SerializeType.Default, index = 1, serverType = "String", format = "", length = 16)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilephone = "";
    /**
     * 联系人手机方位号
     **/
    @SerializeField(require = true, type = SerializeType.Default, index = 2, serverType = "String", format = "", length = 16)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mobilephoneFG = "";
    /**
     * 电子邮箱
     **/
    @SerializeField(require = true, type = SerializeType.Default, index = 3, serverType = "String", format = "", length = 32)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String email = "";
    /**
     * 传真
     **/
    @SerializeField(require = true, type = SerializeType.Default, index = 4, serverType = "String", format = "", length = 16)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String faxNumber = "";
    /**
     * 酒店确认方式
     **/
    @SerializeField(require = true, type = SerializeType.Default, index = 5, serverType = "Int32", format = "1 = 短信;;2 = 邮件;;4 = 传真", length = 4)
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int confirmType = 0;
    /**
     * 国家代码id
     **/
    @SerializeField(require = false, type = SerializeType.Dynamic, index = 6, serverType = "String", format = "", length = 0)
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String countryCode = "";
    /**
     * 客人的身份证
     **/
    @SerializeField(require = false, type = SerializeType.Dynamic, index = 7, serverType = "String", format = "", length = 0)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String idCard = "";

    /**
     * Stamps the instance with service code 17000301. HotelOrderInvoiceModel sets the same code,
     * so the code alone does not tell the two types apart. The fixed-type strings declare a length
     * (16 for the phone, area-code and fax fields, 32 for email), while the Dynamic ones declare
     * 0.
     */
    public HotelOrderContactInformationModel() {
        super.realServiceCode = "17000301";
    }
}
