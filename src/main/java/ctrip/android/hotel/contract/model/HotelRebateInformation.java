/*
 * Holds a rebate's main title and subtitle as optional protobuf strings, both empty by default,
 * and sets an empty service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRebateInformation extends CtripBusinessBean implements Cloneable
{
    //返利主标题
    @ProtoBufferField (tag=1, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String mainTitle = "";
    
    //返利辅助标题
    @ProtoBufferField (tag=2, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subTitle = "";
    
    public HotelRebateInformation ()
    {
        super.realServiceCode = "";
    }
}
