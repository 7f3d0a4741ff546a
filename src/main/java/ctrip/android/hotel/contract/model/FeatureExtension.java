/*
 * Key and value string pair used as the element type of FacilityItem.featureExtensions. It maps to
 * protobuf tags 1 and 2 and to the fastjson keys "featureKey" and "featureValue".
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FeatureExtension extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "featureKey")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String featureKey = "";
    @JSONField(name = "featureValue")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String featureValue = "";

    /**
     * Blanks the inherited realServiceCode; both strings already default to empty.
     */
    public FeatureExtension() {
        this.realServiceCode = "";
    }
}
