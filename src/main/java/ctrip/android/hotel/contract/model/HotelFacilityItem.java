/*
 * Holds one facility entry for display: a title, a description, an icon URL and a list of
 * HotelFacilityShowModel items. It uses the same tags 1 to 4 as HotelFacilityDicItem, except that
 * here tag 2 is a description rather than a keys string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelFacilityItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String itemTitle = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String itemDescription = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String itemIconUrl = "";

    /**
     * Starts as an empty list, so it is not null on a new instance.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelFacilityShowModel> itemShowModel= new ArrayList<>();



    public HotelFacilityItem() {
        super.realServiceCode = "";
    }
}
