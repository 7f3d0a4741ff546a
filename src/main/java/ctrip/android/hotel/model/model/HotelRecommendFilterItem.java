/*
 * Forms a tree of recommended-product filters, in which each node has an id, a name and a list of
 * child nodes of the same type.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 推荐产品筛选项
 */
public class HotelRecommendFilterItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String id = "";
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name = "";
    /**
     * child holds this same class, so nesting depth has no fixed limit; a leaf keeps an empty
     * list, and a walk over the tree stops at nodes whose list is empty.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelRecommendFilterItem> child = new ArrayList<>();

    public HotelRecommendFilterItem() {
        this.realServiceCode = "17100101";

    }
}
