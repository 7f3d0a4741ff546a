/*
 * Defines the request bean for the version-two hotel list search. Its public fields each carry a
 * ProtoBufferField annotation with a protobuf label, field number and wire type, which the
 * CtripBusinessBean machinery uses to serialize the bean. Callers fill the scalars and lists
 * directly and populate the pre-built nested messages in place. The constructor only sets the
 * inherited realServiceCode, which differs from the incentive beans' code.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.contract.model.GeneralOrderInfo;
import ctrip.android.hotel.contract.model.HotelBatchRefreshParams;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelListSearchSetting;
import ctrip.android.hotel.contract.model.HotelRoomRecommend;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.contract.model.RectangleCoordinate;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.android.hotel.contract.model.SequenceInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Field numbers here are not contiguous: 5, 6, 12, 13, 16, 17, 22, 24 to 26 and 55 belong to no
 * field in this class. A new field must take a number that no field here already uses, and every
 * existing number must keep its place.
 */
public class HotelListSearchV2Request extends CtripBusinessBean implements
        Cloneable {
    /**
     * The head sits at field number 255, as in the other beans in this package, so it never
     * collides with body numbers.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String clientEnvironmentInfo = "";

    /**
     * Both search-setting messages start as empty instances, so a caller can set their inner
     * fields without creating them first.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelSearchSetting searchSetting = new HotelSearchSetting();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelListSearchSetting hotelListSearchSetting = new HotelListSearchSetting();

    /**
     * This and the next two fields are signed INT32 bitmaps. Each holds at most 32 flags, and
     * setting bit 31 turns the value negative.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int payTypeBitMap = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMapAddInfo = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int subBusinessType = 0;

    /**
     * This field is typed as BasicFilterSetting even though its name mentions sorting.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
    public BasicFilterSetting sortingInfo = new BasicFilterSetting();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.MESSAGE)
    public AllianceEntity allianceInfo = new AllianceEntity();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String hiddenHotelID = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.INT32)
    public int roomQuantity = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.INT32)
    public int sendLocation = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.INT32)
    public int mapType = 0;

    /**
     * A BOOL field defaults to false, so leaving it unset has the same effect as sending false.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.BOOL)
    public boolean isLogin = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 23, type = ProtoBufferField.Datatype.INT32)
    public int coordinateType = 0;

    /**
     * This field is repeated despite its singular name. Each HotelCommonFilterData in the list is
     * encoded as one entry, in list order.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 27, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCommonFilterData> queryFilter = new ArrayList<HotelCommonFilterData>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 28, type = ProtoBufferField.Datatype.INT32)
    public int viewTotalPriceType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 29, type = ProtoBufferField.Datatype.BOOL)
    public boolean isSwitchDistance = false;

    /**
     * String fields default to the empty string, not null, so code that reads them back can call
     * string methods without a null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 30, type = ProtoBufferField.Datatype.STRING)
    public String sourceFromTag = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 31, type = ProtoBufferField.Datatype.STRING)
    public String searchWordFilterID = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 32, type = ProtoBufferField.Datatype.BOOL)
    public boolean enableRefreshPrice = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 33, type = ProtoBufferField.Datatype.STRING)
    public String clearSessionId = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 34, type = ProtoBufferField.Datatype.STRING)
    public String topHotels = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 35, type = ProtoBufferField.Datatype.INT32)
    public int mgrGroupID = 0;

    /**
     * This nested message and the other nested messages in this class are created eagerly, so none
     * of them is null when the bean is built.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 36, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelBatchRefreshParams batchRefreshRequest = new HotelBatchRefreshParams();

    /**
     * Each list in this class starts empty, and an empty list sends no entries at all.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 37, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelConfiguration> clientConfigs = new ArrayList<HotelConfiguration>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 38, type = ProtoBufferField.Datatype.INT32)
    public int userReason = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 39, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 40, type = ProtoBufferField.Datatype.BOOL)
    public boolean isFirstWalkDriveDistance = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 41, type = ProtoBufferField.Datatype.INT32)
    public int distancePreShowStatus = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 42, type = ProtoBufferField.Datatype.INT32)
    public int hasCityBrowsedHotel = 0;

    /**
     * This list and enableUserPropertyList at field 45 are both repeated STRING fields. Each
     * string is sent as its own entry, in list order.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 43, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> hideUserPropertyList = new ArrayList<String>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 44, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelRoomRecommend hotelRoomRecommend = new HotelRoomRecommend();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 45, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> enableUserPropertyList = new ArrayList<String>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 46, type = ProtoBufferField.Datatype.STRING)
    public String searchCompensationFilter = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 47, type = ProtoBufferField.Datatype.MESSAGE)
    public SequenceInfo sequenceInfo = new SequenceInfo();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 48, type = ProtoBufferField.Datatype.STRING)
    public String cancelRecommendTransmission = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 49, type = ProtoBufferField.Datatype.MESSAGE)
    public GeneralOrderInfo order = new GeneralOrderInfo();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 50, type = ProtoBufferField.Datatype.BOOL)
    public boolean viewAllFlag = false;

    /**
     * Each element of this list is a separate RectangleCoordinate message entry, so several
     * rectangles can be sent in one request.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 51, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RectangleCoordinate> rectangleCoordinate = new ArrayList<RectangleCoordinate>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 52, type = ProtoBufferField.Datatype.STRING)
    public String paraInfo = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 53, type = ProtoBufferField.Datatype.STRING)
    public String relatedTraceId = "";

    /**
     * Zero is the default here, the same value this field holds when a caller never sets it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 54, type = ProtoBufferField.Datatype.INT32)
    public int matchedLocationHotelId = 0;

    /**
     * Field number 55 is skipped, so this field follows 54 at 56.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 56, type = ProtoBufferField.Datatype.INT32)
    public int preCountryId = 0;

    public HotelListSearchV2Request() {
        // This code differs from the one both incentive beans set, so each bean selects its own
        // service.
        this.realServiceCode = "17100101";
    }
}
