/*
 * Carries one ticket-gift activity entry for a hotel room as a serializable bean: a category code,
 * a sub-kind, a PriceType amount and an optional remark. Their SerializeField indices are 0, 3, 4
 * and 6, which are not contiguous. The constructor sets the inherited realServiceCode, and clone
 * only calls super.clone; it assigns no new PriceType to the copy.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * The Class HotelRoomTicketGiftModel.
 */
public class HotelRoomTicketGiftModel extends CtripBusinessBean implements
		Cloneable {

	/** 门票赠送活动类型(1=L=限额抵用券;2=U=非限额抵用券;3=R=任我住礼品卡;4=T=任我游礼品卡;5=S=任我行礼品卡;6=C=消费券返现;7=D=直返;8=PrepayDiscount=预付立减;9=G=礼品;10=P=促销;11=Y=优惠券) */
	@SerializeField(format = "1=L=限额抵用券;2=U=非限额抵用券;3=R=任我住礼品卡;4=T=任我游礼品卡;5=S=任我行礼品卡;6=C=消费券返现;7=D=直返;8=PrepayDiscount=预付立减;9=G=礼品;10=P=促销;11=Y=优惠券", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int type = 0;
	
	/** 门票赠送活动小类 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int tGType = 0;
	
	/** 门票赠送活动价值 */
	@SerializeField(format = "#0.000000", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType tGValue = new PriceType();
	
	/** 门票赠送活动备注 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String tGRemark = "";
	
	
	
	/**
	 *  构造函数初始化.
	 */
	public HotelRoomTicketGiftModel(){
		//接口编码
		this.realServiceCode = "15002101";

	}
	
	

	/**  
	 * clone.
	 *
	 * @return the cloned model
	 */
	@Override
	public HotelRoomTicketGiftModel clone() {
		// Starts as null so that a failing super.clone makes the method return null instead of
		// throwing.
		HotelRoomTicketGiftModel cloneModel = null;
		// The catch below takes any Exception, so a ClassCastException from the cast ends up there
		// as well.
		try {
			// 注意：如果，类中的非基本类型成员，需要自己处理clone
			cloneModel = (HotelRoomTicketGiftModel) super.clone();
		} catch (Exception e) {
			// The failure is logged through BusinessLogUtil.d and swallowed.
			BusinessLogUtil.d("Exception", e);
		}

		// Callers must handle a null result, because null is what comes back when cloning failed.
		return cloneModel;
	}
	


}
