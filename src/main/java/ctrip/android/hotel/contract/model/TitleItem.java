/*
 * Holds one title entry with a type, a jump URL, text and a rich-text flag, as protobuf-mapped
 * fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class TitleItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String url = "";//跳转地址

    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String title = "";//标题

    /**
     * When the flag is true, the title string is meant to be rendered as rich text rather than
     * plain text. It defaults to false.
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isRich = false;//是否富文本

    /**
     * Unlike most of these beans, this constructor sets a fixed non-empty realServiceCode instead
     * of an empty string.
     */
    public TitleItem() {
        super.realServiceCode = "15102201";
    }
}
