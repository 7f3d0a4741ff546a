/*
 * Holds the booking context for one hotel room: data type, hotel and city ids and names, room name
 * and a list of coordinates. Each field's serialized index equals its protobuf tag minus one.
 * Every field except the coordinate list is marked required in the serialized layout.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class AdditionalBookInfoEntityModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text lists codes 1, 2 and 3; the default 0 is not among them, so an instance left
     * unset carries a code outside that list.
     */
    @SerializeField(format = "1 = 国内酒店;;2 = 海外酒店;;3 = 台湾;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelDataType = 0;

    /**
     * The ids use Int10 serialization, while hotelDataType uses Int4.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelID = 0;

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelName = "";

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityId = 0;

    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cityName = "";

    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String roomName = "";

    /**
     * The list starts empty rather than null, and callers add BasicCoordinateModel entries to it.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.List)
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<BasicCoordinateModel>(); // optional

    public AdditionalBookInfoEntityModel() {
        realServiceCode = "15020104";
    }
}
