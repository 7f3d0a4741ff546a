/*
 * Describes one hot-data record for a city: IDs, Chinese name with its pinyin and abbreviated
 * forms, hot level, category, operation, data version, flags, parent ID and value. The record can
 * be written in two encodings. SerializeField gives each field's position (indexes 0 through 12 in
 * declaration order), wire type and length. ProtoBufferField gives the matching protobuf tag,
 * which for every field here is the index plus one. Every field is required on the SerializeField
 * side yet OPTIONAL for protobuf. The constructor fixes the service code, and clone returns a copy
 * or null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * The format strings document the coded fields. dataFor lists powers of two from 1 to 128 for
 * metro line, hotel brand, district, business area, airport or station, brand category, theme and
 * hotel group. operateType uses 1 for add, 2 for delete and 4 for modify, and flag documents 2 as
 * budget hotel. hotFlag is a Decimal with pattern "#0.00000000000" and length 18 for
 * SerializeField but a STRING in protobuf, so it is held as a String defaulting to "0.0".
 * hotDataNameJP is the only fixed-length Default string, declared with length 16.
 */
public class HotelHotDataSynchronizeModel extends CtripBusinessBean implements Cloneable {

    /**
     * 城市ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;

    /**
     * 资料ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int hotDataId = 0;

    /**
     * 资料中文名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String hotDataName = "";

    /**
     * 资料中文名称拼音
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String hotDataNamePY = "";

    /**
     * 资料名称简拼
     */
    @SerializeField(format = "", index = 4, length = 16, require = true, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String hotDataNameJP = "";

    /**
     * 热门资料等级
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int hotLevel = 0;

    /**
     * 所属资料
     */
    @SerializeField(format = "1 = 地铁线;2 = 酒店品牌 ;4 = 行政区;8 = 商业区 ;16 = 机场车站;32 = 品牌分类;64 = 主题;128=集团", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int dataFor = 0;

    /**
     * 操作类型
     */
    @SerializeField(format = "1 = Add;2 = Delete;4 = Modify", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int operateType = 0;

    /**
     * 数据版本号
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int dataVersion = 0;

    /**
     * 标识
     */
    @SerializeField(format = "2 = 快捷酒店;", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;

    /**
     * 热门标识值
     */
    @SerializeField(format = "#0.00000000000", index = 10, length = 18, require = true, serverType = "Decimal", type = SerializeType.Decimal)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String hotFlag = "0.0";

    /**
     * 父ID
     */
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int parentID = 0;

    /**
     * 资料值
     */
    @SerializeField(format = "", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String hotDataValue = "";

    public HotelHotDataSynchronizeModel() {
        // Each new instance stores this fixed code in the superclass's realServiceCode field; the
        // code differs from the metro synchronize model's.
        super.realServiceCode = "15902101";
    }

    @Override
    public HotelHotDataSynchronizeModel clone() {
        HotelHotDataSynchronizeModel result = null;
        try {
            // All thirteen fields are ints or Strings, so the superclass clone alone produces the
            // copy, with no per-field copy step as a list-holding model needs.
            result = (HotelHotDataSynchronizeModel) super.clone();
        } catch (Exception e) {
            // A failure is handed to BusinessLogUtil.d and swallowed, leaving result null, which
            // is what the method then returns.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
