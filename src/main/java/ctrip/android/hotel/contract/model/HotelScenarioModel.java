/*
 * Describes one scenario block as a protobuf message. It holds an ID string, type, position and
 * sub-position ints, and a 64-bit operation bit map. It also holds several optional nested
 * messages and repeated lists: view models, coupons, a flagship entrance, a popular rank, local
 * explore data, filters, visa items, other-city recommendations and a coupon flow. The class just
 * holds all of these side by side; nothing in it decides which ones a caller should read.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelScenarioModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(
        tag = 1,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String scenarioId;


    @ProtoBufferField(
        tag = 2,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int type;


    @ProtoBufferField(
        tag = 3,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int position;


    @ProtoBufferField(
        tag = 4,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int subPosition;


    /**
     * viewModel (tag 5) holds a single ScenarioViewModel, while viewModelList (tag 10) holds any
     * number of them. Both exist independently, and neither is filled from the other.
     */
    @ProtoBufferField(
        tag = 5,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public ScenarioViewModel viewModel;


    @ProtoBufferField(
        tag = 6,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.REPEATED
    )
    public ArrayList<HotelCouponEntity> hotelCouponList;


    /**
     * This is the only INT64 field and is stored in a long, so bits up to 63 fit. A value such as
     * 1L << 40 would not fit in an int field.
     */
    @ProtoBufferField(
        tag = 7,
        type = ProtoBufferField.Datatype.INT64,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public long operationBitMap;


    @ProtoBufferField(
        tag = 8,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public HotelFlagShipQuickEntranceEntity flagshipEntrance;


    @ProtoBufferField(
        tag = 9,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public PopularRankInfo popularRank;


    @ProtoBufferField(
        tag = 10,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.REPEATED
    )
    public ArrayList<ScenarioViewModel> viewModelList;


    @ProtoBufferField(
        tag = 11,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public LocalExploreInfoItem localExplore;


    /**
     * Despite its name, this is a single OPTIONAL message, not a REPEATED list, so it holds
     * exactly one HotelToOneEndItem.
     */
    @ProtoBufferField(
        tag = 12,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public HotelToOneEndItem hotelToOneEndItemList;


    @ProtoBufferField(
        tag = 13,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public HotelCommonFilterItem filters;


    @ProtoBufferField(
        tag = 14,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.REPEATED
    )
    public ArrayList<VisaInfoItem> visaModel;


    /**
     * The REPEATED fields at tags 6, 10, 14 and 15 are ArrayLists that the constructor creates
     * empty. A caller can add elements to them without checking for null.
     */
    @ProtoBufferField(
        tag = 15,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.REPEATED
    )
    public ArrayList<OtherCityRecommend> recommend;


    @ProtoBufferField(
        tag = 16,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public HotelCouponsFlowEntity hotelCouponsFlow;

    /**
     * Each construction resets realServiceCode to "", sets scenarioId to "" and sets the four
     * number fields to 0. It also allocates seven empty nested message objects and four empty
     * lists.
     */
    public HotelScenarioModel() {
        super();
        realServiceCode = "";
        scenarioId = "";
        type = 0;
        position = 0;
        subPosition = 0;
        viewModel = new ScenarioViewModel();
        hotelCouponList = new ArrayList<>();
        operationBitMap = 0;
        flagshipEntrance = new HotelFlagShipQuickEntranceEntity();
        popularRank = new PopularRankInfo();
        viewModelList = new ArrayList<>();
        localExplore = new LocalExploreInfoItem();
        hotelToOneEndItemList = new HotelToOneEndItem();
        filters = new HotelCommonFilterItem();
        visaModel = new ArrayList<>();
        recommend = new ArrayList<>();
        hotelCouponsFlow = new HotelCouponsFlowEntity();
    }


}
