/*
 * Wraps a single optional URL string for nearby facility options, mapped at legacy index 0 and
 * protobuf tag 1 and defaulting to empty. It uses the same service code as
 * HotelNearbyFacilityInformationModel.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelNearbyFacilityOptionInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String sosoUrl = "";

    public HotelNearbyFacilityOptionInformationModel() {
        super();
        this.realServiceCode = "15003501";
    }
}
