/*
 * Protobuf-only bean with no fastjson keys, describing one picture on tags 1 to 6. It holds an int
 * pictureType, picture and jump URL strings, a videoText string, and int width and height.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class DetailPictureUrl extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int pictureType = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String pictureUrl = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpUrl = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String videoText = "";
    /**
     * Width and height default to 0, so code that divides by them, such as for an aspect ratio,
     * must handle the zero case.
     */
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int width = 0;
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int height = 0;

    public DetailPictureUrl() {
        this.realServiceCode = "";
    }
}
