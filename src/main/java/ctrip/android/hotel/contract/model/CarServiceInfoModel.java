/*
 * Holds nine optional fields at tags 1 to 9: seven strings and two BOOL flags at tags 6 and 8. The
 * constructor sets each string to empty and each flag to false, so a new instance reports both
 * flags as false. Nothing in the class ties the two flags or the strings to one another.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CarServiceInfoModel extends CtripBusinessBean implements Cloneable {

    public CarServiceInfoModel() {
        super.realServiceCode = "";

        passenger = "";
        passengerPhone = "";
        driver = "";
        driverPhone = "";
        carSubOrderID = "";
        canFreeCancel = false;
        subOrderStatus = "";
        canCancel = false;
        cancelDesc = "";
    }

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String passenger;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String passengerPhone;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 3,
        type = Datatype.STRING
    )
    public String driver;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 4,
        type = Datatype.STRING
    )
    public String driverPhone;

    /**
     * This identifier is kept as a string rather than a number, so its text is stored exactly as
     * given.
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 5,
        type = Datatype.STRING
    )
    public String carSubOrderID;

    /**
     * canFreeCancel and canCancel at tag 8 are independent flags. Both start false and either can
     * be set alone, so code that reads them must check each one.
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 6,
        type = Datatype.BOOL
    )
    public boolean canFreeCancel;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 7,
        type = Datatype.STRING
    )
    public String subOrderStatus;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 8,
        type = Datatype.BOOL
    )
    public boolean canCancel;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 9,
        type = Datatype.STRING
    )
    public String cancelDesc;

}
