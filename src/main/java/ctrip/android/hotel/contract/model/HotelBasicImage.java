/*
 * Describes one hotel image as a protobuf-annotated bean with fifteen optional fields: small and
 * large URLs, title, group, source, a nested image-source message, numeric category and type IDs,
 * a rank and a jump URL. Strings start empty, numbers at zero and the nested message as a new
 * HotelImageSourceInformation, so a fresh instance has no nulls.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBasicImage extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String smallUrl = "";
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String largeUrl = "";
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageTitle = "";
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String groupName = "";
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String sourceFrom = "";
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelImageSourceInformation imageSourceInfo = new HotelImageSourceInformation();
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int businessType = 0;
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int categoryID = 0;
    /**
     * pictureID and aggregatePictureID are INT64 and so Java long, while the other IDs are INT32
     * ints. Narrowing either one to int elsewhere would truncate IDs above 2,147,483,647.
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long pictureID = 0;
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long aggregatePictureID = 0;
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int pictureTypeID = 0;
    /**
     * basicRoomTypeID has the same Java type as baseRoomID in HotelBaseRoomDataInfo, but this
     * class does not link the two.
     */
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int basicRoomTypeID = 0;
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String imageDescription = "";
    /**
     * rank is a plain INT32 with a default of 0, and nothing in this class sorts by it.
     */
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int rank = 0;
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String jumpUrl = "";

    public HotelBasicImage() {
        super.realServiceCode = "";
    }
}
