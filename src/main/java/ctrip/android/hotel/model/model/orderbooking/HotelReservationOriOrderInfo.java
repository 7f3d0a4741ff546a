/*
 * Groups data from an original order: a list of audit room entries and a list of tiny-price
 * totals, both repeated protobuf messages that start as empty lists.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.android.hotel.contract.model.HotelAuditRoomInformation;
import ctrip.android.hotel.model.model.HotelTinyPrice;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelReservationOriOrderInfo extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelAuditRoomInformation> auditRoomList = new ArrayList<>();

    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTinyPrice> oriOrderTotalAmountList = new ArrayList<>();

    /**
     * Sets the inherited service code to the value each of the other beans here uses.
     */
    public HotelReservationOriOrderInfo(){
        this.realServiceCode = "17020201";
    }
}
