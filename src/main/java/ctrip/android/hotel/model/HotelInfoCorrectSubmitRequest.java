/*
 * Request submitting a correction for one hotel, made up of an optional user name, email and
 * phone, then the hotel id and name, the correction text and a machine string. Each field's
 * SerializeField index sits one below its protobuf tag. Its service code differs from the one
 * shared by HotelInfoCorrectRequest and HotelInfoCorrectResponse.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelInfoCorrectSubmitRequest extends CtripBusinessBean implements Cloneable
{
    /**
     * The three contact fields are marked require = false, while every field from hotelID onward
     * is marked required.
     */
    @SerializeField(type = SerializeType.Dynamic, index = 0, require = false, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String userName = "";

    @SerializeField(type = SerializeType.Dynamic, index = 1, require = false, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String userEmail = "";

    @SerializeField(type = SerializeType.Dynamic, index = 2, require = false, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String userPhone = "";

    /**
     * hotelID uses the Int10 layout type, like bitMap in the portal request, rather than the Int4
     * used by the result codes.
     */
    @SerializeField(type = SerializeType.Int10, index = 3, require = true, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelID = 0;

    @SerializeField(type = SerializeType.Dynamic, index = 4, require = true, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelName = "";

    @SerializeField(type = SerializeType.Dynamic, index = 5, require = true, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String correctContent = "";

    /**
     * machine is required like the hotel fields, yet it starts empty and nothing here fills it, so
     * the caller has to assign it.
     */
    @SerializeField(type = SerializeType.Dynamic, index = 6, require = true, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String machine = "";

	public HotelInfoCorrectSubmitRequest()
	{
		this.realServiceCode = "17690101";
	}
}
