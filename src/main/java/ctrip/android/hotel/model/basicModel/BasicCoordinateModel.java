/*
 * Coordinate value object holding an enum for the coordinate system, plus latitude and longitude
 * stored as strings tagged Decimal6. It also has a clone method that returns null on failure.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class BasicCoordinateModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text maps 1, 2 and 3 to the coordinate systems of three map services. The default
     * is the enum's NULL constant rather than any of the three.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.ENUM)
    @SerializeField(format = "1=MP=Mapbar;2=GG=Google;3=GD=高德", index = 0, length = 0, require = true, serverType = "BasicCoordinateType", type = SerializeType.Enum)
    public BasicCoordinateTypeEnum coordinateEType = BasicCoordinateTypeEnum.NULL;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
    public String latitude = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
    public String longitude = "";

    public BasicCoordinateModel() {
        super.realServiceCode = "30300601";
    }

    /**
     * Casts the result of super.clone(). Any exception is printed and turned into a null return,
     * so callers must null-check the copy.
     */
    @Override
    public BasicCoordinateModel clone() {
        try {
            return (BasicCoordinateModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
