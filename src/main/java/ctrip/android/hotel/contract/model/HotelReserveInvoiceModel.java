/*
 * Carries a hotel reservation's invoice choices as six optional protobuf fields on tags 1 to 6.
 * Invoice type and delivery method are integer codes, and title, delivery time, taxpayer number
 * and body are strings. Every field has a non-null default of 0 or an empty string, so readers
 * need no null checks unless a field is reassigned.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelReserveInvoiceModel extends CtripBusinessBean implements Cloneable {

    public HotelReserveInvoiceModel() {
        // Fixes the inherited realServiceCode to one constant for all instances.
        super.realServiceCode = "17631001";
    }

    /**
     * 发票类型
     * 0-不填开发票 1-纸质发票 2-电子发票
     */
    @ProtoBufferField(tag =  1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceType = 0;

    /**
     * 发票抬头
     */
    @ProtoBufferField(tag =  2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String invoiceTitle = "";

    /**
     * 发票配送时间
     */
    @ProtoBufferField(tag =  3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String deliveryTime = "";

    /**
     * 发票配送方式
     * 1-到店自取 2-邮寄到家
     */
    @ProtoBufferField(tag =  4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int deliveryType = 0;

    /**
     * 纳税人识别号
     */
    @ProtoBufferField(tag =  5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String taxPayNumber = "";

    /**
     * 发票内容
     */
    @ProtoBufferField(tag =  6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String invoiceBody = "";

}
