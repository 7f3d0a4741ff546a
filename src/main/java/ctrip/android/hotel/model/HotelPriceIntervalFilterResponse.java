/*
 * Holds a price-range filter reply. It gives the overall bounds (priceMin, priceMax) and an
 * interval size, the detailed items in priceDetail, and the currently selected bounds
 * (selectPriceMin, selectPriceMax) with a description. It also carries a hotel count with its text
 * and a maxCount threshold. Every value is plain protobuf-tagged data (tags 1 to 12, header 255),
 * and nothing here computes or validates one value from another.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelPriceIntervalItem;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 查询指定城市区/行政区内的价格分布项
 */
public class HotelPriceIntervalFilterResponse extends CtripBusinessBean implements Cloneable {

    /**
     * //预留字段
     * ResponseHead head = 255;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * int32 result = 1;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * string resultMessage = 2;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * 已选项描述
     * string selectDesc = 3;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String selectDesc = "";
    
    /**
     * 已选最小价
     * int32 selectPriceMin = 4;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int selectPriceMin = 0;
    
    /**
     * 已选最大价
     * int32 selectPriceMax = 5;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int selectPriceMax = 0;
    
    /**
     * 酒店数量描述
     * string hotelCountDesc = 6;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String hotelCountDesc = "";
    
    /**
     * 酒店数量
     * int32 hotelCount = 7;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int hotelCount = 0;
    
    /**
     * 最小价格
     * int32 priceMin = 8;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int priceMin = 0;
    
    /**
     * 最大价格
     * int32 priceMax = 9;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
    public int priceMax = 0;
    
    /**
     * 价格区间大小
     * int32 priceInterval = 10;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int priceInterval = 0;
    
    /**
     * 价格详细信息
     * repeated HotelPriceIntervalItem priceDetail = 11;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 11, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPriceIntervalItem> priceDetail = new ArrayList<HotelPriceIntervalItem>();
    
    /**
     * 快筛规则 count > 100 不做商圈范围
     * int32 maxCount = 12; 
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int maxCount = 0;

    /**
     * All the integer fields start at 0. A new instance therefore has the full range and the
     * selected range both at 0 to 0, and an interval of 0, until the server values are filled in.
     * Any code that divides the range by priceInterval must guard against that 0. The description
     * strings start empty and the detail list starts non-null.
     */
    public HotelPriceIntervalFilterResponse() {
        // Shares this code with HotelPriceIntervalFilterRequest.
        super.realServiceCode = "17400401";
    }

}
