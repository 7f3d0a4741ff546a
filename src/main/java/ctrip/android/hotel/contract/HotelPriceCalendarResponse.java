/*
 * Holds the reply to the price-calendar query: a status code and message, a header text for the
 * calendar, a list of per-day price entries, a predicted lowest price and a price-remind URL
 * string. The constructor fills every field with 0, an empty string, an empty list or a new
 * ResponseHead. It then sets realServiceCode to the same string as HotelPriceCalendarRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelPriceCalendarInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 价格日历，返回值
 */
public class HotelPriceCalendarResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ResponseHead head;

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage;
    /**
     * 日历顶部价格信息
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceCalendarMessage;
    /**
     * 每日价格信息
     */
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelPriceCalendarInfo> priceCalendarInfo;
    /**
     * 预测最低价
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String predictedMinPrice;
    /**
     * 调价提醒
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceRemindUrl;

    public HotelPriceCalendarResponse() {
        head = new ResponseHead();
        result = 0;
        resultMessage = "";
        priceCalendarMessage = "";
        priceCalendarInfo = new ArrayList<>();
        // predictedMinPrice is a string, like the request's hotelPrice, so it must be parsed
        // before any numeric comparison.
        predictedMinPrice = "";
        priceRemindUrl = "";

        super.realServiceCode = "17200501";
    }
}
