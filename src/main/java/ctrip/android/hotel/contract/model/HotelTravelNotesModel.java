/*
 * Carries one travel-note article summary as six optional protobuf string fields: title,
 * description, author cover and nickname, publish time and an image URL. The tags 1–6 do not
 * follow declaration order, so the encoding depends on each field's tag, not its position. The
 * constructor sets a service code and empties every string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelTravelNotesModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String articleTitle;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String articleDesc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String originAuthorCoverUrl;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String originAuthorNickName;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String publishTime;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String imagesDynamicUrl;

    public HotelTravelNotesModel() {
        super.realServiceCode = "15100202";
        // Every string starts as "" rather than null, so code reading a fresh or partly filled
        // instance can call string methods without a null check.
        this.originAuthorCoverUrl = "";
        this.originAuthorNickName = "";
        this.articleTitle = "";
        this.articleDesc = "";
        this.publishTime = "";
        this.imagesDynamicUrl = "";
    }
}
