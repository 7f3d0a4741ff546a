/*
 * A generic query setting made of an int itemKey and a string itemValue. Both are required in the
 * index serializer and map to protobuf tags 1 and 2.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class QuerySettingModel extends CtripBusinessBean implements Cloneable{

    @SerializeField(require = true, serverType = "", format = "", index = 0, type = SerializeType.Int4, length = 0)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int itemKey = 0;
    @SerializeField(require = true, serverType = "", format = "", index = 1, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String itemValue = "";

    /**
     * The key starts at 0 and the value as an empty string until filled.
     */
    public QuerySettingModel() {
        super();
        realServiceCode = "15108101";
    }
}
