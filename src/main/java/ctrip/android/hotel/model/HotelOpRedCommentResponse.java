/*
 * Reply bean for service 17301601. It hands the code to the HotelCommonSimpleResultResponse
 * constructor and adds a result code, whose values are listed on the field, and its message.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

/**
 * 运营红包评论接口
 * serviceCode  17301601
 */

public class HotelOpRedCommentResponse extends HotelCommonSimpleResultResponse {

    /*
     * 结果码
     * 0 成功
     * 1 参数错误
     * 2 重复评分
     */
    public int result = 0;

    /* result 对应结果说明*/
    public String resultMessage = "";

    public HotelOpRedCommentResponse() {
        super("17301601");
    }
}
