/*
 * Holds one credit card display entry, a numeric card type plus a card name, each field tagged
 * with a SerializeField index and a protobuf tag one higher.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 信用卡样式模型
 *
 */
public class BasicCreditCardItemModel extends CtripBusinessBean implements Cloneable {
	/*卡类型*/
	@SerializeField(require=true, index=0, type=SerializeType.Int4, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag=1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int cardType = 0;
	/*卡名*/
	@SerializeField(require=true, index=1, type=SerializeType.Dynamic, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag=2,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String cardName = "";
	
	/**构造方法*/
	public BasicCreditCardItemModel(){
		// Stores this class's own fixed code in the inherited realServiceCode; no other model here
		// uses the same value.
		super.realServiceCode = "15100202";
	}
}
