/*
 * Holds a pay type and a sub pay type as int32 codes plus a guarantee text, tagged 1 to 3. The int
 * fields default to 0 and the string defaults to empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOriOrderInformation extends CtripBusinessBean implements Cloneable {


    /**
     * 支付类型
     */
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)

    public int payType = 0;


    /**
     * 支付子类型
     */
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)

    public int subPayType = 0;


    /**
     * 担保信息
     */
    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String guaranteeInfo = "";


    /**
     * Leaves the service code empty.
     */
    public HotelOriOrderInformation() {
         super.realServiceCode  = "";
    }

}
