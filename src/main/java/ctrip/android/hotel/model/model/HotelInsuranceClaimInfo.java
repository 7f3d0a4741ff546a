/*
 * Holds an insurance claim action: its display name, a claim URL and a claim phone number, all
 * optional protobuf strings that default to empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelInsuranceClaimInfo extends CtripBusinessBean implements Cloneable {

    public HotelInsuranceClaimInfo() {
        this.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String actionName = "";

    /**
     * The URL and phone are plain strings with no format check here, and either may be empty
     * independently.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String claimUrl = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String claimPhone = "";
}
