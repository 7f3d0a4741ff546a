/*
 * Holds one setting entry as a protobuf-mapped bean: a numeric item type paired with its value as
 * a string. System settings use negative type codes counting down from -1, so callers parse
 * itemValue according to itemType.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BasicItemSetting extends CtripBusinessBean implements Cloneable{

    /**
     * 设置项类型,系统设置项配置以-1标识开始<br>
1. Baidu Map Version(-1)
2. Map Type(-2)
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int itemType = 0;
    /**
     * 设置项值
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String itemValue = "";

    public BasicItemSetting(){
        realServiceCode = "";
    }
}
