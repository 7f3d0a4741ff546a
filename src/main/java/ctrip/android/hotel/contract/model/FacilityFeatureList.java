/*
 * One facility category: a name and an icon string plus a repeated FacilityItem list. It maps to
 * protobuf tags 1 to 3 and to fastjson keys matching the field names.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class FacilityFeatureList extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "categoryName")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String categoryName = "";

    @JSONField(name = "categoryIcon")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String categoryIcon = "";

    /**
     * The field and its JSON key are singular, "facilityItem", though it holds a list that starts
     * empty rather than null.
     */
    @JSONField(name = "facilityItem")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FacilityItem> facilityItem = new ArrayList<>();

    public FacilityFeatureList() {
        this.realServiceCode = "";
    }
}
