/*
 * Holds one food package offer: a name and an image, original and sale prices as nested
 * HotelTinyPrice messages, a sale count, a link and an ordering note. It also carries a list of
 * HotelTagDetail tags and an int id.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelFoodGroupInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";//套餐名称

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String imageUrl = "";//图片链接

    /**
     * Both price fields start as new HotelTinyPrice objects, so code reading them on a fresh
     * instance gets a default object rather than null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelTinyPrice originalPrice = new HotelTinyPrice();//原价

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelTinyPrice salePrice = new HotelTinyPrice();//售价

    /**
     * Defaults to 0, the same as an unsent value, so a count of zero and a missing count look
     * alike.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int saleCount = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String groupUrl = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String appointDesc = "";//起订说明

    /**
     * Tag 8 is repeated, so each HotelTagDetail received becomes one list element; the list starts
     * empty.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTagDetail> groupTags= new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int groupId = 0;

    public HotelFoodGroupInfo() {
        super.realServiceCode = "";
    }
}
