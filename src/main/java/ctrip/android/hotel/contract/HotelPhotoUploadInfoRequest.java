/*
 * Holds the query for photo-upload guidance about one hotel: a service version, the hotel id, a
 * source tag and a room id. These are int32 fields on tags 1 to 4, with the header at 255. The
 * constructor zeroes every int, creates a new RequestHead and sets realServiceCode to the string
 * its matching response uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPhotoUploadInfoRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead head;
    /**
     * 当前服务接口版本
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceVersion;
    /**
     * 酒店id
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelID;
    /**
     * 来源标记
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int fromTag;
    /**
     * 房型id
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int roomId;

    public HotelPhotoUploadInfoRequest() {
        head = new RequestHead();
        serviceVersion = 0;
        hotelID = 0;
        fromTag = 0;
        roomId = 0;

        super.realServiceCode = "15102201";
    }
}
