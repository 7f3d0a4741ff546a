/*
 * Describes one room image as a protobuf-mapped bean: thumbnail, full-size and unfolded image URLs
 * plus a caption, each an optional string under tags 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Every field defaults to an empty string. To check whether an image URL is present, callers test
 * for emptiness rather than null.
 */
public class BaseRoomImageItem extends CtripBusinessBean implements Cloneable{

    /**
     * 缩略图url
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String smallImageUrl = "";
    /**
     * 原图url
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String imageUrl = "";
    /**
     * 图例描述
     */
    @ProtoBufferField(tag = 3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String imageDescription = "";
    /**
     * 展开图url
     */
    @ProtoBufferField(tag = 4,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String unfoldImageUrl = "";

    public BaseRoomImageItem(){
        realServiceCode = "";
    }
}
