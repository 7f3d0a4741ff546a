/*
 * Holds one operation button's rich title text, an int operation type and whether the button
 * starts selected, as protobuf fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PreOrderOperationBtnInfo extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title; //按钮rich文案
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int operationType;
    /**
     * Defaults to false; nothing here ensures that only one button in a list is selected.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.BOOL)
    public boolean isSelected; //是否默认选中

    public PreOrderOperationBtnInfo()
    {
        super.realServiceCode = "";
        title = "";
        operationType = 0;
        isSelected = false;

    }
}
