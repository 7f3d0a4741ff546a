/*
 * Holds one recommended destination keyword as a protobuf-mapped bean: the recommendation words,
 * the city, district, province and country it belongs to, the keyword's id, name and type, and
 * filter items attached to it. Each public field is bound to a wire tag by its ProtoBufferField
 * annotation. The constructor stamps a fixed realServiceCode on the inherited field.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class DestinationRecommendKey extends CtripBusinessBean implements Cloneable{
    /**
     * Tags, not declaration order, identify fields on the wire, so renumbering one breaks reading
     * data encoded with the old number.
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String recommendWords= "";

    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityId= 0;

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName= "";

    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int keywordId= 0;

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String keywordName= "";

    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String keywordType= "";

    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int countryId= 0;

    /**
     * Starts as an empty HotelCommonFilterItem rather than null, in the same way strings start
     * empty and ints start at 0.
     */
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelCommonFilterItem item= new HotelCommonFilterItem();

    /**
     * Repeated field: it starts as an empty list, and each element is one HotelCommonFilterItem
     * message.
     */
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelCommonFilterItem> priceStarItemList= new ArrayList<HotelCommonFilterItem>();

    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int districtId= 0;

    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String districtName= "";

    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    public int provinceId= 0;

    @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
    public String provinceName= "";

    public DestinationRecommendKey()
    {
        // Set on every construction, so each instance carries the same realServiceCode whatever
        // its field values.
        super.realServiceCode = "17000704";
    }
    
}
