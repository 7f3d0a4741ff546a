/*
 * Holds the details of one flagship sub-brand: name, brief, story, logo and rights URL, all string
 * protobuf fields tagged 1 to 5 that start empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFlagShipSubBrandDetailInformation extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String brandName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String brandBrief = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String brandStory = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String logo = "";

    /**
     * Has the same tag 5 and name as the field in HotelFlagShipMemberRightsInformation, but the
     * two classes are separate messages and share no state.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String rightsUrl = "";



    public HotelFlagShipSubBrandDetailInformation() {
        super.realServiceCode = "";
    }
}
