/*
 * Holds one detail line of a menu: a name with a count and a price plus their display texts. The
 * protobuf tags and fastjson names map each field to the wire. Every field starts non-null, with
 * strings empty and the count zero, so an absent field reads as empty rather than null.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 详情
 */
public class XMenuDetailInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Sets the inherited realServiceCode to empty; the field initializers below have already run
     * by the time this body executes.
     */
    public XMenuDetailInfo() {
        this.realServiceCode = "";
    }

    /**
     * 名称
     */
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="Name")
    public String name = "";

    /**
     * 数量
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name="Num")
    public int num = 0;

    /**
     * 数量描述
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="NumDesc")
    public String numDesc = "";

    /**
     * 价格
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="Price")
    public String price = "";

    /**
     * 价格描述
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="PriceDesc")
    public String priceDesc = "";
}
