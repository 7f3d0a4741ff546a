/*
 * Holds a booking's arrival-time options: the latest arrival time, the hour-room length, a list of
 * selectable arrival items and several tip strings. arrivalTimeListStyle 0 means the original
 * 15-minute steps, and 1 means whole hours. isNewHourRoomTime true means the next hour, and false
 * means the next full hour. limitArrivalTimeFromTip is one shared tip that the client joins with
 * the chosen arrival time.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * arrivalTimeList starts empty, and hourSpan and arrivalTimeListStyle start at 0, which selects
 * the 15-minute style.
 */
public class HotelReservationArrivalTime extends CtripBusinessBean implements Cloneable
{
    //最晚到店时间 
    @ProtoBufferField (tag=1, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String lastArrivalTime = "";
    
    //小时房时长
    @ProtoBufferField (tag=2, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hourSpan = 0;
    
    //风格配置 0-原有样式，15min; 1-整点，1hr
    @ProtoBufferField (tag=3, type=ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int arrivalTimeListStyle = 0;
    
    //到店时间列表
    @ProtoBufferField (tag=4, type=ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelArrivalTimeItem> arrivalTimeList = new ArrayList<HotelArrivalTimeItem>();
    
    //最晚到时间（取到店时间之外的时间），同一个tip，通过客户端拼接到店时间进行定制修改
    @ProtoBufferField (tag=5, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String limitArrivalTimeFromTip = "";
    
    //true:下个小时 false:下一整点
    @ProtoBufferField (tag=6, type=ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isNewHourRoomTime = false;
    
    //限时保留承诺
    @ProtoBufferField (tag=7, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String limitGuaranteeTimeTip = "";
    
    //延迟最多保留
    @ProtoBufferField (tag=8, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String delayGuaranteeTip = "";
    
    public HotelReservationArrivalTime ()
    {
        super.realServiceCode = "";
    }
}
