/*
 * Carries the invoice settings of a reservation. It holds boolean flags, an integer invoiceWay
 * code, title and remark strings, repeated lists of invoice details and delivery modes, a switch
 * for a new display framework, and policy, link and billing-party texts. Each public field has a
 * unique protobuf tag from 1 to 13, along with a datatype and a label. Lists and strings start
 * empty and flags start false. No method here reads or combines the fields, so the class enforces
 * no rule about which of them apply when newInvoiceSwitch is set.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReservationInvoiceInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Two independent booleans under tags 1 and 2. Both start false, and this class does not keep
     * them consistent with each other.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isNeedInputInvoice = false;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isReservationInvoice = false;

    /**
     * invoiceWay is a raw INT32 code that starts at 0, and no enum or range check limits it here.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int invoiceWay = 0;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String invoiceRemark = "";

    /**
     * mainTitle and subTitle are plain strings that start empty, so an absent title reads as an
     * empty string rather than null.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String mainTitle = "";

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subTitle = "";

    //明细
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelInvoiceDetailInfomation> invoiceDetailInfomationList = new ArrayList<>();

    //发票投递方式
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelInvoiceDeliveryModeInformation> invoiceDeliveryModeList = new ArrayList<>();

    // 是否开启新发票展示框架
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean newInvoiceSwitch = false;

    // 发票政策描述
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String invoicePolicyDesc = "";

    // 打开发票知识页面的url
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String billingKnowledgeUrl = "";

    // 开票主体全称
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String billingPartyName = "";

    // 开票主体全称-浮层
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String billingPartyNameOnFloatingLayer = "";

    /**
     * All state except realServiceCode comes from the field initializers. A new object therefore
     * holds two empty lists, empty strings, false flags and a zero invoiceWay.
     */
    public HotelReservationInvoiceInfo() {
        super.realServiceCode = "";
    }

}
