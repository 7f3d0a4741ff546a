/*
 * Bean with an activityName string and a repeated list of activityContent strings. They map to
 * protobuf tags 1 and 2 and to fastjson keys equal to the field names.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class EarlyMorningInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "activityName")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String activityName = "";
    /**
     * Starts as an empty list, not null, so callers can iterate or add to it without a null check.
     */
    @JSONField(name = "activityContent")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> activityContent = new ArrayList<>();

    public EarlyMorningInfo() {
        this.realServiceCode = "";
    }
}
