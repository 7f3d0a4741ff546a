/*
 * Reply to the home page portal request with a result code, an optional message and a required
 * list of portal info entries. It shares its service code with HotelHomePagePortalRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HomePagePortalInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelHomePagePortalResponse extends CtripBusinessBean implements Cloneable
{
    /**
     * Per the format text, 200 means success, 400 to 499 means invalid client parameters and 500
     * to 599 means a service timeout or error. The default 0 falls in none of these ranges.
     */
    @SerializeField(type = SerializeType.Int4, index = 0, require = true, length = 0, serverType = "", format = "200 = 成功;400~499 = 客户端参数不合法;500~599 = 服务超时或异常;")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    /**
     * Only the message is optional in the SerializeField layout; the result and the list are
     * required.
     */
    @SerializeField(type = SerializeType.Dynamic, index = 1, require = false, length = 0, serverType = "", format = "")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    @SerializeField(type = SerializeType.List, index = 2, require = true, length = 0, serverType = "HomePagePortalInfo", format = "")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HomePagePortalInfoModel> homePagePortalInfoList = new java.util.ArrayList<>();

	public HotelHomePagePortalResponse()
	{
		this.realServiceCode = "15600101";
	}
}
