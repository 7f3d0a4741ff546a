/*
 * Top level of a progress display. type picks the flow from its format: 100 deposit unfreeze, 200
 * refund, 300 reserved. itemTitle heads the display, and progressItemList holds ProgressItemModel
 * entries, each with its own ProgressNodeModel steps.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ProgressInfoModel extends CtripBusinessBean implements Cloneable {

    // 类型
    @SerializeField(require = true, serverType = "", format = "100=担保解冻;200=退款;300=其他呈现(预留)", index = 0, type = SerializeType.Int4, length = 0)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;
    // 标题
    @SerializeField(require = true, serverType = "", format = "", index = 1, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String itemTitle = "";
    // 具体信息
    @SerializeField(require = true, serverType = "ProgressItem", format = "", index = 2, type = SerializeType.List, length = 0)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ProgressItemModel> progressItemList = new ArrayList<ProgressItemModel>();

    /**
     * Unlike the other fields, this carries neither SerializeField nor ProtoBufferField. It has no
     * initializer, so it is null until app code sets it.
     */
    public Object localData;

    public ProgressInfoModel() {
        super();
        realServiceCode = "17300301";
    }
}
