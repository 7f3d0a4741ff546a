/*
 * Holds an icon URL, a title and a jump URL. Each field has a SerializeField index from 0 to 2,
 * where it is required, and a protobuf tag from 1 to 3, where it is optional.
 * HotelOwnerInforamtion embeds two of these beans.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOwnerSubInfo extends CtripBusinessBean implements Cloneable {


    /**
     * Index 0 and tag 1 set the pattern used by all three fields here: each tag is its index plus
     * one.
     */
    @SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 0)
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String iconUrl = "";


    @SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 1)
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String titleName = "";


    /**
     * The last field, at index 2 and tag 3; keep that pairing when adding fields.
     */
    @SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 2)
    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String jumpUrl = "";


    /**
     * Sets service code 15100202, matching HotelOwnerInforamtion, so a sub-bean built on its own
     * still carries the same code as its parent.
     */
    public HotelOwnerSubInfo() {
         super.realServiceCode  = "15100202";
    }

}
