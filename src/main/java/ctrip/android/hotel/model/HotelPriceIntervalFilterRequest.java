/*
 * Asks for price distribution items in a city, optionally narrowed by province or district, with
 * an overseas flag and configuration entries. Each field is protobuf-tagged, with the header at
 * tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 查询指定城市区/行政区内的价格分布项
 */
public class HotelPriceIntervalFilterRequest extends CtripBusinessBean implements Cloneable {

    /**
     * //实体标准请求头
     * RequestHead head = 255;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * 城市ID
     * int32 cityID = 1;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;
    
    /**
     * 省id
     * optional
     * int32 proID = 2;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int proID = 0;

    /**
     * 区id
     * optional
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int DistrictID = 0;
    
    /**
     * 是否是国际酒店
     * optional
     * bool oversea = 3;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
    public boolean oversea = false;
    
    /**
     * 配置项
     * optional
     * repeated HotelConfiguration abs = 4;
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelConfiguration> abs = new ArrayList<HotelConfiguration>();


    /**
     * DistrictID is declared between tags 2 and 3 but carries tag 5. Protobuf matches fields by
     * tag, so the order of declaration does not affect encoding. Optional ids left at 0 keep their
     * defaults. The constructor sets the code shared with HotelPriceIntervalFilterResponse.
     */
    public HotelPriceIntervalFilterRequest() {
        // Same code as HotelPriceIntervalFilterResponse.
        super.realServiceCode = "17400401";
    }

}
