/*
 * Carries the data for a seller-show image block: a first image url, seller text, jump and other
 * urls, and video settings made up of a name, source, version, main tag id, preview url and three
 * boolean switches. The twelve fields sit under tags 1 to 12 in declaration order.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelImageSellerShow extends CtripBusinessBean implements Cloneable {
    /**
     * All string fields default to empty rather than null, so callers can test isEmpty() without a
     * null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String firstImageUrl = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String sellerText = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String jumpUrl = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String otherUrl = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String videoName = "";
    /**
     * videoSource, videoVersion and mainTagId all default to 0 on a fresh instance.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int videoSource = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int videoVersion = 0;
    /**
     * The three BOOL fields notNeedVideo, hasTagVideo and autoPlay all default to false, which is
     * also what an unfilled bean reports.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.BOOL)
    public boolean notNeedVideo = false;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.BOOL)
    public boolean hasTagVideo = false;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int mainTagId = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String previewUrl = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.BOOL)
    public boolean autoPlay = false;

    public HotelImageSellerShow() {
        super.realServiceCode = "";
    }
}
