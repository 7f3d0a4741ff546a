/*
 * Describes an order-change option with a type code, an alert title and message, a list of
 * PreOrderOperationBtnInfo buttons and a button description text. All fields are protobuf-mapped.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PreOrderOperationInfo extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type; //类型：2 修改酒店订单(仅available且上单30分钟内才展示出来) 1 修改酒店订单   0 不支持
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String alertTitle; //提示弹框title
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String alertMsg; //提示弹框rich文案，有下划线特殊处理
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PreOrderOperationBtnInfo> preOrderOperationBtnInfoList; //类型为1时展示的操作按钮
    /**
     * btnOperationDesc has no comment; it is a single string held alongside the button list, not
     * one per button.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String btnOperationDesc;

    public PreOrderOperationInfo()
    {
        super.realServiceCode = "";
        // 0 is the value the type field's comment gives for not supported. A freshly built
        // instance therefore reads as offering no change option until type is set.
        type = 0;
        alertTitle = "";
        alertMsg = "";
        preOrderOperationBtnInfoList = new ArrayList<PreOrderOperationBtnInfo>();
        btnOperationDesc = "";

    }
}
