/*
 * Reply to the check-in request, read by SerializeField index 0 to 2, with the same service code
 * as HotelSignInRequest. Only result is required.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 酒店打卡
 *
 */
public class HotelSignInResponse extends CtripBusinessBean implements Cloneable {
    public HotelSignInResponse() {
        super.realServiceCode = "17300101";
    }

    /**
     * The format text lists 200 as sign-in success, 101 as the date not yet reached, 102 as not
     * within 5 km, and the 300, 400 and 500 ranges as service, client-parameter and timeout
     * errors.
     */
    @SerializeField(format = "200 = 签到成功;101 =   签到日期未到;102 =   不在5公里范围300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * Optional Dynamic string kept apart from resultMessage.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultDisplayMessage = "";
}
