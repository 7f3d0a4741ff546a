/*
 * Describes one destination as protobuf fields with tags 1 through 21 in declaration order. It
 * holds country, province, city and district ids, several name forms, coordinates, a hot flag, a
 * rank, a time zone, a tip text and country names. Every string starts empty and every number
 * starts at zero, so an unfilled instance reads as zero ids at latitude 0, longitude 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PopularDestination extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int countryID; //目的地所在国家ID
    /**
     * destType is a free string, not an enum, so any value received is kept as is.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String destType;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int cityID; //目的地所在城市ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int provinceID; //目的地所在省份ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int districtID; //目的地所在区域ID
    /**
     * showName has no comment; it is stored apart from destCnName and destEnName and is not
     * derived from them here.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String showName;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String destCnName; //目的地中文名
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String destEnName; //目的地英文名
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String destPinyin; //目的地拼音
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String destJianpin; //目的地简拼
    /**
     * Latitude and longitude are DOUBLE fields defaulting to 0.0D. A destination with no
     * coordinates therefore cannot be told apart from one where the equator meets the prime
     * meridian.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.DOUBLE)
    public double destlat; //目的地纬度
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.DOUBLE)
    public double destlon; //目的地经度
    /**
     * isHot is an int rather than a boolean, so callers compare it against numbers; 0 is the
     * default.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.INT32)
    public int isHot; //是否热门
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.INT32)
    public int rank; //城市默认的排名数据  高优先
    /**
     * The three reserved fields are typed as strings, not numbers, and default to empty strings.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String priceRange; //保留字段
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String priceSlider; //保留字段
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
    public String discountWeight; //保留字段
    /**
     * timeZone is an INT32 with a default of 0; this class does not fix its unit.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.INT32)
    public int timeZone; //目的地时区
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.STRING)
    public String tips; //热门目的地的提示语
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.STRING)
    public String countryName; //国家中文
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.STRING)
    public String countryNameEN; //国家英文

    public PopularDestination()
    {
        super.realServiceCode = "";
        countryID = 0;
        destType = "";
        cityID = 0;
        provinceID = 0;
        districtID = 0;
        showName = "";
        destCnName = "";
        destEnName = "";
        destPinyin = "";
        destJianpin = "";
        destlat = 0.0D;
        destlon = 0.0D;
        isHot = 0;
        rank = 0;
        priceRange = "";
        priceSlider = "";
        discountWeight = "";
        timeZone = 0;
        tips = "";
        countryName = "";
        countryNameEN = "";

    }
}
