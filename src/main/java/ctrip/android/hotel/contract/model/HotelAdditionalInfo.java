/*
 * Describes one extra item attached to a room type, such as a policy or priced add-on. It carries
 * an amount in a Price-typed field and a separate currency string. All seven fields are optional
 * protobuf entries with tags 1 to 7 and non-null defaults.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.Price;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

public class HotelAdditionalInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = OPTIONAL, tag = 1, type = INT32)
    public int category = 0;  // 房型Category //房型种类
    @ProtoBufferField(label = OPTIONAL, tag = 2, type = INT32)
    public int iD = 0;  // 房型ID
    /**
     * type is a plain int code. Nothing here checks it against the listed values, so any other
     * number passes through unchanged.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 3, type = INT32)
    public int type = 0;  // 类型  1：早餐：2：取消政策；3：钟点房4:其他
    @ProtoBufferField(label = OPTIONAL, tag = 4, type = STRING)
    public String name = "";  // 描述
    /**
     * The amount uses the Price datatype backed by PriceType rather than a primitive number. It
     * starts as a new PriceType instead of null.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 5, type = Price)
    public PriceType amount = new PriceType();  // 价格
    @ProtoBufferField(label = OPTIONAL, tag = 6, type = STRING)
    public String currency = "";  // 币种信息（影响小数位）Null默认是人民币
    @ProtoBufferField(label = OPTIONAL, tag = 7, type = STRING)
    public String imageUrl = "";  // 确认页-房型专属配置开关返回-icon

    public HotelAdditionalInfo() {
        this.realServiceCode = "";
    }

}
