/*
 * Describes a zone by an int id (tag 1), a name, a description, a detail URL, a rate description
 * and a user picture URL. All are optional protobuf fields with zero or empty defaults, and the
 * constructor sets an empty service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelZoneInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String zoneName;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String zoneDetailUrl;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String zoneDesc;

    /**
     * zoneID is the only numeric field. Its default of 0 is also what an unset optional int32
     * reads as, so the value alone cannot tell an unset id apart from an id of 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int zoneID;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String rateDesc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String userPictureUrl;

    public HotelZoneInfo() {
        super.realServiceCode = "";
        this.zoneID = 0;
        this.zoneName = "";
        this.zoneDesc = "";
        this.zoneDetailUrl = "";
        this.rateDesc = "";
        this.userPictureUrl = "";
    }
}
