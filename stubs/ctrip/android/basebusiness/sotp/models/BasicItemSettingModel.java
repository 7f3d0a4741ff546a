// Stand-in for the app's shared key/value setting model (not available here).
package ctrip.android.basebusiness.sotp.models;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class BasicItemSettingModel extends CtripBusinessBean {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String itemKey = "";
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String itemValue = "";
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String itemName = "";
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String itemCode = "";
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int itemType = 0;
}
