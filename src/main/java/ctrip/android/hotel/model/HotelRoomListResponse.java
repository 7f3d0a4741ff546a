/*
 * Holds the reply to the room list request as annotated public fields, each tied to a wire tag, a
 * value type and an optional or repeated label, with the header at tag 255. The constructor sets
 * the same service code string as HotelRoomListRequest. Every field starts at zero, false, an
 * empty string, an empty list or a new empty object, so none of them is null on a freshly built
 * instance.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.FilterUnionSet;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelBusinessAdditionalData;
import ctrip.android.hotel.model.model.HotelDetailInfo;
import ctrip.android.hotel.model.model.HotelDisplayControl;
import ctrip.android.hotel.contract.model.HotelListFilter;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRoomListResponse extends CtripBusinessBean implements
        Cloneable {

    /**
     * Header at tag 255, outside the body range 1 to 17.
     */
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    /**
     * Primitive int defaulting to 0, so this field alone cannot tell a reply that sent 0 from one
     * that left tag 1 out.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelDetailInfo hotelInfo = new HotelDetailInfo();

    /**
     * Tag 4 uses HotelBaseRoomDataInfo, while the three room lists at tags 5, 14 and 15 all use
     * HotelRoomDataInfo. Each list is filled only from its own tag.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelBaseRoomDataInfo> baseRoomList = new ArrayList<HotelBaseRoomDataInfo>();

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelRoomDataInfo> roomList = new ArrayList<HotelRoomDataInfo>();

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelBusinessAdditionalData additionalData = new HotelBusinessAdditionalData();

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelDisplayControl> displayControlList = new ArrayList<HotelDisplayControl>();

    /**
     * The numbering jumps from 7 to 9, and tag 8 has no field in this class. Each remaining tag
     * must stay unique for decoded values to reach the right field.
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int roomSplitFlag = 0;

    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String roomSplitKey = "";

    /**
     * Repeated STRING: each value of tag 11 becomes one element of this list.
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> unusableFilters = new ArrayList<String>();

    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String traceLogId = "";

    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelListFilter> allRoomFilterList = new ArrayList<HotelListFilter>();

    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelRoomDataInfo> hourRoomList = new ArrayList<HotelRoomDataInfo>();

    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelRoomDataInfo> manyRoomList = new ArrayList<HotelRoomDataInfo>();

    /**
     * False both when the reply sends false and when it leaves tag 16 out.
     */
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isCrawler = false;

    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FilterUnionSet> filterRelation = new ArrayList<FilterUnionSet>();


    public HotelRoomListResponse() {
        // Same code string as the request bean.
        super.realServiceCode = "17100212";
    }

}
