/*
 * Holds one destination recommendation as a flat set of protobuf-tagged public fields: the
 * recommended words, the ids and names of a city, district and province, a country id, a keyword
 * id, name and type, a time zone value, one filter item and a list of price and star filter items.
 * Callers read and write the fields directly, and no method here checks or links them, so an id
 * and its matching name can disagree.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Declares Cloneable but adds no clone override here. Every field starts non-null on a new
 * instance: strings are empty, numbers are zero, item is a fresh HotelCommonFilterItem and
 * priceStarItemList is an empty list.
 */
public class DestinationRecommendKey
    extends CtripBusinessBean implements Cloneable {
    /**
     * Builds an instance with every default in place; its only extra work is giving it a service
     * code.
     */
    public DestinationRecommendKey() {
        // Stores this class's fixed code in the inherited realServiceCode field, where most models
        // here store an empty string; the string is kept exactly as written.
        super.realServiceCode = "17000704";
    }

    /**
     * 推荐词
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String recommendWords = "";

    /**
     * cityId
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int cityId = 0;

    /**
     * cityName
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String cityName = "";

    /**
     * keywordId
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int keywordId = 0;

    /**
     * keywordName
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String keywordName = "";

    /**
     * keywordType
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String keywordType = "";

    /**
     * countryId
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int countryId = 0;

    /**
     * 筛选项
     */
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE
        , label = ProtoBufferField.Label.OPTIONAL)
    public HotelCommonFilterItem item = new HotelCommonFilterItem();

    /**
    * 星级、价格筛选列表
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE
        , label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelCommonFilterItem> priceStarItemList = new ArrayList<HotelCommonFilterItem>();

    /**
     * districtId
     */
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int districtId = 0;

    /**
     * districtName
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String districtName = "";
    /**
     * provinceId
     */
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int provinceId = 0;
    /**
     * provinceName
     */
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING
        , label = ProtoBufferField.Label.OPTIONAL)
    public String provinceName = "";
    /**
     * timeZone
     */
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.INT32
        , label = ProtoBufferField.Label.OPTIONAL)
    public int timeZone = 0;
}
