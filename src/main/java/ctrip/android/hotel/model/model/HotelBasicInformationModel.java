/*
 * Holds a flat record of twenty-three public fields: seven ints, two booleans and fourteen
 * strings, each described for two encodings by its annotations. The ProtoBufferField tags run from
 * 1 to 23 without gaps. Twenty-two of the fields also carry a SerializeField index, a serializer
 * type and a required flag. Nothing in the class reads the fields, so the annotations are the only
 * description of the layout and callers set the public fields directly. The constructor only
 * stamps the inherited service code.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The SerializeField indexes skip 6. For the first six fields the index equals the tag minus one
 * (productID has index 5 and tag 6), but from hotelName onward the index equals the tag (hotelName
 * has index 7 and tag 7), so one numbering cannot be derived from the other. require is true for
 * the used indexes 0 to 12, 14 and 15, and false for medalType at 13 and for indexes 16 to 22.
 * brandGroupName, with tag 23, has no SerializeField. Field names shared with
 * HotelBasicInfoEntityModel do not share positions: hotelSourceType is Int4 at index 2 and tag 3
 * here, but Int10 at index 19 and tag 20 there.
 */
public class HotelBasicInformationModel extends CtripBusinessBean implements Cloneable {
    //酒店基础信息1 = 国内酒店;;2 = 海外酒店;;3 = 台湾（5.7 台湾转国内）
    @SerializeField(format = "1 = 国内酒店;;2 = 海外酒店;;3 = 台湾（5.7 台湾转国内）",index = 0,length = 0,require = true,serverType="",type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 1)
    public int hotelDataType = 0;
    //酒店售卖类型
    @SerializeField(format = "0 = 普通酒店;;1 = 惠选酒店;;2 = 团购酒店;;3 = 推荐酒店;;4 = 特价普通酒店；;5 = GHI酒店" ,index = 1,length = 0,require = true,serverType="",type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 2)
    public int hotelPriceType = 0;
    //酒店跟踪的来源类型（推荐酒店，普通酒店）
    @SerializeField(format = "0 = 普通酒店；;1 = 推荐酒店；", index = 2, length = 0, require = true, serverType="",type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 3)
    public int hotelSourceType = 0;
    //酒店Id
    @SerializeField(format = "",index = 3,length = 0,require = true,serverType="",type = SerializeType.Int10)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 4)
    public int hotelID = 0;
    //城市Id
    @SerializeField(format = "",index = 4,length = 0,require = true,serverType="",type = SerializeType.Int10)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 5)
    public int cityID = 0;
    //商品Id
    @SerializeField(format = "",index = 5,length = 0,require = true,serverType="",type = SerializeType.Int10)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 6)
    public int productID = 0;
    //酒店名称
    @SerializeField(format = "",index = 7,length = 0,require = true,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 7)
    public String hotelName = "";
    //酒店短名称
    @SerializeField(format = "",index = 8,length = 0,require = true,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 8)
    public String hotelShortName = "";
    //酒店图片地址
    @SerializeField(format = "",index = 9,length = 0,require = true,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 9)
    public String hotelURL = "";
    //酒店地址
    @SerializeField(format = "",index = 10,length = 0,require = true,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 10)
    public String hotelAddress = "";
    //行政区
    @SerializeField(format = "",index = 11,length = 0,require = true,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 11)
    public String zoneName = "";
    //商圈
    @SerializeField(format = "",index = 12,length = 0,require = true,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 12)
    public String locationName = "";
    //11 = 供应商蓝牌;;12 = 供应商银牌;;13 = 供应商金牌;;14 = 供应商特牌;;21 = 直采蓝牌;22 = 直采银牌;;23 = 直采金牌;;24 = 直采特牌;
    @SerializeField(format = "11 = 供应商蓝牌;;12 = 供应商银牌;;13 = 供应商金牌;;14 = 供应商特牌;;21 = 直采蓝牌;22 = 直采银牌;;23 = 直采金牌;;24 = 直采特牌;",index = 13,length = 0,require = false,serverType="",type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 13)
    public int medalType = 0;
    //酒店中图地址mediumURL
    @SerializeField(format = "",index = 14,length = 0,require = true,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 14)
    public String hotelMediumURL = "";
    //城市名
    @SerializeField(format = "",index = 15,length = 0,require = true,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 15)
    public String cityName = "";
    //销售地址
    @SerializeField(format = "",index = 16,length = 0,require = false,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 16)
    public String sellerShowUrl = "";
    //是否展示城市名
    @SerializeField(format = "",index = 17,length = 0,require = false,serverType="",type = SerializeType.Boolean)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.BOOL,tag = 17)
    public boolean isShowCityName = false;
    //判断POI是否推荐
    @SerializeField(format = "",index = 18,length = 0,require = false,serverType="",type = SerializeType.Boolean)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.BOOL,tag = 18)
    public boolean isPOIRecommend = false;
    //设施服务url
    @SerializeField(format = "",index = 19,length = 0,require = false,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 19)
    public String facilityUrl = "";
    //酒店大图地址
    @SerializeField(format = "",index = 20,length = 0,require = false,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 20)
    public String hotelBigURL = "";
    //英文名
    @SerializeField(format = "",index = 21,length = 0,require = false,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 21)
    public String hotelENName = "";
    //资源中文名称
    @SerializeField(format = "",index = 22,length = 0,require = false,serverType="",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 22)
    public String resourceCNName = "";

    //品牌组名称
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 23)
    public String brandGroupName = "";

    /**
     * Keeps the declared defaults of 0 for ints, false for booleans and empty for strings, so no
     * string field starts null; 0 is not among the listed hotelDataType codes 1 to 3, so an unset
     * type matches no listed code.
     */
    public HotelBasicInformationModel() {
        // Sets the inherited realServiceCode to this class's own fixed code string, which differs
        // from the one HotelBasicInfoEntityModel sets.
        super.realServiceCode = "15100102";
    }
}
