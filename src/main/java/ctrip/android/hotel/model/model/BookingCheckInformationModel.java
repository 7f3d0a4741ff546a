/*
 * Carries booking-check settings: an integer bitmap of which checks to run, and a latest arrival
 * time string. The flags are the values 1 (invoice information check) and 2 (minimum bookable
 * rooms check), so a value of 3 asks for both checks and 0 asks for neither.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * @description: 预订检查信息
 */
public class BookingCheckInformationModel extends CtripBusinessBean implements Cloneable {
    /*
     * 控制位bitmap:
     * 1=>发票信息检查
     * 2=>最小可定间数校验
     */
    @SerializeField(format = "1=发票信息检查;2=最小可定间数校验", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap = 0;
    /*最晚到达时间*/
    @SerializeField(index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String latestArrivalTime = "";

    /**
     * Both fields are marked require = true for the SerializeField format and start at 0 and an
     * empty string.
     */
    public BookingCheckInformationModel() {
        // Writes this bean's fixed service code into the inherited field.
        super.realServiceCode = "15020104";
    }

}
