/*
 * Bean with an int flag and two URL strings, bound to protobuf tags 1 to 3 and to capitalized
 * fastjson keys.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class DetailBannerPlaceholder extends CtripBusinessBean implements Cloneable {
    /**
     * The flag is an int32 that defaults to 0, not a boolean; this class gives its values no
     * meaning.
     */
    @JSONField(name = "Flag")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flag = 0;
    @JSONField(name = "HeadUrl")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String headUrl = "";
    @JSONField(name = "BackgroundUrl")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String backgroundUrl = "";

    public DetailBannerPlaceholder() {
        this.realServiceCode = "";
    }
}
