/*
 * Carries a cash-back amount together with a main title, a subtitle and a text giving the reason
 * when no cash back applies. Only the amount is marked require = true; the three strings are
 * optional, and each index equals its tag minus one.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPaymentCompleteRebateInformationModel extends CtripBusinessBean implements Cloneable {
    public HotelPaymentCompleteRebateInformationModel() {
        super.realServiceCode = "15006901";
    }

    /**
     * backAmount is a PriceType object mapped with the Price type in both annotations and starts
     * as a freshly constructed PriceType.
     */
    @SerializeField(index = 0, type = SerializeType.Price, length = 0, require = true, serverType = "", format = "")
    @ProtoBufferField(tag = 1, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType backAmount = new PriceType();// 返现金额
    @SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = false, serverType = "", format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String mainTitle = ""; // 主标题
    @SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = false, serverType = "", format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String subTitle = "";  // 副标题
    /**
     * The reason text is its own optional field; nothing in this bean ties it to backAmount, so
     * whether both are filled is up to whoever sets them.
     */
    @SerializeField(index = 3, type = SerializeType.Dynamic, length = 0, require = false, serverType = "", format = "")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String notRebateMessage = "";  // 不返现的原因

}
