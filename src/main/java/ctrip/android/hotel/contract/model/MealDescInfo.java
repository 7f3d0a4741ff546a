/*
 * Holds four optional meal description strings for protobuf transport: a half-portion description
 * and separate breakfast, lunch and dinner texts.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MealDescInfo extends CtripBusinessBean implements Cloneable {
    /**
     * Each text starts empty, so a meal with no text set reads as an empty string, not null; tags
     * 1 to 4 follow the field order.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    /**
     * 半人份餐食描述
     */
    public String halfMealDesc = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    /**
     * 早餐描述
     */
    public String breakfastDesc = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    /**
     * 午餐描述
     */
    public String lunchDesc = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    /**
     * 晚餐描述
     */
    public String dinnerDesc = "";

    public MealDescInfo() {
        this.realServiceCode = "";
    }
}
