/*
 * Holds one query key and value pair as a CtripBusinessBean annotated for two encodings:
 * SerializeField with index and type, and ProtoBufferField with tag and type.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class QuerySetting extends CtripBusinessBean implements Cloneable {

    //查询项
    @SerializeField(index = 0, length = 0, format = "", serverType = "", type = SerializeType.Int4, require = true)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int itemKey = 0;

    //查询值
    @SerializeField(index = 1, length = 0, format = "", serverType = "", type = SerializeType.Dynamic, require = true)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemValue = "";

    public QuerySetting() {
        super();
        // Unlike the other beans here, this one sets a non-empty realServiceCode; both
        // SerializeField entries are marked require = true, with indexes 0 and 1 following the
        // field order.
        this.realServiceCode = "15108101";
    }

}
