/*
 * A response bean holding a status code, a message, an order total and a list of per-category
 * order summary models, at serializer indexes 0 to 3. clone replaces the copy's list with the
 * output of BusinessListUtil.cloneList. The constructor sets service code 15006801, the same as
 * HotelFrontPageRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.OrderSummaryModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelFrontPageResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The format lists 200 for success and 100 to 199 for no order data. For example, a result of
     * 101 means there are no orders to show.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "200 = 数据返回成功;100~199 = 无订单数据")
    public int result = 0; //返回结果
    @SerializeField(index = 1, type = SerializeType.Dynamic)
    public String resultMessage = "";  //返回信息
    /**
     * This is a long sent as Int20. It is a total held apart from orderSummaryList, not derived
     * from it.
     */
    @SerializeField(index = 2, type = SerializeType.Int20, require = true)
    public long orderTotal = 0L; //所有有效订单总数
    /**
     * Required and read as server type OrderSummary. It defaults to an empty list.
     */
    @SerializeField(index = 3, serverType = "OrderSummary", type = SerializeType.List, require = true)
    public ArrayList<OrderSummaryModel> orderSummaryList = new ArrayList<OrderSummaryModel>(); //按类别统计订单情况

    /**
     * If super.clone throws, the error is logged and null is returned. If cloneList throws, the
     * copy keeps its original list field.
     */
    @Override
    public HotelFrontPageResponse clone() {
        HotelFrontPageResponse _cloneResponse = null;
        try {
            _cloneResponse = (HotelFrontPageResponse) super.clone();
            _cloneResponse.orderSummaryList = (ArrayList<OrderSummaryModel>) BusinessListUtil.cloneList(orderSummaryList);
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return _cloneResponse;
    }

    public HotelFrontPageResponse() {
        super();
        realServiceCode = "15006801";
    }
}
