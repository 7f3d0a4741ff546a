/*
 * Groups a hotel description with an encrypted card number and a card type under tags 1 to 3, as a
 * protobuf-mapped bean.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BasicString extends CtripBusinessBean implements Cloneable{

    /**
     * 酒店基础信息描述
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String hotelDescription = "";
    /**
     * 加密后的卡号
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String encryptCardNo = "";
    /**
     * 卡类型
     */
    @ProtoBufferField(tag = 3,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int cardType = 0;

    /**
     * The card number is held already encrypted as a string and nothing here decrypts it. cardType
     * starts at 0.
     */
    public BasicString(){
        realServiceCode = "";
    }
}
