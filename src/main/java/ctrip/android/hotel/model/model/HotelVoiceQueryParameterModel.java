/*
 * Holds one voice query's parameters for the positional serializer only, with no protobuf tags,
 * unlike the other models here. queryType is a required Int10. The four string fields are optional
 * and declare serverType String.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelVoiceQueryParameterModel extends CtripBusinessBean implements Cloneable{
    /**
     * Required integer whose codes are not listed in the format; 0 is the default.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int10,serverType = "")
    public int queryType=0;
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic,serverType = "String")
    public String queryValue="";
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic,serverType = "String")
    public String queryName="";
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic,serverType = "String")
    public String queryId="";
    /**
     * Optional extra text at index 4, empty by default.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic,serverType = "String")
    public String extention="";

    public HotelVoiceQueryParameterModel() {
        this.realServiceCode = "15004901";
    }
}
