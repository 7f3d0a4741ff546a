/*
 * Describes one feature tag of a hotel with a name, a description, an icon and three integer
 * identifiers, readable from protobuf tags 1 to 6 or from JSON.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Its JSON keys begin with a lowercase letter and match the Java field names, unlike the
 * capitalised keys used by the banner classes.
 */
public class HotelFeatureTagInfo extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "featureName")
    public String featureName = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "description")
    public String description = "";
    /**
     * featureId, itemId and itemStyleId are INT32 values held in plain ints, and all three start
     * at 0.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name = "featureId")
    public int featureId = 0;
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name = "itemId")
    public int itemId = 0;
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name = "itemStyleId")
    public int itemStyleId = 0;
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "icon")
    public String icon = "";

    public HotelFeatureTagInfo(){
        this.realServiceCode = "";
    }
}
