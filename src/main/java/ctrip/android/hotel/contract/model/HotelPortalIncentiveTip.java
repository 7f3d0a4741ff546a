/*
 * Describes an incentive tip with an icon URL, description text, a pop type number and a nested
 * PopUpInfo message for its popup.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPortalIncentiveTip extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String incentiveDesc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String iconUrl;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public PopUpInfo popupInfo;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int popType = 0;

    public HotelPortalIncentiveTip() {
        this.iconUrl = "";
        this.incentiveDesc = "";
        // popupInfo is pre-built rather than left null, so callers can read its fields on a new
        // tip; tag 4 marks it as an embedded message.
        this.popupInfo = new PopUpInfo();
        this.realServiceCode = "";
    }
}
