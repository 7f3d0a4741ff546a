/*
 * Holds the parameters of a hotel list addition search as a bean mapped to protobuf. Each public
 * field carries a ProtoBufferField annotation that gives its tag, its label and its wire type, and
 * the constructor gives the inherited CtripBusinessBean its service code. Callers fill the fields
 * before the request is sent, and the paired response class uses the same code. Scalars start at
 * zero or the empty string, message fields start as fresh instances and repeated fields start as
 * empty lists, so no field is null after construction.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.model.model.HotelInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelListAdditionSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * The head sits at tag 255, apart from the numbered run 1 to 29, and no field in this class
     * uses tags 9 or 12.
     */
    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int countryType=0;

    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int cityId=0;

    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int pageIndex=0;

    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int hotelTotalCount=0;

    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate="";

    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate="";

    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap=0;

    /**
     * Repeated fields are backed by ArrayLists created here, so a list with no entries is empty
     * rather than null.
     */
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelInfo> hotelInfoList=new ArrayList<HotelInfo>();

    @ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int mapType=0;

    /**
     * The sorting setting is a single optional message, while the filters below form a repeated
     * list, so several filters can go with one sort.
     */
    @ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public BasicFilterSetting sortingInfo=new BasicFilterSetting();

    @ProtoBufferField(tag = 13, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCommonFilterData> queryFilters=new ArrayList<HotelCommonFilterData>();

    @ProtoBufferField(tag = 14, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int districtID=0;

    @ProtoBufferField(tag = 15, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int provinceID=0;

    @ProtoBufferField(tag = 16, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int sourceType=0;

    @ProtoBufferField(tag = 17, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String cityName="";

    @ProtoBufferField(tag = 18, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int areaId=0;

    /**
     * Coordinates are carried as STRING fields rather than numeric types, so callers must put them
     * into text form themselves.
     */
    @ProtoBufferField(tag = 19, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String longitude="";

    @ProtoBufferField(tag = 20, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String latitude="";

    @ProtoBufferField(tag = 21, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int adultNum=0;

    /**
     * Adult and child counts are separate INT32 fields, and roomQuantity at tag 25 is another
     * separate count; nothing here ties them together.
     */
    @ProtoBufferField(tag = 22, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int childNum=0;

    @ProtoBufferField(tag = 23, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> deletedScenarioIds=new ArrayList<String>();

    /**
     * This is the only INT64 field, so it is held in a long, unlike controlBitMap at tag 7, which
     * is an INT32 kept in an int.
     */
    @ProtoBufferField(tag = 24, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long sceneBit=0;

    @ProtoBufferField(tag = 25, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int roomQuantity=0;

    @ProtoBufferField(tag = 26, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int businessType=0;

    @ProtoBufferField(tag = 27, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelConfiguration> abs=new ArrayList<HotelConfiguration>();

    @ProtoBufferField(tag = 28, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int tujiaAdsScenario=0;

    /**
     * Starts as a fresh entity rather than null; the type name is spelled as declared in its
     * package.
     */
    @ProtoBufferField(tag = 29, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public CurrentPosotionEntity currentPosition=new CurrentPosotionEntity();

    public  HotelListAdditionSearchRequest() {

        // Sets the inherited realServiceCode to the same fixed code that
        // HotelListAdditionSearchResponse uses, so the request and its response name one service.
        super.realServiceCode = "15108101";
    }
}
