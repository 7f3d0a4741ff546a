/*
 * Holds the parameters of a hotel list search as a message bean. Each annotated public field maps
 * to one protobuf tag, with its wire type and a label that marks it as a single value (OPTIONAL)
 * or a list (REPEATED). Callers set the public fields directly. Every field starts as an empty
 * string, zero, false, a fresh empty list or a new nested object, so none starts out null. The
 * constructor stores a service code in the superclass field realServiceCode, and
 * HotelListSearchV2Response's constructor sets the same value. The last three fields have no
 * ProtoBufferField annotation, so they are not among the tagged fields.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.contract.model.GeneralOrderInfo;
import ctrip.android.hotel.contract.model.HotelBatchRefreshParams;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelListSearchSetting;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.contract.model.RectangleCoordinate;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.android.hotel.contract.model.SequenceInfo;
import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * A tag must be unique within this class because it is what identifies a field in the encoded
 * message. head uses 255, well apart from the body tags, which run from 1 to 54, so a new field
 * needs a number that no field here already uses.
 */
public class HotelListSearchV2Request extends CtripBusinessBean implements Cloneable
{
    /**
     * Created with the bean, so callers can set header values on it at once without first creating
     * the object.
     */
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead head = new RequestHead();
    
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int serviceVersion = 0;
    
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String clientEnvironmentInfo = "";
    
    /**
     * searchSetting and hotelListSearchSetting are separate nested messages under tags 3 and 4,
     * and each is created empty here.
     */
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelSearchSetting searchSetting = new HotelSearchSetting();
    
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelListSearchSetting hotelListSearchSetting = new HotelListSearchSetting();
    
    /**
     * This is sent as one INT32, so it has room for at most 32 bit flags. Setting bit 0 and bit 2,
     * for example, gives 1 + 4 = 5.
     */
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payTypeBitMap = 0;
    
