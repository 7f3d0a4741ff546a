/*
 * Describes one landmark entry: an index, names in several forms, a first letter, two flags,
 * coordinates and a code. Ten fields carry two mappings at once, a SerializeField index and a
 * protobuf tag, and for each of them the tag equals index + 1 (landmarkIndex is index 0 and tag 1,
 * longitude is index 8 and tag 9). landmarkEnName has only protobuf tag 11. HotelZoneMetroItem
 * nests lists of this class, and all three classes in that chain set the same service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelZoneMetroData extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String landmarkNamePY;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String landmarkNameJP;

    /**
     * The format text marks 256 as denoting a popular entry. 256 is bit 8, so a test such as (flag
     * & 256) != 0 still finds it when other bits are also set, whereas flag == 256 does not.
     */
    @SerializeField(format = "256 = 表示热门", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int flag;

    /**
     * Coordinates are Decimal6 in the SerializeField mapping but STRING in protobuf, so they are
     * held as text such as "31.230416" and need parsing before any numeric use.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Decimal6)
    public String latitude;

    /**
     * landmarkIndex and weightFlag are Int4 in the SerializeField mapping while flag is Int10; in
     * protobuf all three are int32.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int landmarkIndex;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Decimal6)
    public String longitude;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String landmarkName;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String firstLetter;

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int weightFlag;

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String landmarkCode;

    /**
     * Because this field has no SerializeField, only the protobuf encoding carries it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String landmarkEnName;

    public HotelZoneMetroData() {
        super.realServiceCode = "15005201";
        this.landmarkIndex = 0;
        this.landmarkName = "";
        this.landmarkNamePY = "";
        this.landmarkNameJP = "";
        this.firstLetter = "";
        this.flag = 0;
        this.weightFlag = 0;
        // The coordinates default to "0.0" rather than "", so a fresh instance parses as a number.
        // As a result, a coordinate that was never set cannot be told apart from a real 0.0 by its
        // value.
        this.latitude = "0.0";
        this.longitude = "0.0";
        this.landmarkCode = "";
        this.landmarkEnName = "";
    }
}
