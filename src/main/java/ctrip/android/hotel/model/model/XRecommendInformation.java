/*
 * Describes one recommended item: display text, price and rating strings, links, a numeric product
 * id and one nested label, each tied to a protobuf tag by its annotation. Field initializers leave
 * a freshly constructed bean with no null fields: strings are empty, the tag list is empty and
 * labelInfo is a new XRecommendLabelInfo. XRecommendModule holds a list of these in
 * xRecommendInfos.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class XRecommendInformation extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String name = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String iconUrl = "";
    /**
     * Repeated tag 3, so an item can carry any number of tag names, including none.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.STRING)
    public ArrayList<String> tagName = new ArrayList<>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String description = "";
    /**
     * Prices, counts and scores in this class are strings, not numbers, so any arithmetic or
     * comparison on them needs parsing first; productId is the only numeric field.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String price = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String currency = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String goToUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String actionName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String commitScore = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String commitNum = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String distanceDescription = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    public String saleNum = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String originalPrice = "";
    /**
     * Declared INT64 and held in a Java long, so ids beyond the int range fit.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.INT64)
    public long productId = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.STRING)
    public String discountPirce = "";
    /**
     * Nested message at tag 16, created eagerly so labelInfo.labelName can be read on a new bean
     * without a null check.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.MESSAGE)
    public XRecommendLabelInfo labelInfo = new XRecommendLabelInfo();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.STRING)
    public String poiName = "";
    /**
     * No field here uses tag 18. Tags, not field names, identify fields in encoded data, so
     * changing or reusing a number breaks agreement with whatever encodes the other side.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.STRING)
    public String privilegePriceTag = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 20, type = Datatype.STRING)
    public String couponPrice = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 21, type = Datatype.STRING)
    public String proStar = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 22, type = Datatype.STRING)
    public String tagImg = "";

    /**
     * Field initializers run before this body, so only the inherited service code is set here, to
     * an empty string.
     */
    public XRecommendInformation() {
        this.realServiceCode = "";
    }
}
