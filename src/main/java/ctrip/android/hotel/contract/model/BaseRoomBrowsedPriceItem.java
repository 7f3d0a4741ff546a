/*
 * Records a browsed room price as a protobuf-mapped bean: base room and room ids, an encrypted
 * room id, a price type, the minimum price and a unique room code. All six fields are strings,
 * including the ids and the price, so numeric values travel as text and callers parse them
 * themselves.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BaseRoomBrowsedPriceItem extends CtripBusinessBean implements Cloneable{

    /**
     * baseroomID
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String baseRoomId = "";
    /**
     * roomID
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String roomId = "";
    /**
     * 加密后的roomID
     */
    @ProtoBufferField(tag = 3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String encryptedRoomId = "";
    /**
     * 价格类型
     */
    @ProtoBufferField(tag = 4,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String priceType = "";
    /**
     * 汇总后的最低价，已经是加密过的数据
     */
    @ProtoBufferField(tag = 5,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String minPrice = "";
    /**
     * 唯一房型编码
     */
    @ProtoBufferField(tag = 6,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String uniqueRoomCode = "";

    /**
     * Leaves every field at its empty-string default and clears the inherited realServiceCode.
     */
    public BaseRoomBrowsedPriceItem(){
        realServiceCode = "";
    }
}
