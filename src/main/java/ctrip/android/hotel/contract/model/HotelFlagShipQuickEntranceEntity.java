/*
 * Builds a quick-entrance card for a flagship from two 64-bit ids, a title, a logo URL and a jump
 * URL. It also holds a repeated list of HotelFlagShipMemberRightsInformation entries, so one card
 * can hold several rights rows.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelFlagShipQuickEntranceEntity extends CtripBusinessBean implements Cloneable {
    /**
     * INT64 maps to long, and 0 is both the default and what an unset id reads as.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long mgrGroupId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long flagShipType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String logoUrl = "";

    /**
     * Each repeated message becomes one HotelFlagShipMemberRightsInformation, and the list starts
     * empty rather than null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelFlagShipMemberRightsInformation> memberRightsList= new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String jumpUrl = "";



    public HotelFlagShipQuickEntranceEntity() {
        super.realServiceCode = "";
    }
}
