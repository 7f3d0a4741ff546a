/*
 * Records an image's origin: a title, a nickname and a creation date, each an optional protobuf
 * string that defaults to empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelImageSourceInformation extends CtripBusinessBean implements Cloneable {

    public HotelImageSourceInformation() {
        this.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title = "";

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String nickName = "";

    /**
     * The date is held as a string, so this bean does no date parsing or format checking.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String createDate = "";
}
