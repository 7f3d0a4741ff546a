/*
 * Describes one metro landmark record for a city, with IDs, line code, index, names with pinyin,
 * abbreviation and first letter, version, operation, flags, coordinates and hot value. Each field
 * carries a SerializeField position, from index 0 through 14 in declaration order, and a protobuf
 * tag that is always the index plus one. Every field is required for SerializeField and OPTIONAL
 * for protobuf. The constructor sets a fixed service code, and clone returns a copy or null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Three strings use the fixed-length Default type with different lengths: landmarkCode 8,
 * landmarkNameJP 16 and firstLetter 1. latitude and longitude are Decimal with pattern "#.######"
 * and length 16, and hotFlag is Decimal with pattern "#0.00000000000" and length 18. All three
 * travel as protobuf STRING, so they are Strings defaulting to "0.0". operateType documents 1 for
 * add, 2 for delete and 4 for modify. flag is an Int10 whose format names 256 as hot, unlike the
 * Int4 flag of the general hot-data model.
 */
public class HotelHotMetroDataSynchronizeModel extends CtripBusinessBean implements Cloneable {

    /**
     * 城市ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;

    /**
     * 地铁ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int landmarkId = 0;

    /**
     * 地铁线Code
     */
    @SerializeField(format = "", index = 2, length = 8, require = true, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String landmarkCode = "";

    /**
     * 地铁数据Index
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int landmarkIndex = 0;

    /**
     * 地铁中文名称
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String landmarkName = "";

    /**
     * 地铁中文名称拼音
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String landmarkNamePY = "";

    /**
     * 地铁名称简拼
     */
    @SerializeField(format = "", index = 6, length = 16, require = true, serverType = "", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String landmarkNameJP = "";

    /**
     * 中文拼音首字母
     */
    @SerializeField(format = "", index = 7, length = 1, require = true, serverType = "", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String firstLetter = "";

    /**
     * 数据版本号
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int dataVersion = 0;

    /**
     * 操作类型
     */
    @SerializeField(format = "1 = Add;2 = Delete;4 = Modify", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int operateType = 0;

    /**
     * 标识
     */
    @SerializeField(format = "256 = 表示热门", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;

    /**
     * 加权标记
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int weightFlag = 0;

    /**
     * 地标纬度
     */
    @SerializeField(format = "#.######", index = 12, length = 16, require = true, serverType = "decimal", type = SerializeType.Decimal)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String latitude = "0.0";

    /**
     * 地标经度
     */
    @SerializeField(format = "#.######", index = 13, length = 16, require = true, serverType = "decimal", type = SerializeType.Decimal)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String longitude = "0.0";

    /**
     * 热门标识值
     */
    @SerializeField(format = "#0.00000000000", index = 14, length = 18, require = true, serverType = "decimal", type = SerializeType.Decimal)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String hotFlag = "0.0";

    public HotelHotMetroDataSynchronizeModel() {
        // Each new instance stores this fixed code in the superclass's realServiceCode field; it
        // differs from the code used by the general hot-data synchronize model.
        super.realServiceCode = "15902201";
    }

    @Override
    public HotelHotMetroDataSynchronizeModel clone() {
        HotelHotMetroDataSynchronizeModel result = null;
        try {
            // All fields are ints or Strings, so the cast result of the superclass clone is the
            // whole copy.
            result = (HotelHotMetroDataSynchronizeModel) super.clone();
        } catch (Exception e) {
            // Any exception is logged through BusinessLogUtil.d and swallowed, so the method
            // returns null instead of throwing.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
