/*
 * Describes a set of room pictures by a count, a list of image strings, a list of integer
 * attribute IDs and an image type, on protobuf tags 1 to 4. counts is its own field and is not
 * derived from the size of images.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class RoomPicturePre extends CtripBusinessBean implements Cloneable
{
    /**
     * The JSON key here is lowercase counts while the other keys start with a capital, so each key
     * must be matched exactly as written.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    @JSONField(name = "counts")
    public int counts = 0;

    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.STRING)
    @JSONField(name = "Images")
    public ArrayList<String> images = new ArrayList<String>();

    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.INT32)
    @JSONField(name = "AttrIds")
    public ArrayList<Integer> attrIds = new ArrayList<Integer>();

    //图片类型
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    @JSONField(name = "ImageType")
    public int imageType = 0;


    public RoomPicturePre() {
        super();
        realServiceCode = "";
    }
}
