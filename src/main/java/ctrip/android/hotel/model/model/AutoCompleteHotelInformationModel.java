/*
 * Carries the hotel details for one autocomplete hit: hotel id, customer point, zone name, data
 * type, a nested starting price and a distance. The first five fields have both a serialized index
 * and a protobuf tag. distance has only a protobuf tag, so it has no place in the indexed layout.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AutoCompleteHotelInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelID = 0;

    /**
     * customerPoint is a decimal string serialized as Decimal1 that defaults to "0.0".
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String customerPoint = "0.0";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String zoneName = "";

    /**
     * The format text lists codes 1 and 2; the default 0 matches neither.
     */
    @SerializeField(format = "1 = 国内酒店;;2 = 海外酒店;", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelDataType = 0;

    /**
     * startPriceModel is created empty, so the nested object is never null right after
     * construction even though the field is marked optional.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "HotelTinyPrice", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelTinyPriceModel startPriceModel = new HotelTinyPriceModel(); // optional
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String distance = ""; // optional
    public AutoCompleteHotelInformationModel() {
        realServiceCode = "15102001";
    }
}