    /**
     * This is sent under tag 8, while controlBitMapAddInfo goes separately under tag 9, so the two
     * ints are encoded and read independently.
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int controlBitMap = 0;
    
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int controlBitMapAddInfo = 0;
    
    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int subBusinessType = 0;
    
    @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public BasicFilterSetting sortingInfo = new BasicFilterSetting();
    
    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public AllianceEntity allianceInfo = new AllianceEntity();
    
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hiddenHotelID = "";
    
    @ProtoBufferField(tag = 18, type = Datatype.INT32, label = Label.OPTIONAL)
    public int roomQuantity = 0;
    
    @ProtoBufferField(tag = 19, type = Datatype.INT32, label = Label.OPTIONAL)
    public int sendLocation = 0;
    
    @ProtoBufferField(tag = 20, type = Datatype.INT32, label = Label.OPTIONAL)
    public int mapType = 0;
    
    @ProtoBufferField(tag = 21, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isLogin = false;
    
    @ProtoBufferField(tag = 23, type = Datatype.INT32, label = Label.OPTIONAL)
    public int coordinateType = 0;
    
    /**
     * In a REPEATED message field, each HotelCommonFilterData in the list becomes its own entry
     * under tag 27, in list order. An empty list sends no entries.
     */
    @ProtoBufferField(tag = 27, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelCommonFilterData> queryFilter = new ArrayList<HotelCommonFilterData>();
    
    @ProtoBufferField(tag = 28, type = Datatype.INT32, label = Label.OPTIONAL)
    public int viewTotalPriceType = 0;
    
    @ProtoBufferField(tag = 29, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isSwitchDistance = false;
    
    @ProtoBufferField(tag = 30, type = Datatype.STRING, label = Label.OPTIONAL)
    public String sourceFromTag = "";
    
    @ProtoBufferField(tag = 31, type = Datatype.STRING, label = Label.OPTIONAL)
    public String searchWordFilterID = "";
    
    @ProtoBufferField(tag = 32, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean enableRefreshPrice = false;
    
    @ProtoBufferField(tag = 33, type = Datatype.STRING, label = Label.OPTIONAL)
    public String clearSessionId = "";
    
    @ProtoBufferField(tag = 34, type = Datatype.STRING, label = Label.OPTIONAL)
    public String topHotels = "";
    
    @ProtoBufferField(tag = 35, type = Datatype.INT32, label = Label.OPTIONAL)
    public int mgrGroupID = 0;
    
    @ProtoBufferField(tag = 36, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelBatchRefreshParams batchRefreshRequest = new HotelBatchRefreshParams();
    
    /**
     * Each HotelConfiguration here is a separate tag 37 entry. The response bean receives the same
     * type back in its hotelConfigurations list.
     */
    @ProtoBufferField(tag = 37, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelConfiguration> clientConfigs = new ArrayList<HotelConfiguration>();
    
    @ProtoBufferField(tag = 38, type = Datatype.INT32, label = Label.OPTIONAL)
    public int userReason = 0;
    
    /**
     * One tag 39 entry is written for each ABExperiment in the list. The list starts empty, so
     * nothing is sent until results are added.
     */
    @ProtoBufferField(tag = 39, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();
    
    @ProtoBufferField(tag = 40, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isFirstWalkDriveDistance = false;

    @ProtoBufferField(tag = 41, type = Datatype.INT32, label = Label.OPTIONAL)
    public int distancePreShowStatus = 0;
    
    @ProtoBufferField(tag = 42, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hasCityBrowsedHotel = 0;
    
    /**
     * A repeated string field, where each list element becomes one entry. It is kept apart from
     * enableUserPropertyList, which uses tag 45.
     */
    @ProtoBufferField(tag = 43, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> hideUserPropertyList = new ArrayList<String>();
    
    /**
     * This type is written with its fully qualified name because it is not in the import list. It
     * is encoded like the other nested messages.
     */
    @ProtoBufferField(tag = 44, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ctrip.android.hotel.contract.model.HotelRoomRecommend hotelRoomRecommend = new ctrip.android.hotel.contract.model.HotelRoomRecommend();
    
    @ProtoBufferField(tag = 45, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> enableUserPropertyList = new ArrayList<String>();
    
    @ProtoBufferField(tag = 46, type = Datatype.STRING, label = Label.OPTIONAL)
    public String searchCompensationFilter = "";
    
    @ProtoBufferField(tag = 47, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public SequenceInfo sequenceInfo = new SequenceInfo();
    
    @ProtoBufferField(tag = 48, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cancelRecommendTransmission = "";
    
    @ProtoBufferField(tag = 49, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public GeneralOrderInfo order = new GeneralOrderInfo();
    
    @ProtoBufferField(tag = 50, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean viewAllFlag = false;
    
    /**
     * A list of RectangleCoordinate messages sent under tag 51. Each element is one entry, and an
     * empty list leaves the field out.
     */
    @ProtoBufferField(tag = 51, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<RectangleCoordinate> rectangleCoordinate = new ArrayList<RectangleCoordinate>();
    
    @ProtoBufferField(tag = 52, type = Datatype.STRING, label = Label.OPTIONAL)
    public String paraInfo = "";
    
    @ProtoBufferField(tag = 53, type = Datatype.STRING, label = Label.OPTIONAL)
    public String relatedTraceId="";
    
    /**
     * An INT32 that defaults to 0. Being an int, it can carry values up to 2147483647.
     */
    @ProtoBufferField(tag = 54, type = Datatype.INT32, label = Label.OPTIONAL)
    public int matchedLocationHotelId=0;

    /** The filter settings the advanced filter groups bind to the search. */
    public ArrayList<HotelQuerySettingModel> hotelQuerySettingList = new ArrayList<HotelQuerySettingModel>();

    /** Bits of the self-defined filters the search asks for. */
    public int queryBitMap = 0;

    /** Bits of the facilities the search asks for. */
    public int facilityBitMap = 0;
    
	/** Constructor*/
    public HotelListSearchV2Request()
    {
        // 设置对应contoller的servicecode
        super.realServiceCode = "17100101";
    }
}
