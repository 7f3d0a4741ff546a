/*
 * Holds one food or meal offer for a hotel: a name, a market price and a sale price, a nested
 * DiscountInfo, a sold count, a list of FoodLabel tags, H5 and app links and a picture URL. Unlike
 * most beans in this package it has no JSONField annotations. JSON mapping through fastjson
 * therefore falls back to the Java field names, while protobuf uses tags 1 to 10.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Both prices are strings rather than numbers, so a caller must parse them before any arithmetic
 * or comparison. id is the only INT64 field and is held as a long.
 */
public class HotelInFoodEntity extends CtripBusinessBean implements Cloneable {
    /**
     * id
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long id = 0;
    /**
     * 美食名称
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String mealName = "";
    /**
     * 市场价
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String originPrice = "";
    /**
     * Ctrip分成价
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String price = "";
    /**
     * 折扣信息
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public DiscountInfo discountInfo = new DiscountInfo();
    /**
     * 已售
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int sellingCount = 0;
    /**
     * 描述标签
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FoodLabel> labels = new ArrayList<>();
    /**
     * H5Url
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String h5Url = "";
    /**
     * app链接
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String appUrl = "";
    /**
     * 图片URl
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String picUrl = "";

    /**
     * Sets realServiceCode to an empty string; every field already has a non-null default.
     */
    public HotelInFoodEntity() {
        this.realServiceCode = "";
    }
}
