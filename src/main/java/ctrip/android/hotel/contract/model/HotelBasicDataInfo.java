/*
 * Bean for a hotel's header data: a show flag, names, an image URL, two integer star fields, a
 * nested comment message and a repeated facility list, marked with ProtoBufferField tags 1 to 8.
 * Fields begin as false, empty, zero, a new HotelCommentInfo and an empty list, so none is null
 * after construction.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBasicDataInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isShow = false;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelName = "";
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelImgUrl = "";
    /**
     * hotelStar and starType are separate INT32 fields that both default to 0, and this class
     * defines no mapping between them.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelStar = 0;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int starType = 0;
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelCommentInfo hotelComment = new HotelCommentInfo();
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HotelFacilityDetailInfo> facilityList = new ArrayList<HotelFacilityDetailInfo>();
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelEnName = "";

    public HotelBasicDataInfo() {
        super.realServiceCode = "";
    }
}
