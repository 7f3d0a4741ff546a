/*
 * Holds the status block of a hotel order as read from a service response: a numeric status and
 * its display name, an icon state, payment texts, and the label, style and action of a left and a
 * right button. Each field carries a SerializeField index for the positional format and a
 * ProtoBufferField tag for protobuf, and every tag here is its index plus one (orderStatus 0 → 1,
 * payTitle 9 → 10). The last three fields exist only in the protobuf mapping. Fields start as
 * empty strings, zero or false, and the constructor fixes the service code.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OrderStatusPackageModel extends CtripBusinessBean implements Cloneable {

    /**
     * payTitle is declared first but has index 9 and tag 10, so a field's place in the class says
     * nothing about its position; only the annotation numbers do.
     */
    @SerializeField(format = "如：在线预付", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String payTitle = "";

    @SerializeField(format = "如：继续预定，催确认，催返现,催担保解冻等", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String rightBtnName = "";

    /**
     * Style codes from the format: 1 is a button, 2 is plain text and 3 is a disabled button; the
     * default 0 matches none of them.
     */
    @SerializeField(format = "1:按钮，2：文案，3：disable状态的按钮", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int rightBtnStyle = 0;

    /**
     * The format lists nine codes, 1 to 9, covering awaiting guarantee, awaiting payment,
     * confirming, confirmed, completed with or without guarantee, and three kinds of cancellation.
     * The default 0 is not among them, so a model that was never filled carries no status.
     */
    @SerializeField(format = "1-待担保;2-待支付;3-确认中;4-已确认;5-已成交（无担保）;6-已成交（有担保）;7-已取消（无担保，预付）;8-已取消（有担保）;9-已取消（有预付）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int orderStatus = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String statusName = "";

    /**
     * Action codes start at 4: code 4 and code 5 each stand for one request, and code 6 covers
     * both requests together.
     */
    @SerializeField(format = "4=催返现，5=催担保解冻，6=催返现/担保解冻", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int rightBtnAction = 0;

    @SerializeField(format = "如：详细", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String leftBtnName = "";

    /**
     * Only codes 1 (button) and 2 (text) are listed, so unlike rightBtnStyle there is no
     * disabled-button state.
     */
    @SerializeField(format = "1:按钮，2：文案", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int leftBtnStyle = 0;

    @SerializeField(format = "如：预订4月8日 15:00前确认", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String context = "";

    @SerializeField(format = "如：4月8日 15：00", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String remark = "";

    @SerializeField(format = "如：担保金xxx，入住后退还", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String payContext = "";

    /**
     * Folds many order states into three icons: 1 for confirmed or completed, 2 for payment
     * failed, room full or cancelled, and 3 for confirming or awaiting payment. Several
     * orderStatus codes therefore share one iconStatus.
     */
    @SerializeField(format = "1- 已确认/已成交;2- 支付失败/房间已满/已取消;3- 确认中/待支付", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int iconStatus = 0;

    @SerializeField(format = "翻转动画文案", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING)
    public String reversaMsg = "";

    /**
     * This field and the next two have no SerializeField annotation, so only the protobuf mapping
     * covers them; their tags 14 to 16 continue on from reversaMsg's tag 13.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.INT32)
    public int continuePayTimeout = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.BOOL)
    public boolean isUrgencyOrder = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.INT32)
    public int vendorType = 0;

    /**
     * Sets the inherited realServiceCode; this code differs from the one shared by the room,
     * passenger and payment-way models below.
     */
    public OrderStatusPackageModel() {
        this.realServiceCode = "17300301";
    }
}
