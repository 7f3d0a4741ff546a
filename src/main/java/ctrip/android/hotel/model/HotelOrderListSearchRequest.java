/*
 * Request for a page of the order list. It sends the service version, a type flag, a status filter
 * and a page number. Each field is a required Default type with server type Int32 and a set
 * length. The service code matches the order list response.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 名称： 查询订单列表
 */
public class HotelOrderListSearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion;


    /**
     * The values in the format note are powers of two, so each occupies its own bit. For example,
     * domestic (1) together with international (8) gives 1 | 8 = 9. The value 16 asks for orders
     * tied to hotel reviews.
     */
    @SerializeField(format = "1 = 国内酒店;2 = 惠选酒店;4 = 只获得可点评;8 = 国际酒店;16=查询和酒店点评关联的订单(待点评 已点评 可追加点评)", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int flag;


    /**
     * 0 stands for all orders. 1, 2, 4 and 8 are confirming, confirmed, completed and cancelled,
     * so the default of 0 requests every status.
     */
    @SerializeField(format = "0 = 全部订单;1 = 确认中;2 = 已确认;4 = 已成交;8 = 已取消", index = 2, length = 16, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderStatus;


    @SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber;


    public HotelOrderListSearchRequest() {
        this.serviceVersion = 0;
        this.flag = 0;
        this.orderStatus = 0;
        this.pageNumber = 0;

        super.realServiceCode = "15101301";
    }

    @Override
    public HotelOrderListSearchRequest clone() {
        HotelOrderListSearchRequest clone = null;
        try {
            clone = (HotelOrderListSearchRequest) (super.clone());
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
