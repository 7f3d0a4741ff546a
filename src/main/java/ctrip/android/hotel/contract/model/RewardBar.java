/*
 * Describes a reward progress bar: an int type code, preformatted display text and a colour style
 * string, under tags 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class RewardBar extends CtripBusinessBean implements Cloneable {
    /**
     * 礼遇进度条类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "Type")
    public int type = 0;

    /**
     * 格式化后的文案
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "Content")
    public String content = "";

    /**
     * 礼遇进度条颜色
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "ColorStyle")
    public String colorStyle = "";

    /**
     * content is stored as given, so nothing here builds or formats the text. type starts at 0 and
     * both strings start empty.
     */
    public RewardBar() {
        super.realServiceCode = "";
    }
}
