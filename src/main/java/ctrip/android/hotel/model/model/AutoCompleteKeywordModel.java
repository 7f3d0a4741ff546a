/*
 * Describes one autocomplete suggestion for hotel search: the keyword, its value, category and
 * keys, and optional city and hotel details and display text. Later additions include a filter
 * item, distance, matched words, a style flag, a flagship entrance and tags. Fields with tags 1 to
 * 12 also have serialized indexes 0 to 11, while tags 13 to 18 exist only in protobuf. The nested
 * AutoCompleteHotelInformationModel has its own distance field, separate from the one here.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class AutoCompleteKeywordModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String keyword = "";

    /**
     * keyvalue is a Default string with fixed length 32; the two optional strings at indexes 9 and
     * 10 use length 31.
     */
    @SerializeField(format = "", index = 1, length = 32, require = true, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String keyvalue = "";

    /**
     * The format text lists categories 1 to 9; for types 1, 5, 7 and 8 it notes a longitude and
     * latitude. The default 0 is outside the list.
     */
    @SerializeField(format = "1:酒店(经度，纬度) ;2:品牌 ;3:商业区 ;4:行政区 ;5:地标 (经度，纬度）;6:地铁线 ;7:地铁站(经度，纬度) ;8:机场车站(经度，纬度)                        9：集团品牌", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int keywordType = 0;

    @SerializeField(format = "", index = 3, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int keywordPrimaryKey = 0;

    /**
     * isPerfectlyMatched is serialized as a Boolean with length 1.
     */
    @SerializeField(format = "", index = 4, length = 1, require = true, serverType = "Boolean", type = SerializeType.Default)
    @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isPerfectlyMatched = false;
    /**
     * keywordID and metroLineID are required Int10 integers that default to 0.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int keywordID = 0;
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int metroLineID = 0;
    /**
     * matchCityInfoModel is marked required in the serialized layout and starts as an empty
     * object, so it is not null right after construction. hotelInfoModel at the next index is
     * optional and gets the same kind of default.
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "MatchCityInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public MatchCityInformationModel matchCityInfoModel = new MatchCityInformationModel(); // optional

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "AutoCompleteHotelInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public AutoCompleteHotelInformationModel hotelInfoModel = new AutoCompleteHotelInformationModel(); // optional

    @SerializeField(format = "", index = 9, length = 31, require = false, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
    public String baiduUID = ""; // optional


    @SerializeField(format = "", index = 10, length = 31, require = false, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String displayText = ""; // optional
    @SerializeField(format = "", index = 11, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    public int resultType = 0;
    /**
     * From here on the fields carry only protobuf tags and have no serialized index.
     */
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelCommonFilterItem item = new HotelCommonFilterItem();
    @ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
    public String distance = ""; // optional
    @ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
    public String matchedWords = ""; // optional

    @ProtoBufferField(tag = 16, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isSimpleStyle = false;

    //flagship
    @ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelFlagShipQuickEntranceEntityModel flagshipEntrance = new HotelFlagShipQuickEntranceEntityModel();

    /**
     * suggestionTags is a repeated string field that starts as an empty list rather than null.
     */
    @ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> suggestionTags = new ArrayList<>();

    public AutoCompleteKeywordModel() {
        realServiceCode = "15102001";
    }
}
