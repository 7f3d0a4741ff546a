/*
 * Holds the decoded reply for the service whose code the constructor sets, as public fields that
 * the protobuf layer fills by tag number. Each field's ProtoBufferField annotation gives its wire
 * type, its tag, and whether it is a single value or a repeated list. Callers read the fields
 * directly after decoding. Every message and list field starts as a fresh empty instance, so a
 * newly built object holds no nulls in them. The constructor is the only method, so no call order
 * is required.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.CityStrategyControlInfo;
import ctrip.android.hotel.contract.model.HotelAroundStrollItem;
import ctrip.android.hotel.contract.model.HotelBusinessSeasonArticleItem;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.model.model.HotelHeadLineItem;
import ctrip.android.hotel.model.model.HotelPrimeVipPopupInfo;
import ctrip.android.hotel.model.model.HotelRecommendDestinationItem;
import ctrip.android.hotel.model.model.HotelToFeatureSubjectItem;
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
     * Tag 255 sits far above the body tags 1 to 18, which keeps the head's number apart from every
     * payload field.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 255, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();
    /**
     * A REPEATED message maps to an ArrayList with one element per repeated entry on the wire; no
     * field in this class uses tag 2.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 1, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelBussinessZoneItem> hotelBussinessZoneItemList = new ArrayList();
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 3, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelToOneEndItem> hotelToOneEndItemList = new ArrayList();
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 4, label = ProtoBufferField.Label.OPTIONAL)
    public LocalExploreInfoItem localExploreInfoItem = new LocalExploreInfoItem();
    /**
     * Same element type as the fields at tags 3, 9 and 11, so the tag number, not the type,
     * decides which field an entry lands in.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 5, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelToOneEndItem> hotelToHotSubjectItemList = new ArrayList();
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 6, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelToFeatureSubjectItem> hotelToFeatureSubjectItemList = new ArrayList();
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 7, label = ProtoBufferField.Label.OPTIONAL)
    public HotelToRecommendVideoItem hotelToRecommendVideoItem = new HotelToRecommendVideoItem();
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 8, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelRecommendDestinationItem> hotelRecommendDestinationItemList = new ArrayList();
    /**
     * A single OPTIONAL HotelToOneEndItem, while tag 11 carries a list of the same type, so code
     * reading one must not assume the other is filled.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 9, label = ProtoBufferField.Label.OPTIONAL)
    public HotelToOneEndItem hotelFeatureRecommend = new HotelToOneEndItem();
    /**
     * Primitive boolean: an absent tag 10 leaves it at false, which is indistinguishable from an
     * explicit false.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.BOOL, tag = 10, label = ProtoBufferField.Label.OPTIONAL)
    public boolean airTicketUser = false;
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 11, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelToOneEndItem> hotelFeatureRecommendList = new ArrayList();
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 12, label = ProtoBufferField.Label.OPTIONAL)
    public HotelBusinessSeasonArticleItem hotelBusinessSeasonArticleInfo = new HotelBusinessSeasonArticleItem();
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 13, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<RecommendAward> recommendAwardList = new ArrayList();
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 14, label = ProtoBufferField.Label.OPTIONAL)
    public HotelHeadLineItem hotelHeadLineItemInfo = new HotelHeadLineItem();
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 15, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPrimeVipPopupInfo primeVipPopupInfo = new HotelPrimeVipPopupInfo();
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 16, label = ProtoBufferField.Label.OPTIONAL)
    public HotelAroundStrollItem hotelAroundStrollItem = new HotelAroundStrollItem();
    @ProtoBufferField(type = ProtoBufferField.Datatype.BOOL, tag = 17, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isCombineArticle = false;
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 18, label = ProtoBufferField.Label.OPTIONAL)
    public CityStrategyControlInfo cityStrategyControlInfo = new CityStrategyControlInfo();

    /**
     * Sets the inherited realServiceCode at construction, so each instance carries its service
     * code without a separate setup call.
     */
    public HotelBusinessActiveListResponse() {
        realServiceCode = "15005202";
    }
}
