/*
 * Request bean for a single order-detail query, laid out as protobuf fields: a RequestHead under
 * tag 255, order identifiers and option flags under tags 1–14, and a repeated list of ABExperiment
 * entries. Every field starts at a non-null default (0, false, empty string, a fresh message or an
 * empty list), so a caller sets only what it needs before the bean is encoded. The constructor
 * fixes realServiceCode in CtripBusinessBean, and that is the only behaviour the class adds.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.android.hotel.contract.model.ReservationTraceInfo;
import ctrip.android.hotel.contract.model.ValidationInfomation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOrderDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * The header message uses tag 255, outside the 1–14 range of the body fields; a new body field
     * needs a tag not already used here, 255 included.
     */
    @ProtoBufferField(tag=255,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    /**
     * serviceVersion (tag 1) and version (tag 7) are separate INT32 fields; setting one does not
     * touch the other.
     */
    @ProtoBufferField(tag=1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int serviceVersion = 0;

    @ProtoBufferField(tag=2,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    public long orderId = 0l;

    @ProtoBufferField(tag=3,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int orderStatus = 0;

    @ProtoBufferField(tag=4,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int invoiceFlag = 0;

    @ProtoBufferField(tag=5,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int flag = 0;

    @ProtoBufferField(tag=6,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public ValidationInfomation validationInfo = new ValidationInfomation();

    @ProtoBufferField(tag=7,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int version = 0;

    @ProtoBufferField(tag=8,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    public boolean isFreshOrder = false;

    @ProtoBufferField(tag=9,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String requestSourceFrom = "";

    @ProtoBufferField(tag=10,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    public boolean isCheckTuJia = false;

    @ProtoBufferField(tag=11,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String fromPage = "";

    @ProtoBufferField(tag=12,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public ReservationTraceInfo traceInfo = new ReservationTraceInfo();

    @ProtoBufferField(tag=13,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String buFrom = "";

    /**
     * Repeated message field: each ABExperiment in the list is one occurrence, and the default
     * empty list adds no entries.
     */
    @ProtoBufferField(tag=14,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();


    /**
     * Every instance gets the same service code; nothing else is set here.
     */
    public HotelOrderDetailSearchRequest() {
        super.realServiceCode = "17300301";
    }
}
