/*
 * Describes one button on an order card, mapped through protobuf tags 1 to 4 to a numeric type, a
 * label, an icon and a jump URL; OrderCard keeps these in its orderCardButtonList.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OrderCardButton extends CtripBusinessBean implements Cloneable {

    /**
     * type is a plain int, and no allowed values are declared in this class; 0 is only the
     * constructor's starting value.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String icon;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String jumpUrl;

    /**
     * A button created here has type 0 and empty strings, so it has no target until jumpUrl is
     * filled.
     */
    public OrderCardButton() {
        this.type = 0;
        this.name = "";
        this.icon = "";
        this.jumpUrl = "";
        super.realServiceCode = "";
    }

}
