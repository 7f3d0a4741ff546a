/*
 * Describes a position as a coordinate system plus a latitude, a longitude and a radius, with all
 * three numbers kept as strings. Every field carries both a protobuf tag and a SerializeField
 * index equal to the tag minus one.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPositionInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format names three coordinate systems under codes 1 to 3. The enum constant NULL is the
     * default before any is set.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.ENUM)
    @SerializeField(index = 0, serverType = "BasicCoordinateType", type = SerializeType.Enum, format = "1=MP=Mapbar;2=GG=Google;3=GD=高德", require = true, length = 0)
    public BasicCoordinateTypeEnum coordinateEType = BasicCoordinateTypeEnum.NULL;
    /**
     * Held as text, so a value such as 31.23 must be parsed before any arithmetic; longitude works
     * the same way.
     */
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = true, format = "", length = 0, serverType = "")
    public String latitude = "";
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = true, format = "", length = 0, serverType = "")
    public String longitude = "";
    /**
     * A string like latitude and longitude, so a caller has to parse it before comparing
     * distances.
     */
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 3, type = SerializeType.Dynamic, require = true, format = "", length = 0, serverType = "")
    public String raduis = "";

    public HotelPositionInformationModel() {
        super.realServiceCode = "15004401";
    }
}
