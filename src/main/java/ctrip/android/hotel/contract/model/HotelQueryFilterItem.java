/*
 * Wraps a single filter key string for a query; its service code matches the one in
 * HotelQuerySetting.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelQueryFilterItem extends CtripBusinessBean implements Cloneable
{
    //key值
    @ProtoBufferField (tag=1, type=ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String key = "";
    
    public HotelQueryFilterItem ()
    {
        super.realServiceCode = "15100102";
    }
}
