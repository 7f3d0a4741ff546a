/*
 * Returns only a status code and a message for the pre-load booking check, under the same service
 * code as HotelBookCheckPreLoadRequest. It clones without any nested copying.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelBookCheckPreLoadResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 200 is success, and 300–399, 400–499 and 500–599 cover interface, parameter and service
	 * errors. The 100–199 band is labelled as none, and the default 0 lies in no band.
	 */
	@SerializeField(
		index = 0,
		length = 0,
		require = true,
		format = "200 = 数据返回成功;100~199 = 无;300~399 = SOA接口超时或异常;400~499 = 客户端请求参数不合法;500~599 = 服务超时或异常",
		type = SerializeType.Int4,
		serverType = ""
	)
	public int result;

	/**
	 * The format note says this interface need not show an error prompt, so the message is not
	 * meant for display to the user.
	 */
	@SerializeField(
		index = 1,
		length = 0,
		require = false,
		format = "该接口不需要给出错误提示",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String resultMessage;

	public HotelBookCheckPreLoadResponse() {
		this.realServiceCode = "17200101";
		this.result = 0;
		this.resultMessage = "";
	}

	@Override
	public HotelBookCheckPreLoadResponse clone() {
		HotelBookCheckPreLoadResponse newObject = null;
		try
		{ 
			newObject = (HotelBookCheckPreLoadResponse)super.clone();
		}
		catch(Exception e)
		{			
			BusinessLogUtil.d("Exception",e);
		}
		return newObject;
	}
}
