/*
 * Holds the hotel details attached to an autocomplete suggestion as a protobuf-mapped bean: an id,
 * a customer point, a zone, a data type, a starting price, a distance label and tax text under
 * tags 1 to 7. The nested startPrice is a HotelTinyPrice message created in its initializer, so it
 * is non-null on every new instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AutoCompleteHotelInformation extends CtripBusinessBean implements Cloneable{

    /**
     * 酒店编号
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int hotelID = 0;
    /**
     * customerPoint and zoneName are plain strings that default to empty, so an unset value and an
     * empty one look the same to callers.
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String customerPoint = "";
    @ProtoBufferField(tag = 3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String zoneName = "";
    /**
     * 酒店类型
     */
    @ProtoBufferField(tag = 4,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int hotelDataType = 0;
    @ProtoBufferField(tag = 5,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public HotelTinyPrice startPrice = new HotelTinyPrice();
    /**
     * 距离文本
     */
    @ProtoBufferField(tag = 6,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String distance = "";
    /**
     * AutoCompleteHotelInformation TAX
     */
    @ProtoBufferField(tag = 7,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String tax = "";

    /**
     * The constructor only clears realServiceCode. Numeric fields start at 0 and the price object
     * starts freshly built.
     */
    public AutoCompleteHotelInformation(){
        realServiceCode = "";
    }
}
