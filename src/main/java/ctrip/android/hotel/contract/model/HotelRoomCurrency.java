/*
 * Holds a currency code with its exchange rate against CNY and a matching CNY range, all three as
 * optional protobuf strings on tags 1 to 3. Any numeric use of the rate or range therefore needs
 * parsing by the reader.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRoomCurrency extends CtripBusinessBean implements Cloneable {

    public HotelRoomCurrency() {
        super.realServiceCode = "17100202";
    }

    /**
     * 货币代码
     */
    @ProtoBufferField(tag =  1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currencyCode = "";

    /**
     * 对人民币的兑率
     */
    @ProtoBufferField(tag =  2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String exchange = "";

    /**
     * 转换对应的人民币范围
     */
    @ProtoBufferField(tag =  3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String range = "";

}
