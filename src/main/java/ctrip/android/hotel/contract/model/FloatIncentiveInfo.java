/*
 * Holds a total value string, a sub-description and a repeated list of RewardType messages. Each
 * field is mapped both to a protobuf tag and to a PascalCase JSON key, and the constructor leaves
 * every field non-null.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class FloatIncentiveInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "TotalValue")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String totalValue;
    @JSONField(name = "SubDesc")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subDesc;
    @JSONField(name = "Rewards")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<RewardType> rewards;

    public FloatIncentiveInfo() {
        this.totalValue = "";
        this.subDesc = "";
        // Starts as an empty list rather than null, so callers can iterate over it or append to it
        // right after construction.
        this.rewards = new ArrayList<>();
        this.realServiceCode = "";
    }
}
