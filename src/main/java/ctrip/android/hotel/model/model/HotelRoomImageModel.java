/*
 * Describes one room picture: a small and a full image URL, plus a title and a source text. Each
 * of these strings appears both as a SerializeField entry at indexes 0 to 3 and as a protobuf
 * string under tags 1 to 4.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRoomImageModel extends CtripBusinessBean implements Cloneable {

    /**
     * All four fields are marked require = false and default to empty strings, so a missing image
     * value arrives as an empty string rather than null.
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, index = 0, length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String smallImageUrl = "";

    @SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageUrl = "";

    @SerializeField(format = "", type = SerializeType.Dynamic, index = 2, length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String picTitle = "";

    @SerializeField(format = "", type = SerializeType.Dynamic, index = 3, length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String picSource = "";

    /**
     * Fixes the inherited realServiceCode at construction, as the other models here do.
     */
    public HotelRoomImageModel() {
        realServiceCode = "15002103";
    }
}
