/*
 * Holds the album reply for one hotel: a header, a result code and message, the picture
 * categories, media presence flags, a picture count, an upload flag and a display number. It is
 * filled through the protobuf tags, and its realServiceCode matches HotelAlbumPictureRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.AlbumCategory;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelAlbumPictureResponse extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField( tag = 255,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField( tag = 1,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField( tag = 2,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Starts empty, not null, so an album with no categories can still be looped over safely.
     */
    @ProtoBufferField( tag = 3,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.REPEATED)
    public ArrayList<AlbumCategory> albumCategoryList = new ArrayList<AlbumCategory>();

    /**
     * The three has-flags, pictureCount, canUpload and showNum are independent fields; nothing in
     * this class keeps them consistent with each other or with albumCategoryList.
     */
    @ProtoBufferField( tag = 4,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean hasVideo = false;

    @ProtoBufferField( tag = 5,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean hasVr = false;

    @ProtoBufferField( tag = 6,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean hasPicture = false;

    @ProtoBufferField( tag = 7,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int pictureCount = 0;

    @ProtoBufferField( tag = 8,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean canUpload = false;

    @ProtoBufferField( tag = 9,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int showNum = 0;
    public HotelAlbumPictureResponse(){
        realServiceCode = "17503301";
    }
}
