/*
 * Response bean for the postal-step lookup: a status code and message, a provider name, a logistic
 * id and a repeated list of HotelOrderPostSteps. It shares its realServiceCode with
 * HotelOrderPostStepSearchRequest. Only result is marked required on the serialize side; every
 * other field is optional and defaults to an empty string or an empty list.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelOrderPostSteps;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOrderPostStepSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format text, 200 is a successful query, 100–199 an unsuccessful one, 300–399 an SOA
     * timeout or error, 400–499 an invalid client parameter and 500–599 a service timeout or
     * error.
     */
    @SerializeField(format = "200 = 数据查询成功;100~199 = 数据查询不成功;300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常", index = 0,require = true, length = 0, serverType = "",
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
     * Optional provider text, serialize index 2 and tag 3; left empty when not sent.
     */
    @SerializeField(format = "", index = 2,require = false, length = 0, serverType = "",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag=3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String serviceProvider = "";

    @SerializeField(format = "", index = 3,require = false, length = 0, serverType = "",
            type = SerializeType.Dynamic)
    @ProtoBufferField(tag=4,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String logisticID = "";

    /**
     * Repeated list of step entries at tag 5; the order of the entries is whatever the decoder
     * appends.
     */
    @SerializeField(format = "", index = 4,require = false, length = 0, serverType = "HotelOrderPostSteps",
            type = SerializeType.List)
    @ProtoBufferField(tag=5,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    public ArrayList<HotelOrderPostSteps> postStatusDetailList = new ArrayList<HotelOrderPostSteps>();


    public HotelOrderPostStepSearchResponse() {
        super.realServiceCode = "15006301";
    }
}
