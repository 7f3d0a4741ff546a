/*
 * Groups a header icon, a start and end colour pair, and a list of ParentChildFacilityInfo
 * entries. Each field is mapped both to a protobuf tag and to a fastjson key that has the same
 * name as the field.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class ParentChildInfo extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "iconUrl")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String iconUrl;

    /**
     * startColor and endColor are kept as plain strings; this class neither parses nor checks any
     * colour format.
     */
    @JSONField(name = "startColor")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String startColor;

    @JSONField(name = "endColor")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String endColor;

    /**
     * Tag 4 is a REPEATED MESSAGE, so the list holds one ParentChildFacilityInfo for each encoded
     * facility, in wire order.
     */
    @JSONField(name = "facilities")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<ParentChildFacilityInfo> facilities;

    public ParentChildInfo() {
        this.iconUrl = "";
        this.startColor = "";
        this.endColor = "";
        // The list starts empty, not null, so code that loops over facilities on an unfilled bean
        // simply does nothing.
        this.facilities = new ArrayList<ParentChildFacilityInfo>();
        super.realServiceCode = "";
    }

}
