/*
 * Describes one member-rights entry with a main and a sub description, a logo and a rights URL,
 * all string protobuf fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFlagShipMemberRightsInformation extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String mainDesc = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String subDesc = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String logo = "";

    /**
     * Uses tag 5, not 4. Decoding matches fields by tag number, so this field binds to wire tag 5,
     * and renumbering it would change which data it receives.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String rightsUrl = "";



    public HotelFlagShipMemberRightsInformation() {
        super.realServiceCode = "";
    }
}
