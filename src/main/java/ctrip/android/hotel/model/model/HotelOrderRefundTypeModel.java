/*
 * Describes one refund destination option for a hotel order: an ID, a title, and optional text, an
 * image and page links for a remark page. Only the first two fields, index 0 and 1, are marked
 * require = true. Every SerializeField index equals its protobuf tag minus one, from tag 1 to tag
 * 7.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderRefundTypeModel extends CtripBusinessBean implements Cloneable {
    public HotelOrderRefundTypeModel() {
        super.realServiceCode = "15101401";
    }

    /**
     * The format defines two IDs: 100 for the wallet cash account and 200 for the original payment
     * account, the general refund route.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, length = 0, require = true, serverType = "", format = "100=途悦钱包（现金账户）;200=原支付账户（通用退款方式）")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int itemID  = 0; // 项目ID;
    @SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = true, serverType = "", format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemTitle = "";
    /**
     * From here on require = false, so a payload may omit these strings; each starts as an empty
     * string.
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = false, serverType = "", format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemSubTitle = "";
    @SerializeField(index = 3, type = SerializeType.Dynamic, length = 0, require = false, serverType = "", format = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemDescription = "";
    @SerializeField(index = 4, type = SerializeType.Dynamic, length = 0, require = false, serverType = "", format = "")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remarkPageTitle = "";
    @SerializeField(index = 5, type = SerializeType.Dynamic, length = 0, require = false, serverType = "", format = "")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remarkImageUrl = "";
    @SerializeField(index = 6, type = SerializeType.Dynamic, length = 0, require = false, serverType = "", format = "")
    @ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
    public String remarkPageUrl = "";
}
