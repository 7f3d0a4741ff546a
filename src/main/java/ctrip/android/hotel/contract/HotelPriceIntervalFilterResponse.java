/*
 * Holds the reply for the price-interval filter: a status code and message, a selection
 * description, the selected minimum and maximum, a hotel count and its text, the overall price
 * range with an interval step, a list of interval items and a maximum count. These twelve business
 * fields use tags 1 to 12, with the header at 255. The constructor zeroes every int, empties every
 * string and list and creates a new ResponseHead, then sets the same service code as
 * HotelPriceIntervalFilterRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelPriceIntervalItem;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelPriceIntervalFilterResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ResponseHead head;
    /**
     * 状态码
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result;
    /**
     * 结果描述
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage;
    /**
     * 筛选描述
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String selectDesc;
    /**
     * 最小价格选中
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int selectPriceMin;
    /**
     * 最大价格选中
     */
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int selectPriceMax;
    /**
     * 酒店筛选结果
     */
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelCountDesc;
    /**
     * 酒店总数
     */
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelCount;
    /**
     * 价格区间——最小价格
     */
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
    public int priceMin;
    /**
     * 价格区间——最大价格
     */
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int priceMax;
    /**
     * 区间间隔
     */
    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int priceInterval;
    /**
     * 价格区间明细
     */
    @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelPriceIntervalItem> priceDetail;
    /**
     * 最大数量
     */
    @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxCount;

    public HotelPriceIntervalFilterResponse() {
        head = new ResponseHead();
        result = 0;
        resultMessage = "";
        selectDesc = "";
        // The selected bounds and the overall range (priceMin, priceMax) all start at 0, so an
        // unfilled response reports a range from 0 to 0.
        selectPriceMin = 0;
        selectPriceMax = 0;
        hotelCountDesc = "";
        hotelCount = 0;
        priceMin = 0;
        priceMax = 0;
        // priceInterval starts at 0, so integer division of the range by an unfilled interval
        // would throw ArithmeticException.
        priceInterval = 0;
        priceDetail = new ArrayList<>();
        // maxCount likewise starts at 0, which matches an empty priceDetail list when the reply
        // fills neither.
        maxCount = 0;

        super.realServiceCode = "17400401";
    }
}
