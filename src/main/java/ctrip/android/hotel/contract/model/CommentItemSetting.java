/*
 * Holds one setting entry as two INT32 codes, itemType and styleFlag, and two strings, itemValue
 * and itemName, on tags 1 to 4. The constructor zeroes both codes and sets both strings to "", so
 * neither string is null on a new instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class CommentItemSetting extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int itemType;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemValue;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int styleFlag;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String itemName;

    public CommentItemSetting() {
        super.realServiceCode = "";
        this.itemType = 0;
        this.itemValue = "";
        this.styleFlag = 0;
        this.itemName = "";
    }
}
