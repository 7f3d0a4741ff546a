/*
 * Holds one configurable item as a bean mapped to protobuf: a key and value pair plus a display
 * name, code, type, content format, description, a numeric field and a trigger sentence, bound to
 * field tags 1 to 9 through ProtoBufferField. Every string field starts as an empty string and
 * each number starts at zero, so a newly built item never exposes null for a field the payload
 * left out. The class only carries data and has no behaviour beyond its constructor.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 单个item的配置
 */
public class HotelBasicItemSetting extends CtripBusinessBean implements Cloneable {

    /**
     * 配置项
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String itemKey = "";

    /**
     * 配置项内容
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String itemValue = "";

    /**
     * item 名称
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String itemName = "";

    /**
     * item编码
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String itemCode = "";

    /**
     * item类型 1详情卡片展示 2移动端发布主题 3web发布主题
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int itemType = 0;

    /**
     * item内容类型 0无特殊格式 1金额特殊格式 2 图片
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int itemContentType = 0;

    /**
     * item名称描述：例：ItemValue=“实时订阅当天房价，满足条件发送至邮箱” ，则描述为“实时订阅”
     */
    @ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String itemDesc = "";

    /**
     * 发布主题item表达，例：ItemValue = “实时订阅当天房价，满足条件发送至邮箱”,则展示内容为”实时订阅当天房价“  触发符号ToSign="，"
     */
    @ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64)
    public long itemPer = 0;

    /**
     * 发布主题item中触发符号 例：特权价 ：¥，
     */
    @ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String itemSentence = "";


    /**
     * Sets the inherited realServiceCode to an empty string, so an instance names no service code
     * of its own. The field annotations above, not this constructor, define its wire form.
     */
    public HotelBasicItemSetting() {
        super.realServiceCode = "";
    }
}
