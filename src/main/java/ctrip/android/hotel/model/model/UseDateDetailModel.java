/*
 * Records one actual usage date with the quantity used and its RMB total. useDate is typed Date in
 * the SerializeField mapping but is held as a String and sent as protobuf STRING. useQuantity is
 * Int4, and cNYTotalPrice is a PriceType mapped as Price in both schemes. All three are required,
 * at indexes 0 to 2 and tags 1 to 3.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 实际使用日期信息
 * 
 */

public class UseDateDetailModel extends CtripBusinessBean implements Cloneable {
	/**
     *使用日期
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Date)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String useDate = "";

    /**
     *数量
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int useQuantity = 0;

    /**
     *人民币总价
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType cNYTotalPrice = new PriceType();
	
	/**
	 * Sets the realServiceCode that ShadowInfoTypeModel, TelephoneInformationModel and
	 * ValidationInfomationModel also set.
	 */
	public UseDateDetailModel()
    {
        super.realServiceCode = "15101401";
    }
}
