/*
 * Carries one landmark record for data synchronization, annotated twice: SerializeField gives each
 * field a position 0 to 14 and protobuf a tag 1 to 15, so in every field the index equals the tag
 * minus one. Every field is marked require = true. Fields of type Default or Decimal declare a
 * fixed length, while Dynamic and integer fields use length 0. Numeric decimals are held as
 * strings with a format pattern that fixes how many fractional digits they carry.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelHotMetroDataSynchronize extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int landmarkId = 0;
    /**
     * landmarkCode declares length 8; landmarkNameJP below declares 16 and firstLetter 1, the only
     * Default string fields with a fixed width.
     */
    @SerializeField(format = "", index = 2, length = 8, require = true, serverType = "String", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String landmarkCode = "";
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int landmarkIndex = 0;
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String landmarkName = "";
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String landmarkNamePY = "";
    @SerializeField(format = "", index = 6, length = 16, require = true, serverType = "", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String landmarkNameJP = "";
    /**
     * Declared length 1, so this holds a single character.
     */
    @SerializeField(format = "", index = 7, length = 1, require = true, serverType = "", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String firstLetter = "";
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int dataVersion = 0;
    /**
     * The annotation lists the allowed values as 1, 2 and 4, each a distinct bit, so they never
     * overlap when tested with a mask.
     */
    @SerializeField(format = "1 = Add;2 = Delete;4 = Modify", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int operateType = 0;
    /**
     * The annotation documents 256 (1 << 8) as marking the entry as popular.
     */
    @SerializeField(format = "256 = 表示热门", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;
    @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int weightFlag = 0;
    /**
     * Decimals are kept as strings defaulting to "0.0" rather than empty, so parsing a fresh bean
     * yields 0.0. In DecimalFormat notation '#.######' keeps at most six fractional digits, so
     * 31.2304567 becomes 31.230457.
     */
    @SerializeField(format = "#.######", index = 12, length = 16, require = true, serverType = "decimal", type = SerializeType.Decimal)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String latitude = "0.0";
    @SerializeField(format = "#.######", index = 13, length = 16, require = true, serverType = "decimal", type = SerializeType.Decimal)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String longitude = "0.0";
    /**
     * '#0.00000000000' demands at least one integer digit and exactly eleven fractional digits, so
     * 0.5 renders as 0.50000000000, thirteen characters within the declared length 18.
     */
    @SerializeField(format = "#0.00000000000", index = 14, length = 18, require = true, serverType = "decimal", type = SerializeType.Decimal)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String hotFlag = "0.0";

    /**
     * Sets a non-empty service code that differs from the one used by the room binding and
     * facility beans.
     */
    public HotelHotMetroDataSynchronize() {
        super.realServiceCode = "15902201";
    }
}
