/*
 * Holds the query for a hotel's price calendar: hotel and city ids, check-in and check-out date
 * strings, an overseas flag, a scene type, list and room filters, whether the user picked the sort
 * order, a price string and a room count. The filters for the hotel list and for rooms share the
 * HotelCommonFilterData type but travel in separate repeated fields at tags 7 and 10. The
 * constructor gives every field a non-null default, with both booleans false and roomQuantity 0.
 * It then sets realServiceCode to the string the calendar response uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 价格日历，入参
 */
public class HotelPriceCalendarRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead head;
    /**
     * 酒店id
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelId;
    /**
     * 入住时间
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkInDate;
    /**
     * 离店时间
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOutDate;
    /**
     * 城市Id
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelCityId;
    /**
     * 是否是海外城市
     */
    @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isOversea;
    /**
     * 场景值
     */
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int sceneType;
    /**
     * 列表筛选项
     */
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelCommonFilterData> queryFilter;
    /**
     * 是否用户选择排序
     */
    @ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isUserSelectSort;
    /**
     * 酒店价格
     */
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelPrice;
    /**
     * 房型筛选
     */
    @ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelCommonFilterData> roomFilter;
    /**
     * 房间数
     */
    @ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
    public int roomQuantity;

    public HotelPriceCalendarRequest() {
        head = new RequestHead();
        hotelId = 0;
        checkInDate = "";
        checkOutDate = "";
        hotelCityId = 0;
        isOversea = false;
        sceneType = 0;
        queryFilter = new ArrayList<>();
        isUserSelectSort = false;
        // hotelPrice is sent as a string rather than a number, so its format is set by the caller,
        // and it starts empty.
        hotelPrice = "";
        roomFilter = new ArrayList<>();
        // roomQuantity defaults to 0, so a caller that never sets it leaves the count at zero, not
        // one.
        roomQuantity = 0;

        super.realServiceCode = "17200501";
    }
}
