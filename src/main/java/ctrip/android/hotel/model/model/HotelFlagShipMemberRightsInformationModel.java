/*
 * Holds one member right: main and secondary text, a logo and the link it opens, all protobuf
 * strings. Instances make up the memberRightsList of HotelFlagShipQuickEntranceEntityModel.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFlagShipMemberRightsInformationModel extends
        CtripBusinessBean implements
        Cloneable{
    public HotelFlagShipMemberRightsInformationModel() {
        super();
        this.realServiceCode = "15102001";
    }
    /**
     * 主文案
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String mainDesc = "";
    /**
     * 副文案
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subDesc = "";
    /**
     * 权益logo
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String logo = "";
    /**
     * 权益对应的跳转
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String rightsUrl = "";

    @Override
    public HotelFlagShipMemberRightsInformationModel clone() {
        // Starts as null, so a failing super.clone() prints its stack trace and returns null.
        // Every field is an immutable String, so original and copy can share their values without
        // one change showing in the other.
        HotelFlagShipMemberRightsInformationModel item = null;
        try {
            item = (HotelFlagShipMemberRightsInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
