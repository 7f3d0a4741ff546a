/*
 * Carries one product line: a product id, quantity and unit type as 32-bit integers, and an
 * average sale price and a name as strings. Each is bound to a protobuf tag from 1 to 5 and to a
 * fastjson key.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 商品信息.
 */
public class XProductInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Sets the inherited realServiceCode to empty. Numeric fields start at zero and strings empty,
     * so a zero id or quantity can mean either unset or a real zero.
     */
    public XProductInfo() {
        this.realServiceCode = "";
    }

    /**
     * 商品ID.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name="ProductId")
    public int productId = 0;

    /**
     * 数量.
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name="Quantity")
    public int quantity = 0;

    /**
     * 商品单位类型.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name="UnitType")
    public int unitType = 0;

    /**
     * 平均人民币售价.
     */
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="AvgCnySalePrice")
    public String avgCnySalePrice = "";

    /**
     * 商品名称.
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name="Name")
    public String name = "";
}
