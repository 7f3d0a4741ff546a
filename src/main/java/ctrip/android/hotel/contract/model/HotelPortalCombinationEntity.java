/*
 * Top level of a three-level portal combination payload: a position string plus a repeated list of
 * HotelPortalCombinationModel entries, each of which holds its own sub-items. Only protobuf
 * annotations are present, so no JSON key names are fixed here.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPortalCombinationEntity extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String position = "";

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPortalCombinationModel> hotelPortalCombinationList = new ArrayList<>();

    public HotelPortalCombinationEntity(){
        super.realServiceCode = "";
    }
}
