/*
 * Requests a hotel's album pictures, identified by hotel id along with source and data type codes,
 * plus a client environment string and a video flag. It shares its service code with
 * HotelAlbumPictureResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelAlbumPictureRequest extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField( tag = 255,type = ProtoBufferField.Datatype.MESSAGE,label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField( tag = 1,type = ProtoBufferField.Datatype.STRING,label = ProtoBufferField.Label.OPTIONAL)
    public String clientEnvironmentInfo = "";

    @ProtoBufferField( tag = 2,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int hotelID = 0;

    @ProtoBufferField( tag = 3,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int hotelSourceType = 0;

    @ProtoBufferField( tag = 4,type = ProtoBufferField.Datatype.INT32,label = ProtoBufferField.Label.OPTIONAL)
    public int hotelDataType = 0;

    /**
     * Negative flag defaulting to false, so a request built without touching it leaves the flag
     * off; callers set it true only to opt out.
     */
    @ProtoBufferField( tag = 5,type = ProtoBufferField.Datatype.BOOL,label = ProtoBufferField.Label.OPTIONAL)
    public boolean notNeedVideo = false;
    public HotelAlbumPictureRequest(){
        realServiceCode = "17503301";
    }
}
