/*
 * Holds three image URL strings for a comment image (a default, a small and a large variant) as
 * protobuf tags 1 to 3; all start as "", so an unset variant reads as empty text, not null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCommentImageInformation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String imageUrl;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String smallImageUrl;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String largeImageUrl;

    public HotelCommentImageInformation() {
        imageUrl = "";
        smallImageUrl = "";
        largeImageUrl = "";
        super.realServiceCode = "";
    }
}
