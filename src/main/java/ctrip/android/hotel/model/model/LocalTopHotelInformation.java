/*
 * Protobuf model for one top local hotel. It holds a nested AutoCompleteHotelInformation plus the
 * hotel's name and its English name on tags 1 to 3. Unlike the request and response beans, it sets
 * no service code.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.AutoCompleteHotelInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class LocalTopHotelInformation extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public AutoCompleteHotelInformation hotelInfo = new AutoCompleteHotelInformation(); //@详情参考model
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String hotelName = ""; //@酒店名称
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String hotelEName = ""; //@酒店英文名称
}
