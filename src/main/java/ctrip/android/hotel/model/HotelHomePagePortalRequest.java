/*
 * Request for home page portal data, carrying a list of home page business entries and an int bit
 * map. Each field is described twice: by a zero-based SerializeField index that sits one below its
 * protobuf tag, and by that tag. Both fields are marked required.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HomePageBusinessModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelHomePagePortalRequest extends CtripBusinessBean implements Cloneable
{
    @SerializeField(type = SerializeType.List, index = 0, require = true, length = 0, serverType = "HomePageBusiness", format = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HomePageBusinessModel> homePageBusinessList = new java.util.ArrayList<>();

    /**
     * No meaning is given here to the individual bits of bitMap; it defaults to 0, with no bit
     * set.
     */
    @SerializeField(type = SerializeType.Int10, index = 1, require = true, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int bitMap = 0;

	public HotelHomePagePortalRequest()
	{
		this.realServiceCode = "15600101";
	}
}
