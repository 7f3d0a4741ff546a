/*
 * Describes one synced city record that two serializers can handle: each field has a
 * SerializeField entry for the positional format and a ProtoBufferField entry for protobuf.
 * Positional index n always pairs with protobuf tag n+1, from index 0 and tag 1 (cityID) to index
 * 26 and tag 27 (timeZone). The constructor zeroes the numbers and empties the strings. It also
 * sets a fixed non-empty service code, unlike most beans alongside it, which leave that code
 * empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCityDataSynchronize extends CtripBusinessBean implements Cloneable {

    /**
     * cityID takes the first positional slot, index 0, and protobuf tag 1; every field below keeps
     * the same index-to-tag step of one, so the two annotations should change together.
     */
    @SerializeField(index = 0, require = false, length = 0, format = "", serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cityID;

    @SerializeField(index = 1, require = false, length = 0, format = "", serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String cityName;

    @SerializeField(index = 2, require = false, length = 0, format = "", serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String cityNameEN;

    @SerializeField(index = 3, require = false, length = 0, format = "", serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String cityNamePY;

    /**
     * Unlike the Dynamic name fields above, cityNameJP is declared with a server type of String
     * and a length of 16; countryName carries the same bounds.
     */
    @SerializeField(index = 4, require = false, length = 16, format = "", serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String cityNameJP;

    @SerializeField(index = 5, require = false, length = 0, format = "", serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int parentID;

    @SerializeField(index = 6, require = false, length = 0, format = "", serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String showName;

    /**
     * firstLetter is limited to a length of 1 in its positional entry, while protobuf treats it as
     * an unbounded string.
     */
    @SerializeField(index = 7, require = false, length = 1, format = "", serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String firstLetter;

    @SerializeField(index = 8, require = false, length = 0, format = "", serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int countryID;

    @SerializeField(index = 9, require = false, length = 16, format = "", serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String countryName;

    @SerializeField(index = 10, require = false, length = 0, format = "", serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int dataVersion;

    /**
     * The format text lists the codes 1, 2 and 4 for add, delete and modify; the constructor's
     * default of 0 matches none of them.
     */
    @SerializeField(index = 11, require = false, length = 0, format = "1 = Add  ;2 = Delete  ;4 = Modify", serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int operateType;

    /**
     * dataFor is the first field marked require = true. The others are flag and the four fields at
     * indexes 23 to 26; every remaining positional entry is optional.
     */
    @SerializeField(index = 12, require = true, length = 0, format = "", serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.INT32)
    public int dataFor;

    @SerializeField(index = 13, require = true, length = 0, format = "", serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.INT32)
    public int flag;

    /**
     * The coordinates are declared to the positional serializer as double with a length of 16 but
     * are stored as Java strings. Any numeric use needs parsing, and the empty default will not
     * parse as a number.
     */
    @SerializeField(index = 14, require = false, length = 16, format = "", serverType = "double", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String latitude;

    @SerializeField(index = 15, require = false, length = 16, format = "", serverType = "double", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String longitude;

    @SerializeField(index = 16, require = false, length = 0, format = "", serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.INT32)
    public int weightFlag;

    @SerializeField(index = 17, require = false, length = 0, format = "", serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.INT32)
    public int districtId;

    /**
     * The three weight flags at indexes 18 to 20, and hotFlag at 21, are declared as decimal with
     * a length of 18 but kept as strings, matching their protobuf STRING type.
     */
    @SerializeField(index = 18, require = false, length = 18, format = "", serverType = "decimal", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.STRING)
    public String discountWeightFlag;

    @SerializeField(index = 19, require = false, length = 18, format = "", serverType = "decimal", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.STRING)
    public String groupWeightFlag;

    @SerializeField(index = 20, require = false, length = 18, format = "", serverType = "decimal", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.STRING)
    public String vacationWeightFlag;

    @SerializeField(index = 21, require = false, length = 18, format = "", serverType = "decimal", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 22, type = ProtoBufferField.Datatype.STRING)
    public String hotFlag;
    /**
     * cityDataId sits at index 22 and tag 23 and is a separate int from cityID at index 0.
     */
    @SerializeField(index = 22, require = false, length = 0, format = "", serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 23, type = ProtoBufferField.Datatype.INT32)
    public int cityDataId;
    @SerializeField(index = 23, require = true, length = 0, format = "", serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 24, type = ProtoBufferField.Datatype.STRING)
    public String countryNameEN;
    @SerializeField(index = 24, require = true, length = 0, format = "", serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 25, type = ProtoBufferField.Datatype.STRING)
    public String stateName;
    @SerializeField(index = 25, require = true, length = 0, format = "", serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 26, type = ProtoBufferField.Datatype.STRING)
    public String stateNameEN;
    /**
     * timeZone is the last slot, index 26 and tag 27; a new field following the pattern would take
     * index 27 and tag 28.
     */
    @SerializeField(index = 26, require = true, length = 0, format = "", serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 27, type = ProtoBufferField.Datatype.INT32)
    public int timeZone;

    /**
     * Every int starts at 0 and every String at "", so none of the 27 fields is null before
     * decoding. The fields marked required are only given defaults here and are not checked.
     */
    public HotelCityDataSynchronize() {
        cityID = 0;
        cityName = "";
        cityNameEN = "";
        cityNamePY = "";
        cityNameJP = "";
        parentID = 0;
        showName = "";
        firstLetter = "";
        countryID = 0;
        countryName = "";
        dataVersion = 0;
        operateType = 0;
        dataFor = 0;
        flag = 0;
        latitude = "";
        longitude = "";
        weightFlag = 0;
        districtId = 0;
        discountWeightFlag = "";
        groupWeightFlag = "";
        vacationWeightFlag = "";
        hotFlag = "";
        cityDataId = 0;
        countryNameEN = "";
        stateName = "";
        stateNameEN = "";
        timeZone = 0;
        super.realServiceCode = "15902001";
    }
}
