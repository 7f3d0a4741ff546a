/*
 * Query parameter object described only by SerializeField annotations, with no protobuf tags. It
 * holds an int query type at index 0, followed by value, name, id and extention strings at indexes
 * 1–4. The constructor sets a service code, a type of 0 and empty strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelVoiceQueryParameter extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extention;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String queryId;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String queryName;

    /**
     * queryType is the only required field and the only Int10 one; the four strings are optional
     * Dynamic fields with server type String.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int queryType;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String queryValue;

    public HotelVoiceQueryParameter() {
        super.realServiceCode = "15004901";
        this.queryType = 0;
        this.queryValue = "";
        this.queryName = "";
        this.queryId = "";
        this.extention = "";
    }
}
