/*
 * Carries the reply of one hotel business service call as a response head plus optional sections
 * and repeated lists. Each field is bound to a protobuf tag through ProtoBufferField. The
 * constructor stamps the inherited realServiceCode and gives every field a non-null starting
 * value, so code that reads a fresh instance sees empty lists and empty section objects rather
 * than null. Fields are public and shared with whatever fills and reads them. The class adds no
 * behaviour beyond that default state.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CityStrategyControlInfo;
import ctrip.android.hotel.contract.model.HotelAroundStrollItem;
import ctrip.android.hotel.contract.model.HotelBusinessSeasonArticleItem;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelHeadLineItem;
import ctrip.android.hotel.contract.model.HotelPrimeVipPopupInfo;
import ctrip.android.hotel.contract.model.HotelRecommendDestinationItem;
import ctrip.android.hotel.contract.model.HotelToFeatureSubjectItem;
import ctrip.android.hotel.contract.model.HotelToOneEndItem;
import ctrip.android.hotel.contract.model.HotelToRecommendVideoItem;
import ctrip.android.hotel.contract.model.LocalExploreInfoItem;
import ctrip.android.hotel.contract.model.RecommendAward;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelBusinessActiveListResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The head uses tag 255, well apart from the body tags, which run up to 18. The tag, not the
     * field name or its position, identifies a field in the encoded message, so a field can be
     * renamed without effect but not retagged.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelBussinessZoneItem> hotelBussinessZoneItemList;
    /**
     * HotelToOneEndItem is the element type here and for hotelToHotSubjectItemList (tag 5) and
     * hotelFeatureRecommendList (tag 11), and it is also the type of the single
     * hotelFeatureRecommend (tag 9). A change to that class affects all four fields at once.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelToOneEndItem> hotelToOneEndItemList;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public LocalExploreInfoItem localExploreInfoItem;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelToOneEndItem> hotelToHotSubjectItemList;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelToFeatureSubjectItem> hotelToFeatureSubjectItemList;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelToRecommendVideoItem hotelToRecommendVideoItem;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelRecommendDestinationItem> hotelRecommendDestinationItemList;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelToOneEndItem hotelFeatureRecommend;
    /**
     * BOOL fields are set to false in the constructor, the same value an unset Java boolean would
     * hold anyway.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.BOOL)
    public boolean airTicketUser;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelToOneEndItem> hotelFeatureRecommendList;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelBusinessSeasonArticleItem hotelBusinessSeasonArticleInfo;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 13, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RecommendAward> recommendAwardList;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelHeadLineItem hotelHeadLineItemInfo;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelPrimeVipPopupInfo primeVipPopupInfo;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelAroundStrollItem hotelAroundStrollItem;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.BOOL)
    public boolean isCombineArticle;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.MESSAGE)
    public CityStrategyControlInfo cityStrategyControlInfo;

    /**
     * No assignment reads another field, so their order has no effect. Each REPEATED field starts
     * as an empty ArrayList and each MESSAGE field as a fresh instance, so callers may add to a
     * list or read a nested object without first checking for null.
     */
    public HotelBusinessActiveListResponse() {
        // realServiceCode is a fixed string set on every instance, before any field is
        // initialised.
        super.realServiceCode = "15005202";
        head = new ResponseHead();
        hotelBussinessZoneItemList = new ArrayList<>();
        hotelToOneEndItemList = new ArrayList<>();
        localExploreInfoItem = new LocalExploreInfoItem();
        hotelToHotSubjectItemList = new ArrayList<>();
        hotelToFeatureSubjectItemList = new ArrayList<>();
        hotelToRecommendVideoItem = new HotelToRecommendVideoItem();
        hotelRecommendDestinationItemList = new ArrayList<>();
        hotelFeatureRecommend = new HotelToOneEndItem();
        airTicketUser = false;
        hotelFeatureRecommendList = new ArrayList<>();
        hotelBusinessSeasonArticleInfo = new HotelBusinessSeasonArticleItem();
        recommendAwardList = new ArrayList<>();
        hotelHeadLineItemInfo = new HotelHeadLineItem();
        primeVipPopupInfo = new HotelPrimeVipPopupInfo();
        hotelAroundStrollItem = new HotelAroundStrollItem();
        isCombineArticle = false;
        cityStrategyControlInfo = new CityStrategyControlInfo();
    }
}
