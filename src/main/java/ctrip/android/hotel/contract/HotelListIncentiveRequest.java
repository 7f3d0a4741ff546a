/*
 * Defines the request bean for one backend call. Each public field carries a ProtoBufferField
 * annotation that gives its protobuf label, field number and wire type. Callers set the fields
 * directly, and the CtripBusinessBean machinery reads the annotations when it serializes the bean.
 * The constructor only sets the inherited realServiceCode. Every field starts at a non-null
 * default: zero, an empty string, an empty list or a fresh nested message.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelInfo;
import ctrip.android.hotel.contract.model.KeywordTypeInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * The fields in this bean carry numbers 1 to 19 plus 255. A new field needs a number that no other
 * field in this bean already uses.
 */
public class HotelListIncentiveRequest extends CtripBusinessBean implements
        Cloneable {
    /**
     * The head uses field number 255, well apart from the body's 1 to 19. The other request and
     * the response in this package use 255 for their head as well. It is built eagerly so callers
     * can fill it without a null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int countryType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int pageIndex = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int hotelTotalCount = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    /**
     * This is a single signed INT32, so it holds at most 32 flags, and setting bit 31 makes the
     * value negative.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap = 0;

    /**
     * A REPEATED message field encodes one entry per list element, in list order. An empty list
     * sends no entries, and the list is pre-built so callers can add to it directly.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelInfo> hotelInfoList = new ArrayList<HotelInfo>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int mapType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCommonFilterData> queryFilters = new ArrayList<HotelCommonFilterData>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int districtID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int provinceID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String cityName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.INT32)
    public int businessType = 0;

    /**
     * This nested message starts as a new empty instance rather than null, like the head.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.MESSAGE)
    public CurrentPosotionEntity currentPosition = new CurrentPosotionEntity();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String majorServiceTraceLogId = "";

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 17, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 18, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<KeywordTypeInfo> wordTypeInfo = new ArrayList<KeywordTypeInfo>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.STRING)
    public String sourceFromTag = "";

    public HotelListIncentiveRequest() {
        // The response bean in this package sets this same code string.
        this.realServiceCode = "15108103";
    }
}
