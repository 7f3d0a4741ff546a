/*
 * Holds three content strings, a jump URL, an image URL and an int type, each tied to a protobuf
 * tag from 1 to 6 and to a JSON key. The constructor sets every string to empty and type to 0.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FrontPageHotelLableInformation extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "ContentOne")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String contentOne;
    @JSONField(name = "ContentTwo")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String contentTwo;
    @JSONField(name = "ContentThree")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String contentThree;
    @JSONField(name = "JumpUrl")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String jumpUrl;
    @JSONField(name = "ImageUrl")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageUrl;
    /**
     * This JSON key is lowercase "type", unlike the PascalCase keys of the other fields, and
     * renaming it changes the name used on the wire.
     */
    @JSONField(name = "type")
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type;

    public FrontPageHotelLableInformation() {
        this.contentOne = "";
        this.contentTwo = "";
        this.contentThree = "";
        this.jumpUrl = "";
        this.imageUrl = "";
        this.type = 0;
        // realServiceCode is inherited from CtripBusinessBean and is also reset to empty here.
        this.realServiceCode = "";
    }
}
