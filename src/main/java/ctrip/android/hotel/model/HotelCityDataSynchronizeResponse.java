/*
 * Reply bean for the city-data sync call. It shares its service code with
 * HotelCityDataSynchronizeRequest and holds one list described for both encoders.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelCityDataSynchronize;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCityDataSynchronizeResponse extends CtripBusinessBean implements Cloneable {
    /**
     * serverType names the element type for the SerializeField encoder, and require is false,
     * unlike the request's fields; the list starts empty rather than null.
     */
    @SerializeField(type = SerializeType.List, serverType = "HotelCityDataSynchronize", format = "", index = 0, require = false, length = 0)
    @ProtoBufferField(type = ProtoBufferField.Datatype.MESSAGE, tag = 1, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelCityDataSynchronize> cityDataSyncList = new ArrayList();

    public HotelCityDataSynchronizeResponse() {
        realServiceCode = "15902001";
    }
}
