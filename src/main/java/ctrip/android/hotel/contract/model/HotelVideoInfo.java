/*
 * Describes one video as seven optional protobuf strings with tags 1–7: the URL plus bitrate,
 * codec, duration, height, width and fps. The constructor sets an empty service code and empties
 * every field.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelVideoInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Properties that look numeric, such as fps, height and width, are stored as strings, so any
     * arithmetic needs parsing first. The "" default is not a number and must be handled before
     * parsing.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String fps;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String bitrate;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String codec;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String duration;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String height;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String videoUrl;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String width;

    public HotelVideoInfo() {
        super.realServiceCode = "";
        this.videoUrl = "";
        this.bitrate = "";
        this.codec = "";
        this.duration = "";
        this.height = "";
        this.width = "";
        this.fps = "";
    }
}
