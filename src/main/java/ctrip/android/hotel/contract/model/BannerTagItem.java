/*
 * Describes a tag drawn on a banner: its type and text, its text, border and fill colours, and
 * images for its left and right borders. All seven fields are strings keyed for JSON by
 * capitalised names and tagged 1 to 7 for protobuf in declaration order. The constructor sets each
 * field to an empty string.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BannerTagItem extends CtripBusinessBean implements Cloneable {
    /**
     * tagType is a string rather than a number, so any check against it must compare strings.
     */
    @JSONField(name = "TagType")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String tagType;
    @JSONField(name = "TagDesc")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String tagDesc;
    @JSONField(name = "TagTextColor")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String tagTextColor;
    @JSONField(name = "TagBorderColor")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String tagBorderColor;
    @JSONField(name = "TagFillColor")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String tagFillColor;
    @JSONField(name = "LeftBorderImg")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String leftBorderImg;
    @JSONField(name = "RightBorderImg")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String rightBorderImg;

    /**
     * Also sets the inherited realServiceCode to an empty string.
     */
    public BannerTagItem(){
        this.tagType = "";
        this.tagDesc = "";
        this.tagTextColor = "";
        this.tagBorderColor = "";
        this.tagFillColor = "";
        this.leftBorderImg = "";
        this.rightBorderImg = "";
        
        super.realServiceCode = "";
    }
}
