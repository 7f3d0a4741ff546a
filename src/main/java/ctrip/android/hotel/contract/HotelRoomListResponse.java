/*
 * Holds the reply for service code 17100212, the same string that HotelRoomListRequest sets.
 * Besides the head, result code and message, it carries hotel details, a base room list, and three
 * lists of the same HotelRoomDataInfo type on tags 5, 14 and 15. It also holds extra business
 * data, display controls, room split values, filter lists and relations, browsed price items and a
 * multi-quantity combine message. Every field is non-null from construction, so code reading a
 * reply can iterate any list or read a nested message without a null check.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BrowsedPriceItem;
import ctrip.android.hotel.contract.model.FilterUnionSet;
import ctrip.android.hotel.contract.model.HotelBaseRoomDataInfo;
import ctrip.android.hotel.contract.model.HotelBusinessAdditionalData;
import ctrip.android.hotel.contract.model.HotelDetailInfo;
import ctrip.android.hotel.contract.model.HotelDisplayControl;
import ctrip.android.hotel.contract.model.HotelListFilter;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;
import ctrip.android.hotel.contract.model.MultiQtyCombine;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelRoomListResponse extends CtripBusinessBean implements Cloneable {
    /**
     * TransactionID=17100212
     */
    public HotelRoomListResponse() {
        // Only the inherited realServiceCode is set here, and its value is the same string the
        // matching request class uses.
        super.realServiceCode = "17100212";
    }

    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int result = 0;

    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String resultMessage = "";

    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
    public HotelDetailInfo hotelInfo = new HotelDetailInfo();

    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<HotelBaseRoomDataInfo> baseRoomList = new ArrayList<>();

    /**
     * roomList, hourRoomList and manyRoomList share the element type HotelRoomDataInfo but sit on
     * different tags. Which list a room lands in is fixed by its tag, not by anything inside the
     * element.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
    public ArrayList<HotelRoomDataInfo> roomList = new ArrayList<>();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.MESSAGE)
    public HotelBusinessAdditionalData additionalData = new HotelBusinessAdditionalData();

    @ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
    public ArrayList<HotelDisplayControl> displayControlList = new ArrayList<>();

    /**
     * Tags run from 7 straight to 9, and no field in this class uses tag 8. A new field must avoid
     * every tag already listed here.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT32)
    public int roomSplitFlag = 0;

    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String roomSplitKey = "";

    /**
     * unusableFilters is a repeated string field, so each filter is its own entry rather than part
     * of one joined string.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 11, type = Datatype.STRING)
    public ArrayList<String> unusableFilters = new ArrayList<>();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    public String traceLogId = "";

    @ProtoBufferField(label = Label.REPEATED, tag = 13, type = Datatype.MESSAGE)
    public ArrayList<HotelListFilter> allRoomFilterList = new ArrayList<>();

    @ProtoBufferField(label = Label.REPEATED, tag = 14, type = Datatype.MESSAGE)
    public ArrayList<HotelRoomDataInfo> hourRoomList = new ArrayList<>();

    @ProtoBufferField(label = Label.REPEATED, tag = 15, type = Datatype.MESSAGE)
    public ArrayList<HotelRoomDataInfo> manyRoomList = new ArrayList<>();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.BOOL)
    public boolean isCrawler = false;

    @ProtoBufferField(label = Label.REPEATED, tag = 17, type = Datatype.MESSAGE)
    public ArrayList<FilterUnionSet> filterRelation = new ArrayList<>();

    @ProtoBufferField(label = Label.REPEATED, tag = 18, type = Datatype.MESSAGE)
    public ArrayList<BrowsedPriceItem> browsedPriceItems = new ArrayList<>();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.MESSAGE)
    public MultiQtyCombine multiQtyCombineData = new MultiQtyCombine();

}
