/*
 * Reply message holding an INT32 result, a resultMessage, a cityID and two descriptive strings on
 * protobuf tags 1 to 5. Unlike the other response classes here, it declares no ResponseHead field,
 * so nothing sits on tag 255. The constructor sets realServiceCode, starts the numbers at 0 and
 * starts the strings empty.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCityAvgPriceResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int cityID;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String cityOrderPriceDesc;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String recommendKeyWord;

    public HotelCityAvgPriceResponse() {
        super.realServiceCode = "15500101";
        this.result = 0;
        this.resultMessage = "";
        this.cityID = 0;
        this.cityOrderPriceDesc = "";
        this.recommendKeyWord = "";

    }
}
