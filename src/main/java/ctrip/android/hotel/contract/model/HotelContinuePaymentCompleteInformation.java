/*
 * Groups the result of a continued payment as a protobuf bean: an int operateTypeBitMap, a
 * repeated list of item settings and a nested rebate message. The rebate starts as an empty
 * instance and the list as empty, so both can be read on a new bean without null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelContinuePaymentCompleteInformation extends CtripBusinessBean implements Cloneable {
    public HotelContinuePaymentCompleteInformation() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int operateTypeBitMap = 0;

    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<BasicItemSetting> messageList = new ArrayList<>();

    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelPaymentCompleteRebateInformation rebateInfo = new HotelPaymentCompleteRebateInformation();

}
