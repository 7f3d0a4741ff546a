/*
 * Reply message for the comment group search. It holds a response head, a status pair, the comment
 * groups, the serverSharedData string, two config sections, counters, banner and photo data, hotel
 * static info and a downside flag on tags 1 to 23. The constructor sets realServiceCode to the
 * same string as HotelCommentGroupSearchRequest. It gives every field a non-null default: 0,
 * false, an empty string, an empty list or a new nested instance.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CommentItem;
import ctrip.android.hotel.contract.model.HotelCommentGroupSearchResponseConfigSettingInformation;
import ctrip.android.hotel.contract.model.HotelStaticInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.TravelPhoto;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCommentGroupSearchResponse extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CommentItem> groupList;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String serverSharedData;
    /**
     * configSettingInfo and similarPeopleConfigSettingInfo (tag 8) share one class,
     * HotelCommentGroupSearchResponseConfigSettingInformation. The constructor gives each its own
     * instance, so editing one does not touch the other.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelCommentGroupSearchResponseConfigSettingInformation configSettingInfo;
    /**
     * dataFlagBitMap is a plain INT32, and no bit meanings are defined here. It starts at 0, with
     * no bit set.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int dataFlagBitMap;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int hiddenCommentNumber;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelCommentGroupSearchResponseConfigSettingInformation similarPeopleConfigSettingInfo;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String commentSameCity;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int ifDisableDialogPage;
    /**
     * hiddenCommentNumber and totalCommentCount are independent INT32 fields. Nothing here checks
     * that the hidden count is at most the total, or that groupList.size() matches either one.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int totalCommentCount;
    //需排除的评论
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 12, type = ProtoBufferField.Datatype.INT64)
    public ArrayList<Long> excludeCommentList;
    //点评banner
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String inspireBanner;
    //点评Bouns
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String bonusPoint;
    //三条置顶点评的AB测
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String topCommondAB;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String shoppingMallUrl;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
    public String guestPhotoTitle;
    /**
     * guestPhotoList is a REPEATED STRING of plain values, whereas travelPhotoList on tag 23 holds
     * TravelPhoto messages. The two lists are separate and neither is built from the other.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 18, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> guestPhotoList;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelStaticInfo staticInfo;
    /**
     * hotelCommentNoavailCount is declared as a STRING, not an INT32, so it is read and set as
     * text.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.STRING)
    public String hotelCommentNoavailCount;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.STRING)
    public String hotelCommentNoavailUrl;
    //作为下拉标记替代原位标
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 22, type = ProtoBufferField.Datatype.BOOL)
    public boolean isDownsideLable;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 23, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<TravelPhoto> travelPhotoList;

    /**
     * Fields are initialised in declaration order, from head through tags 1 to 23. No assignment
     * reads another field, so reordering them has no effect.
     */
    public HotelCommentGroupSearchResponse(){
        super.realServiceCode = "15100501";
        this.head = new ResponseHead();
        this.result = 0;
        this.resultMessage = "";
        this.groupList = new ArrayList<>();
        this.serverSharedData = "";
        this.configSettingInfo = new HotelCommentGroupSearchResponseConfigSettingInformation();
        this.dataFlagBitMap = 0;
        this.hiddenCommentNumber = 0;
        this.similarPeopleConfigSettingInfo = new HotelCommentGroupSearchResponseConfigSettingInformation();
        this.commentSameCity = "";
        this.ifDisableDialogPage = 0;
        this.totalCommentCount = 0;
        this.excludeCommentList = new ArrayList<>();
        this.inspireBanner = "";
        this.bonusPoint = "";
        this.topCommondAB = "";
        this.shoppingMallUrl = "";
        this.guestPhotoTitle = "";
        this.guestPhotoList = new ArrayList<>();
        this.staticInfo = new HotelStaticInfo();
        this.hotelCommentNoavailCount = "";
        this.hotelCommentNoavailUrl = "";
        this.isDownsideLable = false;
        this.travelPhotoList = new ArrayList<>();
    }
}
