/*
 * Describes a recommended product card: a type code, an icon, guide text and a theme title. It
 * also holds a list of RecommendProductTag labels, one RecommendProductButton and one
 * RecommendProductPrice, all tied to protobuf tags.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 推荐产品信息
 */
public class RecommendProduct extends CtripBusinessBean implements Cloneable {

    /**
     * 推荐产品类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String icon = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String guideDesc = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String themeTitle = "";

    /**
     * The tags skip from 4 to 6. This field is repeated, so it may hold any number of
     * RecommendProductTag entries.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RecommendProductTag> tagList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public RecommendProductButton button = new RecommendProductButton();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
    public RecommendProductPrice price = new RecommendProductPrice();

    /**
     * The list, button and price are created up front, so readers get empty objects rather than
     * nulls on a new card. Type starts at 0 and the strings start empty.
     */
    public RecommendProduct() {
        super.realServiceCode = "";
    }
}
