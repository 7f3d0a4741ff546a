/*
 * Request bean that binds media to a comment, naming the hotel, city and comment by int IDs, with
 * the common head at tag 255. It carries separate lists of image IDs and video infos. The
 * constructor sets the service code shared with the binding response.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelImageIdInfo;
import ctrip.android.hotel.contract.model.HotelVideoInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCommentPictureBindingRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int commentId = 0;

    /**
     * Both media lists are repeated message fields that start empty, so a request may carry only
     * images, only videos, or both. Each element is added in the order the caller appends it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelImageIdInfo> imageIdList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelVideoInfo> videoInfoList = new ArrayList<>();

    public HotelCommentPictureBindingRequest() {
        super.realServiceCode = "17503001";
    }
}
