/*
 * Describes a request for a city's time zone by city id, together with a coordinate. Each field is
 * described twice, by a SerializeField position and by a ProtoBufferField tag. The constructor
 * binds the request to the code it shares with TimeZoneSearchResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 根据城市ID获取城市时区
 */
public class TimeZoneSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 1,
            label = Label.OPTIONAL,
            type = Datatype.INT32)
    public int cityID = 0;

    /**
     * This field is marked NullableClass in SerializeField but is initialised to a new
     * BasicCoordinate. A fresh request therefore holds an empty coordinate rather than null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 2,
            label = Label.OPTIONAL,
            type = Datatype.MESSAGE)
    public BasicCoordinate coordinateInfoModel = new BasicCoordinate();

    public TimeZoneSearchRequest() {
        realServiceCode = "15005801";
    }
}
