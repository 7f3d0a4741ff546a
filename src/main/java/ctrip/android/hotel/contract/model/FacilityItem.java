/*
 * Single facility entry on protobuf tags 1 to 6, with fastjson keys equal to the field names. It
 * holds an int facilityId; name, icon, position and styleId strings; and a repeated list of
 * FeatureExtension key and value pairs.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class FacilityItem extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "facilityId")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int facilityId = 0;
    @JSONField(name = "facilityName")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String facilityName = "";
    @JSONField(name = "icon")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String icon = "";
    /**
     * position and styleId travel as strings (Datatype.STRING), so the caller must parse any
     * numeric-looking values.
     */
    @JSONField(name = "position")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String position = "";
    @JSONField(name = "styleId")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String styleId = "";
    /**
     * Starts as an empty list; each FeatureExtension carries its own key and value strings.
     */
    @JSONField(name = "featureExtensions")
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FeatureExtension> featureExtensions = new ArrayList<>();

    public FacilityItem() {
        this.realServiceCode = "";
    }
}
