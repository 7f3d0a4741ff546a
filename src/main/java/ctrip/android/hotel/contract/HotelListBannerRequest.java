/*
 * Request bean for the hotel list banner call and the largest message here, with 32 tagged body
 * fields plus a header at tag 255. It bundles the search context (country type, city, district,
 * province and area IDs, stay dates, guest and room counts, a coordinate pair and a
 * current-position object) with filters, bitmaps, scenario IDs and two string lists,
 * deletedScenarioIds and hideUserPropertyList. Every field starts with a non-null default. The
 * constructor only sets the service code that HotelListBannerResponse also uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelListBannerRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int countryType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int hotelTotalCount = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";
    /**
     * controlBitMap and mapType are plain ints; like typeBitMap at tag 28, a 32-bit int limits a
     * bitmap to 32 flags.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int mapType = 0;
    /**
     * Each HotelCommonFilterData added becomes one repeated entry, kept in list order; the default
     * empty list carries no filters.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCommonFilterData> queryFilters = new ArrayList<HotelCommonFilterData>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int districtID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int provinceID = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int sourceType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String cityName = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.INT32)
    public int areaId = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.INT32)
    public int adultNum = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.INT32)
    public int childNum = 0;
    /**
     * Repeated string fields use ArrayList<String>; both this one and hideUserPropertyList at tag
     * 27 start empty and keep insertion order.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> deletedScenarioIds = new ArrayList<String>();
    /**
     * The only INT64 field here, mapped to long, so sceneBit can use bits above 31. For example,
     * bit 40 is 1L << 40 = 1099511627776, whereas 1 << 40 on an int shifts by 40 mod 32 = 8 and
     * yields 256, so build such values from a long literal.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.INT64)
    public long sceneBit = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.INT32)
    public int roomQuantity = 0;
    /**
     * A repeated list of HotelConfiguration messages, empty by default.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 19, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelConfiguration> abs = new ArrayList<HotelConfiguration>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.INT32)
    public int tujiaAdsScenario = 0;
    /**
     * A nested message that starts as an empty CurrentPosotionEntity, so callers can set its
     * fields in place without creating it first; it is separate from the flat latitude and
     * longitude strings at tags 29 and 30.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.MESSAGE)
    public CurrentPosotionEntity currentPosition = new CurrentPosotionEntity();
    /**
     * scenarioId is a string while searchPageScenarioId at tag 31 is an int32, so a value cannot
     * move between them without conversion.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 22, type = ProtoBufferField.Datatype.STRING)
    public String scenarioId = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 23, type = ProtoBufferField.Datatype.STRING)
    public String address = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 24, type = ProtoBufferField.Datatype.INT32)
    public int detailBackRecFiltersInsertPosition = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 25, type = ProtoBufferField.Datatype.STRING)
    public String sourceFromTag = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 26, type = ProtoBufferField.Datatype.INT32)
    public int subBusinessType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 27, type = ProtoBufferField.Datatype.STRING)
    public ArrayList<String> hideUserPropertyList = new ArrayList<String>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 28, type = ProtoBufferField.Datatype.INT32)
    public int typeBitMap = 0;
    /**
     * Coordinates are strings, as in the other requests in this package, so the caller chooses
     * their text format.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 29, type = ProtoBufferField.Datatype.STRING)
    public String latitude = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 30, type = ProtoBufferField.Datatype.STRING)
    public String longitude = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 31, type = ProtoBufferField.Datatype.INT32)
    public int searchPageScenarioId = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 32, type = ProtoBufferField.Datatype.STRING)
    public String searchWordFilterId = "";

    public HotelListBannerRequest() {
        super();
        // Matches the code in HotelListBannerResponse's constructor; keep the two in step.
        super.realServiceCode = "15108102";
    }
}
