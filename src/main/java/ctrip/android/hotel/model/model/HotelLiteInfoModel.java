/*
 * Identifies a hotel in compact form: a data-type code, a city id, a master hotel id and a hotel
 * id, all integers defaulting to 0. Each field is marked required in the serializer mapping at
 * indices 0 to 3 and has a protobuf tag one higher. The data-type format text lists codes 1, 2 and
 * 4, but nothing in the class combines or checks them.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <p>酒店轻型详细信息</p>
 */
public class HotelLiteInfoModel extends CtripBusinessBean implements Cloneable {

    /**酒店性质（1=普通国内;2=普通海外;4=特惠酒店）**/
    @SerializeField(index = 0, require = true, format = "1=普通国内;2=普通海外;4=特惠酒店", length = 0, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelDataType = 0;
    /**所属城市ID**/
    @SerializeField(index = 1, require = true, format = "", length = 0, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int cityID = 0;
    /**所属主集团ID**/
    @SerializeField(index = 2, require = true, format = "", length = 0, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int masterHotelID = 0;
    /**ID**/
    @SerializeField(index = 3, require = true, format = "", length = 0, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelID = 0;

    public HotelLiteInfoModel() {
        // Presets the inherited service code on every new instance.
        super.realServiceCode = "15102102";
    }
}
