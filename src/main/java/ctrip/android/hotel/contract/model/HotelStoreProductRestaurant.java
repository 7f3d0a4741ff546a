/*
 * Describes a restaurant in the hotel store: id, name, cuisine, feature, score, average price, a
 * repeated list of HotelStoreProduct items and a link. Each field has a capitalized JSON key and a
 * protobuf tag, so both decoders fill the same object.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelStoreProductRestaurant extends CtripBusinessBean implements Cloneable {
    /**
     * The POI id is INT32 here and held as an int, while HotelRestaurantInfo declares its POI id
     * as INT64. A long copied from there into this field must fit in int range.
     */
    @JSONField(name = "PoiId")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int poiId = 0;          //  餐厅编号

    @JSONField(name = "PoiName")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String poiName = "";          //  餐厅名称

    @JSONField(name = "CuisineName")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String cuisineName = "";          //  餐厅口味

    @JSONField(name = "Feature")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String feature = "";          //  餐厅特色

    /**
     * The score is a double (DOUBLE on the wire) defaulting to 0, unlike the string score in
     * HotelRestaurantInfo, so an unset score reads as 0.
     */
    @JSONField(name = "CommentScore")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.DOUBLE)
    public double commentScore = 0;          //  点评得分

    @JSONField(name = "AvgPrice")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String avgPrice = "";          //  价格

    @JSONField(name = "ProductList")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelStoreProduct> productList = new ArrayList<>();          //  商品列表

    @JSONField(name = "RestaurantUrl")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String restaurantUrl = "";          //  餐厅Url

    public HotelStoreProductRestaurant(){
        super.realServiceCode = "";
    }
}
