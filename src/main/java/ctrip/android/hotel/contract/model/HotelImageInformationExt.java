/*
 * Extends an image record with a 64-bit id, title, category code, status and verification text,
 * and nests both a repeated list of HotelImageDetailBaseInformation items and one
 * HotelCommentImageInformation message. The nested fields start as an empty list and a fresh
 * instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelImageInformationExt extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long imageID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String imageTitle = "";
    /**
     * imageCategory stores only a numeric code; the HotelImageCategory bean with its id and name
     * is a separate type and is not referenced here.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int imageCategory = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelImageDetailBaseInformation> imageItems = new ArrayList();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelCommentImageInformation imageInfo = new HotelCommentImageInformation();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int imageStatus = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String imageVerifyText = "";

    public HotelImageInformationExt() {
        super.realServiceCode = "";
    }
}
