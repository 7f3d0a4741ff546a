/*
 * Response to an order status query. It holds a result code, an optional message, a required
 * status text and a required payment status code. The constructor sets them to 0, "", "" and 0.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 名称：    查询酒店订单状态
 */
public class HotelOrderStatusSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * 200 is success. 300 to 399 is an SOA interface timeout or error.
     */
    @SerializeField(format = "200 = 数据返回成功;300~399 = SOA接口超时或异常", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage;
    /**
     * Human-readable status text, such as unpaid, confirming or confirmed, separate from the
     * numeric code below.
     */
    @SerializeField(format = "未支付;确认中;已确认shi d", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String statusMessage;
    /**
     * 0 is payment failed and 1 is payment succeeded. The constructor default of 0 therefore reads
     * as failed until the server fills it in.
     */
    @SerializeField(format = "0-支付失败;1-支付成功", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int orderStatus;

    public HotelOrderStatusSearchResponse() {
        this.result = 0;
        this.resultMessage = "";
        this.statusMessage = "";
        this.orderStatus = 0;

        super.realServiceCode = "17300201";
    }

    @Override
    public HotelOrderStatusSearchResponse clone() {
        HotelOrderStatusSearchResponse clone = null;
        try {
            clone = (HotelOrderStatusSearchResponse) (super.clone());
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
