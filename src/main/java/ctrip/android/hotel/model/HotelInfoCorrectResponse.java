/*
 * Reply listing the options a user can pick when correcting hotel info, with a result code and an
 * optional message. It shares its service code with HotelInfoCorrectRequest, and each
 * SerializeField index runs one below the protobuf tag.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelInfoCorrectOptionItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelInfoCorrectResponse extends CtripBusinessBean implements Cloneable
{
    /**
     * The format text gives 200 as success, 300 to 399 as an SOA timeout or error, 400 to 499 as
     * invalid client parameters and 500 to 599 as a service timeout or error.
     */
    @SerializeField(type = SerializeType.Int4, index = 0, require = true, length = 0, serverType = "", format = "200 = 数据返回成功;300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @SerializeField(type = SerializeType.Dynamic, index = 1, require = false, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Required list of correction options that starts empty; serverType names
     * HotelInfoCorrectOptionItem as its element type.
     */
    @SerializeField(type = SerializeType.List, index = 2, require = true, length = 0, serverType = "HotelInfoCorrectOptionItem", format = "")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HotelInfoCorrectOptionItem> hotelInfoCorrectOptionList = new java.util.ArrayList<>();

	public HotelInfoCorrectResponse()
	{
		this.realServiceCode = "17690001";
	}
}
