package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelOrderItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 名称： 查询订单列表
 */
public class HotelOrderListSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Outcome code by range. 200 is success and 100 to 199 means there is no order data. 300 to
     * 399 is an SOA interface timeout or error, 400 to 499 an invalid client parameter, and 500 to
     * 599 a service timeout or error. For example, 150 means no orders, not a failure.
     */
    @SerializeField(format = "200 = 数据返回成功;100~199 = 无订单数据;300~399 = SOA接口超时或异常;400~499 = 客户端请求参数不合法;500~599 = 服务超时或异常", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage;
    /**
     * Required Int32 total. It sits alongside the optional item list, which the constructor starts
     * empty so it is never null on a new instance.
     */
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderTotal;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "HotelOrderItem", type = SerializeType.List)
    public ArrayList<HotelOrderItemModel> hotelOrderItemList;


    public HotelOrderListSearchResponse() {
        this.result = 0;
        this.resultMessage = "";
        this.orderTotal = 0;
        this.hotelOrderItemList = new ArrayList<>();

        super.realServiceCode = "15101301";
    }

    @Override
    public HotelOrderListSearchResponse clone() {
        HotelOrderListSearchResponse clone = null;
        try {
            // If super.clone fails, null is returned. If cloneList fails, the copy keeps the list
            // reference from super.clone.
            clone = (HotelOrderListSearchResponse) (super.clone());
            clone.hotelOrderItemList = BusinessListUtil.cloneList(hotelOrderItemList);
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
