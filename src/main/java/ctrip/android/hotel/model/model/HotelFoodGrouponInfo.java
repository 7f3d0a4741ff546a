/*
 * Models a food group-buy offer for protobuf exchange: its id, name, image, original and sale
 * prices, sale count, link, booking note and a repeated list of tag details. Wire tags identify
 * the fields, so grouponId can be declared first while using tag 9.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelFoodGrouponInfo extends CtripBusinessBean implements Cloneable{
    /**
     * No initializer, so it starts at 0 like the other int field.
     */
    @ProtoBufferField(tag = 9,type= Datatype.INT32,label = Label.OPTIONAL)
    public int grouponId;

    /**
     * No initializer, so name stays null until set, unlike the other strings, which default to
     * empty.
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String name;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageUrl= "";

    /**
     * Price messages start as fresh HotelTinyPriceModel objects rather than null.
     */
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelTinyPriceModel originalPrice= new HotelTinyPriceModel();

    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelTinyPriceModel salePrice= new HotelTinyPriceModel();

    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int saleCount= 0;

    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String grouponUrl= "";

    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String appointDesc= "";

    /**
     * Repeated message field: it starts empty, with one HotelTagDetailModel per tag.
     */
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTagDetailModel> tags= new ArrayList<HotelTagDetailModel>();

    public HotelFoodGrouponInfo()
    {
        // The constructor fixes realServiceCode for every instance.
        super.realServiceCode = "17604002";
    }
}
