/*
 * Carries a position as a coordinate type enum plus latitude, longitude and raduis strings, each
 * field annotated for both the protobuf mapping and a second, index-ordered serializer.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.enumclass.BasicCoordinateTypeEnum;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPositionInformation extends CtripBusinessBean implements Cloneable {

    /**
     * The format string lists enum codes 1 to 3 with short labels. The SerializeField index runs 0
     * to 3 across the four fields, one below each protobuf tag, so the two numbering schemes
     * differ by one for every field here.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    @SerializeField(format = "1=MP=Mapbar;2=GG=Google;3=GD=高德", index = 0, length = 0, require = true, serverType = "BasicCoordinateType", type = SerializeType.Enum)
    public BasicCoordinateTypeEnum coordinateEType;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String raduis;

    /**
     * Coordinates are kept as strings, not numbers, and start empty; nothing in this bean parses
     * or checks them.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String latitude = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String longitude = "";

    public HotelPositionInformation() {
        // coordinateEType starts as BasicCoordinateTypeEnum.NULL rather than Java null, so a new
        // instance always holds an enum constant.
        this.coordinateEType = BasicCoordinateTypeEnum.NULL;
        this.raduis = "";
        this.realServiceCode = "15004401";
    }
}
