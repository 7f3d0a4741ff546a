/*
 * Sign-in response bean whose fields are read through index-ordered SerializeField annotations.
 * Only result, at index 0, is required; the two message strings at indexes 1 and 2 are optional.
 * The constructor sets result to 0 and both messages to empty strings, then sets the
 * realServiceCode that HotelSignInRequest also uses.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 酒店签到
 *
 */
public class HotelSignInResponse extends CtripBusinessBean implements Cloneable{


	/**
	 * 200 = 签到成功;101 =   签到日期未到;102 =   不在5公里范围;
300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常;

	 */
    @SerializeField(format = "200 = 签到成功;101 =   签到日期未到;102 =   不在5公里范围" +
			"300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常;", serverType = "",index = 0, length = 0, require = true, type = SerializeType.Int4)
    public int result;
	/**
	 * 结果信息
	 */
    @SerializeField(format = "", serverType = "",index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    public String resultMessage;
	/**
	 * 结果展示信息
	 */
    @SerializeField(format = "", serverType = "",index = 2, length = 0, require = false, type = SerializeType.Dynamic)
    public String resultDisplayMessage;

    public HotelSignInResponse(){
        // 0 is not among the codes the result format string lists, so this default can be told
        // apart from every listed outcome.
        result = 0;
        resultMessage = "";
        resultDisplayMessage = "";

		realServiceCode = "17300101";
    }

}
