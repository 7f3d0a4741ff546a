/*
 * Holds the reply that lists options for correcting hotel information. Each field carries two
 * annotations: a SerializeField with an index and a ProtoBufferField with a tag, so it is
 * described for both schemes. On every field the index equals the tag minus one. Unlike most beans
 * in this package, it has no head field.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelInfoCorrectOptionItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelInfoCorrectResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The format text documents result codes by range: 200 means the data was returned
     * successfully, 300 to 399 an SOA timeout or exception, 400 to 499 invalid client parameters,
     * and 500 to 599 a service timeout or exception.
     */
    @SerializeField(type = SerializeType.Int4, index = 0, format = "200 = 数据返回成功;" + "300~399 = SOA超时或异常;" +
            "400`499 = 客户端参数不合法;" + "500~599 = 服务超时或异常", length = 0, require = true, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result;

    @SerializeField(type = SerializeType.Dynamic, index = 1, format = "", length = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage;

    /**
     * serverType names the element type for the List scheme, and it matches the ArrayList's
     * HotelInfoCorrectOptionItem.
     */
    @SerializeField(type = SerializeType.List, index = 2, format = "", length = 0, serverType = "HotelInfoCorrectOptionItem", require = true)
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelInfoCorrectOptionItem> hotelInfoCorrectOptionList;

    public HotelInfoCorrectResponse(){
        this.result = 0;
        this.resultMessage = "";
        this.hotelInfoCorrectOptionList = new ArrayList<HotelInfoCorrectOptionItem>();
        super.realServiceCode="17690001";
    }
}
