/*
 * Describes one image with its id, title, category, status and verification text. It also holds a
 * repeated list of detail items and one nested comment-image message. The field annotations bind
 * these to protobuf tags 1 through 7.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelImageInformationExt extends CtripBusinessBean implements Cloneable {

    public HotelImageInformationExt() {
        this.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long imageID = 0L;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageTitle = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int imageCategory = 0;

    /**
     * Starts as an empty list rather than null, so a bean that is never filled iterates as zero
     * items without a null check.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelImageDetailBaseInformation> imageItems = new ArrayList<HotelImageDetailBaseInformation>();

    /**
     * Starts as a fresh default instance, so reading its fields on an unfilled bean yields that
     * type's defaults instead of a null dereference.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelCommentImageInformation imageInfo = new HotelCommentImageInformation();

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int imageStatus = 0;

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageVerifyText = "";
}
