/*
 * Describes one promotion gift: a bitmap of promotion types, whether the amount is a percentage or
 * cash, the currency, and the amount itself. promotTypeBitmap combines the flag values from its
 * format, so 17 is 1 plus 16 and means cash back together with the prepay discount. calculatEType
 * decides how calculatAmount is read: as a percentage when it is Percent, or as a sum in currecy
 * when it is Cash.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.model.enumclass.HotelCalculatTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  15100102
 */
public class TicketGiftEntityModel extends CtripBusinessBean implements Cloneable{

	//促销类型（1 = 返现金;;2 = 返礼品卡;;4 = 返抵用券;;8 = 送优惠券;;16 = 预付立减;，位标识）
	@SerializeField(format = "1 = 返现金;;2 = 返礼品卡;;4 = 返抵用券;;8 = 送优惠券;;16 = 预付立减;                      ", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int promotTypeBitmap = 0;

	//计算类型（1=Percent=百分比;2=Cash=现金）
	@SerializeField(format = "1=Percent=百分比;2=Cash=现金", index = 1, length = 0, require = true, serverType = "HotelCalculatType", type = SerializeType.Enum)
	public HotelCalculatTypeEnum calculatEType = HotelCalculatTypeEnum.NULL;

	//币种
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Code4)
	public String currecy = "";

	//calculatType为Percent时，此字段有值，为百分比数。calculatType为Cash时，此字段有值，为金额
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Decimal2)
	public PriceType calculatAmount = new PriceType();


	public TicketGiftEntityModel() {
		// This is the same fixed code that SelfDefFilterInfoModel uses, set through the inherited
		// field.
		super.realServiceCode = "15100102";
	}

	@Override
	public TicketGiftEntityModel clone() {
		TicketGiftEntityModel tempModel = null;
		// Nothing is reassigned after this call, so the copy's calculatAmount is whatever object
		// super.clone() put there. A failure here yields null.
		try {
			tempModel = (TicketGiftEntityModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return tempModel;
	}
}
