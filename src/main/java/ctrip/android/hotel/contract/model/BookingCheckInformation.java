/*
 * Carries booking-check inputs as a protobuf-mapped bean: a bitmap of check flags, a
 * latest-arrival time string and a repeated list of RememberLastTime entries.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * controlBitMap is a bit set, so flags combine by OR. Requesting both documented checks gives 32 |
 * 64 = 96, and 0 leaves every bit clear.
 */
public class BookingCheckInformation extends CtripBusinessBean implements Cloneable{

    /**
     * 校验验证项（状态）：
             *              0-无评估请求（默认值）；
             *              32-房预评（满减等入住相关属性变化导致评估错误）;
             *              64-返回BasicRoomData数据
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int controlBitMap = 0;
    /**
     * 拒单时间
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String latestArrivalTime = "";
    /**
     * 时间列表
     */
    @ProtoBufferField(tag = 3,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    public ArrayList<RememberLastTime> lastTimeList = new ArrayList<RememberLastTime>();

    /**
     * Clears realServiceCode. lastTimeList starts as an empty list, so callers can add entries
     * without a null check.
     */
    public BookingCheckInformation(){
        realServiceCode = "";
    }
}
