/*
 * Describes one landmark in a zone or metro list: an index, several name strings, a first letter,
 * flags, coordinates and a code. Indexes 0 to 9 line up with protobuf tags 1 to 10, and every
 * positional field is optional. Tag 11, landmarkEnName, is protobuf-only with no positional index.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelZoneMetroDataModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Int4,serverType = "")
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    public int landmarkIndex=0;
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic,serverType = "")
    @ProtoBufferField(tag = 2,type = Datatype.STRING,label = Label.OPTIONAL)
    public String landmarkName="";
    /**
     * Two further name strings follow landmarkName at indexes 2 and 3; each is empty by default.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic,serverType = "")
    @ProtoBufferField(tag = 3,type = Datatype.STRING,label = Label.OPTIONAL)
    public String landmarkNamePY="";
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic,serverType = "")
    @ProtoBufferField(tag = 4,type = Datatype.STRING,label = Label.OPTIONAL)
    public String landmarkNameJP="";
    /**
     * A string rather than a char, so an absent letter is the empty string.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic,serverType = "")
    @ProtoBufferField(tag = 5,type = Datatype.STRING,label = Label.OPTIONAL)
    public String firstLetter="";
    /**
     * The format marks 256 as hot. 256 is 2 to the power 8, so the value sits above the low bits,
     * and an Int10 field can hold it.
     */
    @SerializeField(format = "256 = 表示热门", index = 5, length = 0, require = false, type = SerializeType.Int10,serverType = "")
    @ProtoBufferField(tag = 6,type = Datatype.INT32,label = Label.OPTIONAL)
    public int flag=0;
    @SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.Int4,serverType = "")
    @ProtoBufferField(tag = 7,type = Datatype.INT32,label = Label.OPTIONAL)
    public int weightFlag=0;
    /**
     * Latitude and longitude are Decimal6 positionally but strings in protobuf, defaulting to
     * "0.0". They must be parsed before any distance math, and the default cannot be told apart
     * from a real zero coordinate.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, type = SerializeType.Decimal6,serverType = "")
    @ProtoBufferField(tag = 8,type = Datatype.STRING,label = Label.OPTIONAL)
    public String latitude="0.0";
    @SerializeField(format = "", index = 8, length = 0, require = false, type = SerializeType.Decimal6,serverType = "")
    @ProtoBufferField(tag = 9,type = Datatype.STRING,label = Label.OPTIONAL)
    public String longitude="0.0";
    @SerializeField(format = "", index = 9, length = 0, require = false, type = SerializeType.Dynamic,serverType = "")
    @ProtoBufferField(tag = 10,type = Datatype.STRING,label = Label.OPTIONAL)
    public String landmarkCode="";
    /**
     * The only field without a SerializeField annotation; it has a protobuf tag but no positional
     * index.
     */
    @ProtoBufferField(tag = 11,type = Datatype.STRING,label = Label.OPTIONAL)
    public String landmarkEnName="";

    public HotelZoneMetroDataModel() {
        this.realServiceCode = "15005201";
    }
}
