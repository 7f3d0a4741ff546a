/*
 * Request bean for recommended products. It carries a nested search-setting model, a
 * recommendation mode, the hotel's ID and name, a city name, a repeated list of hotel positions, a
 * module-ID string and a version. Each field is mapped to one of the protobuf tags 1 to 8 by its
 * annotation, and the constructor sets the service code shared with the response bean.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelPositionInformation;
import ctrip.android.hotel.model.model.HotelProductForBUSearchSetting;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class RecommendProductForBUSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * A new bean already holds an empty setting object, so its fields can be set without building
     * one first.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelProductForBUSearchSetting searchSettingModel = new HotelProductForBUSearchSetting(); // 推荐所需参数,参见model里参数说明
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int recommendType = 0; // 推荐的模式
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0; // 酒店ID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String hotelName = ""; // 酒店名称
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String cityName = ""; // 城市名称
    /**
     * This repeated MESSAGE field starts as an empty list, and entries are added to it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPositionInformation> hotelPositionList = new ArrayList<HotelPositionInformation>(); // 酒店位置信息
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String moduleIds = ""; //模块IDs
    /**
     * version uses tag 8 and defaults to 0, like the other int fields.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int version = 0;

    public RecommendProductForBUSearchRequest() {
        // RecommendProductForBUSearchResponse sets the same service code, which pairs the two
        // beans.
        super.realServiceCode = "15004401";
    }
}
