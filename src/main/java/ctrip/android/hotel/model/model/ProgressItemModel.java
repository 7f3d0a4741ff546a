/*
 * One amount line inside a ProgressInfoModel. It has a label, the amount both as an int and as
 * displayAmount text, a description, and the list of ProgressNodeModel steps shown for it. All
 * five fields are marked required for the index serializer.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ProgressItemModel extends CtripBusinessBean implements Cloneable {

    // 标签
    @SerializeField(require = true, serverType = "", format = "", index = 0, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String label = "";
    // 金额
    @SerializeField(require = true, serverType = "", format = "", index = 1, type = SerializeType.Int10, length = 0)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int amount = 0;
    // 金额描述
    @SerializeField(require = true, serverType = "", format = "", index = 2, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String description = "";
    // 进度节点区域
    @SerializeField(require = true, serverType = "ProgressNode", format = "", index = 3, type = SerializeType.List, length = 0)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ProgressNodeModel> progressNodesList = new ArrayList<ProgressNodeModel>();
    // 需要显示的金额
    @SerializeField(require = true, serverType = "", format = "", index = 4, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String displayAmount = "";

    /**
     * Uses the same service code as ProgressInfoModel and ProgressNodeModel, so every bean in one
     * progress tree carries one code. The node list starts empty rather than null.
     */
    public ProgressItemModel() {
        super();
        realServiceCode = "17300301";
    }
}
