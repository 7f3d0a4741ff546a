/*
 * Groups facility items under one category: an int category key, its name, a URL, and a repeated
 * tag-3 list of FacItemEntityModel that starts empty, not null, so iterating it needs no guard.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 设施和服务
 */
public class FacilityEntityModel extends CtripBusinessBean implements Cloneable {
    /**
     * Int category key that pairs with catName; it stays 0 when the payload omits tag 1.
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int cat = 0;

    /**
     * 设施和服务类目
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String catName = "";

    /**
     * 设施和服务列表
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FacItemEntityModel> items = new ArrayList<FacItemEntityModel>();

    /**
     * url 暂定
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String catUrl = "";

    public FacilityEntityModel() {
        super();
        // Uses the same service code as FacItemEntityModel, the element type of items.
        super.realServiceCode = "15100202";
    }
}
