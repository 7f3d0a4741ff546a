/*
 * Holds one map coordinate as a coordinate-type value plus latitude and longitude kept as Strings,
 * at SerializeField indexes 0 to 2. Both coordinate fields use the "#0.000000" format with length
 * 16, and clone() copies the object.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/** 坐标 */
public class CoordinateItemModel extends CtripBusinessBean implements Cloneable {
    public CoordinateItemModel() {
        super.realServiceCode = "15101301";
    }

    /** 1 = MP = Mapbar;2 = GG = Google;3 = GD = 高德 */
    @SerializeField(format = "1 = MP = Mapbar;2 = GG = Google;3 = GD = 高德",
            index = 0, length = 0, require = false, serverType = "CoordinateType", type = SerializeType.Enum)
    public BasicCoordinateTypeEnum coordinateType = BasicCoordinateTypeEnum.NULL;

    /** 纬度 */
    @SerializeField(format = "#0.000000",
            index = 1, length = 16, require = false, serverType = "decimal", type = SerializeType.Decimal)
    public String latitude = "";

    /** 经度 */
    @SerializeField(format = "#0.000000",
            index = 2, length = 16, require = false, serverType = "decimal", type = SerializeType.Decimal)
    public String longitude = "";

    /**
     * Copies only through super.clone(), so the copy shares the coordinateType reference and the
     * immutable latitude and longitude Strings; if it throws, the stack trace is printed and null
     * is returned.
     */
    @Override
    public CoordinateItemModel clone() {
        CoordinateItemModel model = null;
        try {
            model = (CoordinateItemModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
