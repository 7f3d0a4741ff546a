/*
 * Summarizes how an original hotel order was paid: a payment mode, a finer sub-mode and a
 * guarantee rule text. The two integer codes are marked require = true and the text is optional;
 * each index equals its tag minus one.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOriOrderInformationModel extends CtripBusinessBean implements Cloneable {
    public HotelOriOrderInformationModel() {
        super.realServiceCode = "15020104";
    }

    /**
     * Format codes: 0 is online prepay and 1 is pay at the front desk, so the default 0 matches
     * prepay.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, length = 0, require = true, serverType = "",
            format = "0 =  PP-网上预付;1 =  FG-前台现付")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int payType  = 0;  //支付方式;
    /**
     * Sub-mode codes run 1 to 3: pay to the booking platform, pay to the hotel, or pay-at-hotel
     * converted to prepay; the default 0 matches none of them.
     */
    @SerializeField(index = 1, type = SerializeType.Int4, length = 0, require = true, serverType = "",
            format = "1 = 付款给途悦;;2 = 付款给酒店;;3 = 现转预付;")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int subPayType  = 0; //支付方式细节;
    @SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = false, serverType = "",
            format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String guaranteeInfo = ""; //担保规则描述
}
