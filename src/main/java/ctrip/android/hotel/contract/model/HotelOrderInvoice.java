/*
 * Holds the invoice part of a hotel order as a message bean. Each public field is bound by its
 * ProtoBufferField annotation to a protobuf tag and wire type, so the tags and types set the
 * serialized form, not the Java field order. Every field is OPTIONAL and starts as false, 0 or an
 * empty string, so an unset field reads as a zero value rather than null. The fields cover an
 * on/off switch, the title and body, a postal address block, company tax and bank details, and
 * delivery options. The constructor sets the inherited realServiceCode to an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderInvoice extends CtripBusinessBean implements Cloneable {
    /**
     * Tags run from 1 to 25 with no gaps. A new field needs the next unused tag, because reusing
     * or renumbering a tag would decode existing payloads into the wrong field.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.BOOL)
    public boolean needInvoice = false;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String title = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int invoicebody = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String address = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String provinceName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String cityName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String districtName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String receiver = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String postCode = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String mobilephone = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
    public int postType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.INT32)
    public int postPayType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.INT64)
    public long referenceOrderID = 0; // 非必填
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.INT32)
    public int isContainOrderDetail = 0;//是否包含明细页面 非必填
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.INT32)
    public int invoiceType = 0;//非必填
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.STRING)
    public String taxPayNumber = ""; //非必填
    @ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.STRING)
    public String email="";//EMAIL地址
    @ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.STRING)
    public String companyName = "";//公司名称
    @ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.STRING)
    public String companyAddress = "";//公司地址
    @ProtoBufferField(label = Label.OPTIONAL, tag = 20, type = Datatype.STRING)
    public String companyPhone = "";//公司电话
    @ProtoBufferField(label = Label.OPTIONAL, tag = 21, type = Datatype.STRING)
    public String bankName = "";//开户行
    @ProtoBufferField(label = Label.OPTIONAL, tag = 22, type = Datatype.STRING)
    public String bankAccount = "";//银行账号
    @ProtoBufferField(label = Label.OPTIONAL, tag = 23, type = Datatype.INT32)
    public int invoiceTitleType=0;//发票抬头类型
    @ProtoBufferField(label = Label.OPTIONAL, tag = 24, type = Datatype.INT32)
    public int invoiceWay = 0;//发票方式
    @ProtoBufferField(label = Label.OPTIONAL, tag = 25, type = Datatype.INT32)
    public int invoiceDeliveryFee=0;//发票快递费用

    /**
     * The empty realServiceCode differs from the ops beans in this package, which set a fixed
     * code.
     */
    public HotelOrderInvoice() {
        super.realServiceCode = "";
    }
}
