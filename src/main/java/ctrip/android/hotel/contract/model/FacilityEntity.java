/*
 * Groups facilities under one category: an integer category code, its name, an icon URL held in
 * caturl, and a repeated list of FacItemEntity items. items starts as an empty list, not null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * The category fields and the item list are independent, and nothing checks that each item in
 * items belongs to cat.
 */
public class FacilityEntity extends CtripBusinessBean implements Cloneable {
    public FacilityEntity() {
        super.realServiceCode = "";
    }

    /**
     * 设施分类
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cat = 0;

    /**
     * 设施分类名称
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String catname = "";

    /**
     * 设施列表
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FacItemEntity> items = new ArrayList<FacItemEntity>();

    /**
     * icon
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String caturl = "";
}
