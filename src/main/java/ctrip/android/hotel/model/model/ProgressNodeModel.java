/*
 * A single step of a progress line. It holds a name, a description and a status that the format
 * defines as 0 unfinished or 1 finished.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ProgressNodeModel extends CtripBusinessBean implements Cloneable {

    // 状态
    @SerializeField(require = true, serverType = "", format = "0=未完成;1=完成", index = 0, type = SerializeType.Int4, length = 0)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int status = 0;
    // 节点名称
    @SerializeField(require = true, serverType = "", format = "", index = 1, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String nodeName = "";
    // 节点描述
    @SerializeField(require = true, serverType = "", format = "", index = 2, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String nodeDesc = "";

    /**
     * status starts at 0, so a node not yet filled from a payload reads as unfinished.
     */
    public ProgressNodeModel() {
        super();
        realServiceCode = "17300301";
    }
}
