/*
 * Describes one tag on a hotel listing. itemID picks the tag from the code table in its format
 * string, itemPosition and itemStyleID place and style it, and two optional strings supply
 * placeholder values for the main and sub titles. The SerializeField indices run from 0 to 4 in
 * declaration order. The constructor sets realServiceCode and clone copies through super.clone.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * The serialized width is declared on each annotation, not taken from the Java type. All three int
 * fields are Java ints, yet itemID and itemStyleID serialize as Int10 while itemPosition uses
 * Int4.
 */
public class HotelTagInformationModel extends CtripBusinessBean implements
		Cloneable {

	/** 标签ID */
	@SerializeField(format = "10000=返现(不含金额);10001=返现(含金额);10010=代理(单标签);10011=代理(含副标签);10012=代理的副标题）;10020=立即确认(单标签）;10021=立即确认（含副标签）;10030=可团购;10040=优惠券;10050=礼物;10060=促销;10070=手机专享;10080=今夜甩卖;10090=特价;10100=今夜抢拍;10110=送优惠券;10120=特推;10130=人气;10140=优选;10150=优质;10160=精选;10170=有礼盒;10180=商旅推荐;10190=高性价比;10200=今夜特惠;10210=送券房;10220=全网底价;10230=五折大促;10390=猜您喜欢", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int itemID = 0;
	 	
	/**  位置 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int itemPosition = 0;
	
	/** 标签样式ID */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int itemStyleID = 0;
	
	/** 主标签标题文案占位符 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String mainTagPlaceHolderValue = "";
	
	/** 副标签标题文案占位符 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String subTagPlaceHolderValue = "";
	
	
	
	/**
	 *  构造函数初始化.
	 */
	public HotelTagInformationModel(){
		//接口编码
		this.realServiceCode = "15002103";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public HotelTagInformationModel clone() {
		// Null here is the fallback result when cloning fails.
		HotelTagInformationModel cloneModel = null;
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (HotelTagInformationModel) super.clone();
		} catch (Exception e) {
			// The exception is only logged, so the caller gets null instead of an exception.
			BusinessLogUtil.d("Exception", e);
		}

		return cloneModel;
	}
	


}
