/*
 * Holds one facility dictionary entry: a title, a keys string, an icon URL and a list of
 * HotelFacilityShowModel entries, each of which carries a facility name and an int display flag.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelFacilityDicItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String itemTitle = "";

    /**
     * Stored as a single string despite the plural name, and this class does no splitting of it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String itemKeys = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String itemIconUrl = "";

    /**
     * Starts empty rather than null, and because tag 4 is repeated, each received message becomes
     * one list element.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelFacilityShowModel> itemShowModel= new ArrayList<>();



    public HotelFacilityDicItem() {
        super.realServiceCode = "";
    }
}
