/*
 * Bean grouping facility data on protobuf tags 1 to 5, with fastjson keys equal to the field
 * names. It holds a list of FacilityFeatureList categories, each with its own FacilityItem list,
 * plus a flat facilityItems list, a picture category list, a totalCount and a summaryDesc.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class FacilityFeatureInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "facilityFeatureList")
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FacilityFeatureList> facilityFeatureList = new ArrayList<>();

    /**
     * totalCount is a separate field, not computed from any list size in this class, so it can
     * disagree with the lists it accompanies.
     */
    @JSONField(name = "totalCount")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int totalCount = 0;

    @JSONField(name = "summaryDesc")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String summaryDesc = "";

    @JSONField(name = "pictureCategorys")
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FacilityPictureCategory> pictureCategorys = new ArrayList<>();

    @JSONField(name = "facilityItems")
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FacilityItem> facilityItems = new ArrayList<>();

    public FacilityFeatureInfo() {
        this.realServiceCode = "";
    }
}
