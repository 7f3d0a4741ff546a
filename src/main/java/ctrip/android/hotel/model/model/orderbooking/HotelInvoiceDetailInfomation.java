/*
 * Holds invoice details as two integer codes and two strings under tags 1 to 4. The integers are
 * plain codes, and this class applies no range check to them.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelInvoiceDetailInfomation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int invoiceType;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String invoiceHelpLink;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String invoiceTypeDesc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int invoiceTypeStatus;

    /**
     * Both codes start at 0 and both strings start empty. Code that tests invoiceType or
     * invoiceTypeStatus sees 0 until the bean is filled.
     */
    public HotelInvoiceDetailInfomation() {
        this.invoiceType = 0;
        this.invoiceTypeStatus = 0;
        this.invoiceTypeDesc = "";
        this.invoiceHelpLink = "";
        super.realServiceCode = "17020201";
    }
}
