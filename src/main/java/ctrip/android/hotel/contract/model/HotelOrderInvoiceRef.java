/*
 * Holds invoice details tied to an existing order, using field names close to HotelOrderInvoice
 * but a separate tag layout. There is no needInvoice flag, and each shared field sits one tag
 * lower: title is tag 1 here but tag 2 there. Bytes written from one class therefore cannot be
 * read as the other, and values must be copied field by field. This class has orderID in place of
 * referenceOrderID and adds a country code, a text invoice body and a tax rate. Strings start
 * empty and numbers start at 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderInvoiceRef extends CtripBusinessBean implements Cloneable {
    /**
     * Tags here form a dense run from 1 to 24. Keep it that way when adding fields, and do not
     * copy tag numbers over from HotelOrderInvoice.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String title = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int invoicebody = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String address = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String provinceName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String cityName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String districtName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String receiver = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String postCode = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String mobilephone = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.INT32)
    public int postType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
    public int postPayType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.INT64)
    public long orderID = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.INT32)
    public int invoiceType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.STRING)
    public String taxPayNumber = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.STRING)
    public String email = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.STRING)
    public String companyName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.STRING)
    public String companyAddress = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.STRING)
    public String companyPhone = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.STRING)
    public String bankName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 20, type = Datatype.STRING)
    public String bankAccount = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 21, type = Datatype.INT32)
    public int invoiceTitleType=0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 22, type = Datatype.STRING)
    public String countryCode = ""; //Country Code,表示发票收件人地址的国家
    @ProtoBufferField(label = Label.OPTIONAL, tag = 23, type = Datatype.STRING)
    public String invoicebodyNew = "";//发票内容
    @ProtoBufferField(label = Label.OPTIONAL, tag = 24, type = Datatype.INT32)
    public int invoicebodyTax = 0;//发票的税点

    public HotelOrderInvoiceRef() {
        super.realServiceCode = "";
    }
}
