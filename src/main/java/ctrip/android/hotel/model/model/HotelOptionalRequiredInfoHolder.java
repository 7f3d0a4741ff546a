/*
 * Protobuf-mapped bean describing the traveller cards to fill in: the support type as a string
 * code, tickets per card, the repeated card-type models and a repeated list of integer
 * required-info codes.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.model.basicModel.BasicTravelOwnerTypeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelOptionalRequiredInfoHolder extends CtripBusinessBean implements Cloneable
{
    /**
     * 支持出行人类型:0-新版填写名片；1-老版填写名片
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String         supportType        = "";

    /**
     * 每个名片含票数量
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int            ticketNumPerHolder = 0;

    /**
     * 需填写名片类型
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<BasicTravelOwnerTypeModel> holderList         = new ArrayList();

    /**
     * 均为必填
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public ArrayList<Integer> requiredInfo = new ArrayList();

    /**
     * Sets the same fixed service code 17020201 as HotelOptionaRequiredInfoUseDate; both lists
     * start empty, not null, so callers can iterate without checks.
     */
    public HotelOptionalRequiredInfoHolder()
    {
        realServiceCode = "17020201";
    }
}
