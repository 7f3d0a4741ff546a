/*
 * Holds one autocomplete suggestion for a typed keyword as a protobuf-mapped bean. The raw keyword
 * and its value come with a type code and a primary key, whose meaning depends on that type. It
 * also carries display texts, nested messages for the matched city, the hotel, a filter item and a
 * flagship entrance, and repeated lists of tags and display texts. Each field has its own tag from
 * 1 to 22, and each nested message or list starts as a fresh empty instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * Fields are identified on the wire by tag number, not by name. Renaming a field leaves the
 * encoding unchanged, but changing or reusing a tag breaks compatibility with messages already
 * encoded.
 */
public class AutoCompleteKeyword extends CtripBusinessBean implements Cloneable{

    /**
     * 关键字
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String keyword = "";
    /**
     * 关键字字符串
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String keyvalue = "";
    /**
     * 关键字对应类型(0兜底-1区-2地铁-3酒店-4商圈-5品牌-6机场&火车站-8关键字-9景点)
     */
    @ProtoBufferField(tag = 3,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int keywordType = 0;
    /**
     * 关键字类型主键id(兜底-0，机场&火车站-机场&火车站ID,其他-对应城市id)
     */
    @ProtoBufferField(tag = 4,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int keywordPrimaryKey = 0;
    /**
     * 是否整词匹配
     */
    @ProtoBufferField(tag = 5,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    public boolean isPerfectlyMatched = false;
    /**
     * 关键字ID(对应实际数据的ID)
     */
    @ProtoBufferField(tag = 6,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int keywordID = 0;
    /**
     * 若keywordType为2，此属性有值
     */
    @ProtoBufferField(tag = 7,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int metroLineID = 0;
    /**
     * matchCityInfo, hotelInfo, item and flagshipEntrance are all built in their field
     * initializers. So every AutoCompleteKeyword allocates all four nested beans, even when its
     * keywordType uses only one of them.
     */
    @ProtoBufferField(tag = 8,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public MatchCityInformation matchCityInfo = new MatchCityInformation();
    /**
     * hotelInfo is an AutoCompleteHotelInformation, which in turn builds its own HotelTinyPrice.
     * Constructing one keyword therefore creates a chain of nested beans.
     */
    @ProtoBufferField(tag = 9,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public AutoCompleteHotelInformation hotelInfo = new AutoCompleteHotelInformation();
    /**
     * 百度UID
     */
    @ProtoBufferField(tag = 10,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String baiduUID = "";
    /**
     * 展示用显示文本
     */
    @ProtoBufferField(tag = 11,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String displayText = "";
    /**
     * CVM结果枚举(0已补助、1是H5接口返回的兜底 2 capi兜底)
     */
    @ProtoBufferField(tag = 12,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int resultType = 0;
    /**
     * item is a HotelCommonFilterItem under tag 13. Like the other nested messages it is non-null
     * after construction, so callers test its contents rather than the reference.
     */
    @ProtoBufferField(tag = 13,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public HotelCommonFilterItem item = new HotelCommonFilterItem();
    /**
     * 距离文本
     */
    @ProtoBufferField(tag = 14,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String distance = "";
    /**
     * AutoCompleteKeyword MatchedWords
     */
    @ProtoBufferField(tag = 15,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String matchedWords = "";
    /**
     * 是否简洁型卡片
     */
    @ProtoBufferField(tag = 16,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    public boolean isSimpleStyle = false;
    @ProtoBufferField(tag = 17,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public HotelFlagShipQuickEntranceEntity flagshipEntrance = new HotelFlagShipQuickEntranceEntity();
    /**
     * 关键字标签列表
     */
    @ProtoBufferField(tag = 18,
            type = Datatype.STRING,
            label = Label.REPEATED)
    public ArrayList<String> suggestionTags = new ArrayList<String>();
    /**
     * 品牌图URL
     */
    @ProtoBufferField(tag = 19,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String brandLogo = "";
    /**
     * 类型展示文本
     */
    @ProtoBufferField(tag = 20,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String keywordTypeText = "";
    /**
     * 联想词勋章类型,0表示无勋章，1为品牌店仅展示勋章的样式，2为品牌店钻石合作商样式，3是限制公网判断版，4是融合版样式。
     */
    @ProtoBufferField(tag = 21,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int medalType = 0;
    /**
     * displayTexts is a second repeated string list besides suggestionTags. Both start empty and
     * keep entries in the order they were added.
     */
    @ProtoBufferField(tag = 22,
            type = Datatype.STRING,
            label = Label.REPEATED)
    public ArrayList<String> displayTexts = new ArrayList<String>();

    /**
     * Sets the inherited realServiceCode to an empty string. All other state comes from the field
     * initializers.
     */
    public AutoCompleteKeyword(){
        realServiceCode = "";
    }
}
