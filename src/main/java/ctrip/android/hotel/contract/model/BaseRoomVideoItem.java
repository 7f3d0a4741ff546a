/*
 * Describes one room video as a URL plus five integer properties: size, duration, height, width
 * and bitrate. JSON keys are the capitalised field names and protobuf tags run from 1 to 6. The
 * constructor starts the URL empty and every number at zero.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BaseRoomVideoItem extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "VideoUrl")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String videoUrl;
    /**
     * These five values are plain INT32 numbers whose units this class does not fix. Zero is also
     * the constructor default, so a zero here cannot be told apart from a field that was never
     * filled.
     */
    @JSONField(name = "Size")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int size;
    @JSONField(name = "Duration")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int duration;
    @JSONField(name = "Height")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
    public int height;
    @JSONField(name = "Width")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int width;
    @JSONField(name = "Bitrate")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int bitrate;

    public BaseRoomVideoItem(){
        this.videoUrl = "";
        this.size = 0;
        this.duration = 0;
        this.height = 0;
        this.width = 0;
        this.bitrate = 0;
        
        super.realServiceCode = "";
    }
}
