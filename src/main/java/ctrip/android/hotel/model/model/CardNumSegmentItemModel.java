/*
 * Maps a payment method id to a range of card numbers bounded by a start number and an end number.
 * All three fields are optional strings, so the bounds are text rather than integers. For example,
 * String.compareTo would place "9" after "10", and any range test has to allow for that.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @description: 支付方式与卡号号段的映射关系
 */
public class CardNumSegmentItemModel extends CtripBusinessBean implements Cloneable {
    /*支付类型ID*/
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String paymentWayID = "";
    /*起始数字*/
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String startNumber = "";
    /*终止数字*/
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String endNumber = "";

    /**
     * Every field starts as an empty string, so an unset range has empty bounds rather than null
     * ones.
     */
    public CardNumSegmentItemModel() {
        // Writes this bean's service code into the inherited field.
        super.realServiceCode = "15006901";
    }

}
