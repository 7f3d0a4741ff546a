/*
 * Groups the facility list and the hotel policy list for apartment-style hotels as two repeated
 * protobuf message fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class LongShortRentInfo extends CtripBusinessBean implements Cloneable {
    /**
     * Both lists start empty rather than null, and tags 1 and 2 fix each list's field number in
     * the encoded message.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)

    public ArrayList<FacilityEntity> longShortFacilityList = new ArrayList<>();    //公寓酒店配套设施
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)

    public ArrayList<HotelPolicyInformation> longshortHotelPolicies = new ArrayList<>();    //酒店政策

    public LongShortRentInfo() {
        this.realServiceCode = "";
    }
}
