/*
 * Reply to the hot data synchronization, holding one required list of HotelHotDataSynchronize
 * entries that starts empty, under the same service code as the request.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelHotDataSynchronize;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelHotDataSynchronizeResponse extends CtripBusinessBean implements Cloneable
{
    /**
     * serverType names HotelHotDataSynchronize as the element type for the list layout.
     */
    @SerializeField(type = SerializeType.List, index = 0, require = true, length = 0, serverType = "HotelHotDataSynchronize", format = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HotelHotDataSynchronize> hotDataList = new java.util.ArrayList<>();

	public HotelHotDataSynchronizeResponse()
	{
		this.realServiceCode = "15902101";
	}
}
