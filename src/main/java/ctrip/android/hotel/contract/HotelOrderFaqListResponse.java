/*
 * Response bean for the order FAQ list, holding a status code, an optional message, a count and a
 * repeated list of FaqListItem. It shares its realServiceCode with HotelOrderFaqListRequest. All
 * fields default to non-null values, so an absent list reads as empty rather than null.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.FaqListItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOrderFaqListResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format text, 200 is success, 400–499 an invalid client parameter and 500–599 a
     * service timeout or error.
     */
    @SerializeField(format = "200 = 成功;400~499 = 客户端参数不合法;500~599 = 服务超时或异常;", index = 0,require = true, length = 0, serverType = "",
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
     * A required count kept apart from faqList; nothing in the bean ties it to the list's size.
     */
    @SerializeField(format = "", index = 2,require = true, length = 0, serverType = "",
            type = SerializeType.Int4)
    @ProtoBufferField(tag=3,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int hotCount = 0;

    /**
     * Optional repeated list; it stays an empty ArrayList when no items arrive.
     */
    @SerializeField(format = "", index = 3,require = false, length = 0, serverType = "FaqListItem",
            type = SerializeType.List)
    @ProtoBufferField(tag=4,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    public ArrayList<FaqListItem> faqList = new ArrayList<FaqListItem>();


    public HotelOrderFaqListResponse() {
        super.realServiceCode = "17600001";
    }
}
