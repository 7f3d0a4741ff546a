/*
 * Describes one optional add-on on an order: ids, names, unit, description, currency, two
 * PriceType amounts, quantity, category, required-info and ticket lists, cash-return texts, a
 * cancel flag, status, car service details, phones, a jump URL and xOrderID. Each field carries a
 * protobuf tag, type and label. Message and price fields are created with the object and lists
 * start empty, so a new instance has no null field.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class OrderOptional extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int optionalID = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String optionalName = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String unit = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelDescription = "";
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currencyCode = "";
    /**
     * Price-typed fields use Datatype.Price and are built as fresh PriceType objects, so cNYAmount
     * and amount are non-null before any value is set.
     */
    @ProtoBufferField(tag = 6, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType cNYAmount = new PriceType();
    @ProtoBufferField(tag = 7, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType amount = new PriceType();
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int quantity = 0;
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String memo = "";
    /**
     * Tag numbering goes from 9 straight to 11; no field here uses tag 10.
     */
    @ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
    public int categoryID = 0;
    @ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelOrderOptionRequiredInfo> requiredInfoList = new ArrayList();
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelXTicketInfoModel> xTicketInfoList = new ArrayList();
    @ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
    public int optionalExtType = 0;
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String returnCashDesc = "";
    @ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
    public String returnCashAmountDesc = "";
    @ProtoBufferField(tag = 17, type = Datatype.INT32, label = Label.OPTIONAL)
    public int optionalStandardID = 0;
    @ProtoBufferField(tag = 18, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean cancelable = false;
    @ProtoBufferField(tag = 19, type = Datatype.INT32, label = Label.OPTIONAL)
    public int status = 0;
    /**
     * The nested message is built with the object, so carServiceInfo is non-null on a new
     * instance.
     */
    @ProtoBufferField(tag = 20, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public CarServiceInfoModel carServiceInfo = new CarServiceInfoModel();
    /**
     * Repeated string field, so several phone numbers may be held, in list order.
     */
    @ProtoBufferField(tag = 21, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> telPhone = new ArrayList();
    @ProtoBufferField(tag = 22, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpUrl = "";
    @ProtoBufferField(tag = 23, type = Datatype.STRING, label = Label.OPTIONAL)
    public String xOrderID = "";

    public OrderOptional() {
        this.realServiceCode = "";
    }
}
