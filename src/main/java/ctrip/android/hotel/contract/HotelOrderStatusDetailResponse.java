/*
 * Response bean for order-status detail: a status code, a message, and two repeated lists, one of
 * HotelOrderStatusInformation and one of OperateStatusBar. It shares its realServiceCode with
 * HotelOrderStatusDetailRequest. Both lists default to empty, so a failed response still yields
 * non-null lists.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelOrderStatusInformation;
import ctrip.android.hotel.contract.model.OperateStatusBar;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOrderStatusDetailResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format text, 200 is success, 100–199 no order data or failed identity check, 300–399
     * SOA error, 400–499 bad parameters, 500–599 service error; 201 means the short link failed
     * verification, 101 that it passed but UserID and OrderID do not match, 103 that it passed for
     * a user not logged in. So 101 and 103 fall inside the 100–199 range, and a range test alone
     * cannot tell them apart.
     */
    @SerializeField(format = "200 = 数据返回成功;100~199 = 无订单数据或身份验证不通过;300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常;201短链验证不通过;101短链验证通过，UserID与OrderID不匹配;103 短链验证通过，为未登陆用户", index = 0,require = true, length = 0, serverType = "",
            type = SerializeType.Int4)
    @ProtoBufferField(tag=1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int result = 0;

    @SerializeField(format = "", index = 1,require = false, length = 0, serverType = "",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag=2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Repeated list at tag 3; independent of operateStatusBarList at tag 4.
     */
    @SerializeField(format = "", index = 2,require = false, length = 0, serverType = "HotelOrderStatusInformation",
            type = SerializeType.List)
    @ProtoBufferField(tag=3,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    public ArrayList<HotelOrderStatusInformation> orderStatusInfoList = new ArrayList<HotelOrderStatusInformation>();

    @SerializeField(format = "", index = 3,require = false, length = 0, serverType = "OperateStatusBar",
            type = SerializeType.List)
    @ProtoBufferField(tag=4,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    public ArrayList<OperateStatusBar> operateStatusBarList = new ArrayList<OperateStatusBar>();


    /**
     * Constructor only sets the shared service code.
     */
    public HotelOrderStatusDetailResponse() {
        super.realServiceCode = "15006401";
    }
}
