/*
 * Reply bean for service 17302002. It passes the code to the HotelCommonSimpleResultResponse
 * constructor and adds result and resultMessage, which have no protobuf annotations in this class.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

/**
 * 运营红包通过机票追单绑定订单
 * serviceCode  17302002
 */

public class HotelOpRedChooseOrderResponse extends HotelCommonSimpleResultResponse {

    /* 0 成功
     * 1 输入参数错误
     * 2 已绑定其他订单信息*/
    public int result = 0;

    /* 返回结果信息
     * 参数错误，绑定失败！
     * 用户已绑定其他订单信息*/
    public String resultMessage = "";

    public HotelOpRedChooseOrderResponse() {
        super("17302002");
    }
}
