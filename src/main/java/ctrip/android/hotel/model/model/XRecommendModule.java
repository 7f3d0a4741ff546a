/*
 * Groups recommendations into one module: an id, a name, a subtitle, "look more" text with its
 * link, a description, and three repeated lists of nested messages for items, restaurant
 * extensions and labels. On construction all three lists are empty rather than null and every
 * string is empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.RestaurantExtendModle;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class XRecommendModule extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int moduleId = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String moduleName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String moduleSubName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String lookMoreDesc = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String lookMoreUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String description = "";
    /**
     * Each element is an XRecommendInformation, which in turn carries its own single labelInfo.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
    public ArrayList<XRecommendInformation> xRecommendInfos = new ArrayList<>();
    /**
     * Element type comes from the contract model package and is spelled as declared there.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE)
    public ArrayList<RestaurantExtendModle> restaurantInfo = new ArrayList<>();
    /**
     * Module-level labels, kept apart from the one labelInfo that each item in xRecommendInfos
     * holds.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 9, type = Datatype.MESSAGE)
    public ArrayList<XRecommendLabelInfo> labelList = new ArrayList<>();

    public XRecommendModule() {
        this.realServiceCode = "";
    }
}
