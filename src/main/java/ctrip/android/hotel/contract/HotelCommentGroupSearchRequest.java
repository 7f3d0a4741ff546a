/*
 * Request message for a comment group search. It holds a request head, service version, client
 * environment string, module source type, user info, hotel id, star and type, a sorting setting,
 * search parameters, a serverSharedData string and two lists of INT64 comment ids. The constructor
 * sets realServiceCode to the same string that HotelCommentGroupSearchResponse uses. It starts
 * every number at 0 and every string empty, and every nested message and list as a new instance.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.contract.model.HotelCommentGroupSearchInformation;
import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCommentGroupSearchRequest extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String clientEnvironmentInfo;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int moduleSourceType;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelUserInfo hotelUserInfo;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int hotelId;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int hotelStar;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int hotelType;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public BasicFilterSetting sortingInfo;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelCommentGroupSearchInformation searchInfo;
    /**
     * serverSharedData is sent on tag 10 here, while HotelCommentGroupSearchResponse carries a
     * field of the same name on tag 4, so the two cannot be matched by tag.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String serverSharedData;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String threeCommondAB;
    //需排除的评论
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 12, type = ProtoBufferField.Datatype.INT64)
    public ArrayList<Long> excludeCommentList;
    /**
     * Like excludeCommentList above, this REPEATED INT64 field is held as ArrayList<Long>, so each
     * comment id is a boxed Long rather than a primitive long.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 13, type = ProtoBufferField.Datatype.INT64)
    public ArrayList<Long> topCommentList;

    public HotelCommentGroupSearchRequest(){
        super.realServiceCode = "15100501";
        this.head = new RequestHead();
        this.serviceVersion = 0;
        this.clientEnvironmentInfo = "";
        this.moduleSourceType = 0;
        this.hotelUserInfo = new HotelUserInfo();
        this.hotelId = 0;
        this.hotelStar = 0;
        this.hotelType = 0;
        // sortingInfo and searchInfo start as fresh instances, not null, so callers can set their
        // inner fields directly after construction.
        this.sortingInfo = new BasicFilterSetting();
        this.searchInfo = new HotelCommentGroupSearchInformation();
        this.serverSharedData = "";
        this.threeCommondAB = "";
        this.excludeCommentList = new ArrayList<>();
        this.topCommentList = new ArrayList<>();
    }
}
