/*
 * Bundles what is shown for one favorited hotel: nested basic, active, add-on and league beans,
 * price and tag lists, a status bitmap, a cashback amount and a discount rate. The constructor
 * tags the bean with a service code. clone() starts from super.clone() and then clones each nested
 * bean, but only when it is non-null, while both lists go through BusinessListUtil.cloneList. A
 * failure anywhere in that sequence is logged, and either null or a partly cloned copy is
 * returned.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 *  我收藏的酒店信息
 */
public class FavorHotelInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * The NullableClass type on this and the other nested beans is why clone() checks each one for
	 * null before cloning it.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "HotelBasicInformation", type = SerializeType.NullableClass)
	public HotelBasicInformationModel hotelBasicInfoModel = new HotelBasicInformationModel();
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotelActiveInformation", type = SerializeType.NullableClass)
	public HotelActiveInformationModel hotelActiveInfoModel = new HotelActiveInformationModel();
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "PriceInfoEntity", type = SerializeType.List)
	public ArrayList<PriceInfoEntityModel> priceInfoList = new ArrayList<PriceInfoEntityModel>();
	
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "HotelAddInfoEntity", type = SerializeType.NullableClass)
	public HotelAddInfoEntityModel hotelAddInfoModel = new HotelAddInfoEntityModel();
	
	/**
	 * Bits from the format: 1 cash back, 2 gift card, 4 voucher, 8 coupon given, 16 prepay
	 * discount, 32 fully booked, 64 newly opened, 128 gift, 256 promotion, 512 coupon usable, 1024
	 * group-buy, 2048 app-only starting price, 4096 already favorited, 8192 tonight's flash deal.
	 * For example, 4097 = 4096 + 1 means a favorited hotel with cash back.
	 */
	@SerializeField(format = "1 = 返现金;;2 = 返礼品卡;;4 = 返抵用券;;8 = 送优惠券;;16 = 预付立减;;32 = 已满房;;64 = 新开业;;128 = 有礼物;;256 = 有促销;;512 = 可用优惠券；;1024 = 包含团购产品； ;2048 = 起价房型是App专享价               4096 = 酒店已被收藏                  8192 = 今夜抢拍;", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int hotelStatusBitMap = Integer.parseInt("0");
	
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "HotelTagInformation", type = SerializeType.List)
	public ArrayList<HotelTagInformationModel> hotelTagList = new ArrayList<HotelTagInformationModel>();
	
	/**
	 * clone() does not reassign this PriceType field, so it stays as super.clone() left it.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType cashBackAmount = new  PriceType();
	
	/**
	 * Declared Decimal2 but held as a String, so callers must parse it before doing arithmetic.
	 */
	@SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Decimal2)
	public String hotelDiscountRate = "";
	
	@SerializeField(format = "", index = 9, length = 0, require = true, serverType = "GHILeagueInformation", type = SerializeType.NullableClass)
	public GHILeagueInformationModel gHILeagueInfoModel = new GHILeagueInformationModel();

	public FavorHotelInformationModel() {		
		super.realServiceCode = "15004701";
	}


	@SuppressWarnings("unchecked")
	@Override
	public FavorHotelInformationModel clone() {
		FavorHotelInformationModel object = null;
		try {
			object = (FavorHotelInformationModel) super.clone();
			// A null nested bean is skipped rather than dereferenced, so the copy keeps whatever
			// super.clone() placed in that field.
			if(hotelBasicInfoModel != null) {
				object.hotelBasicInfoModel = (HotelBasicInformationModel) hotelBasicInfoModel.clone();
			}
			if(hotelActiveInfoModel != null) {
				object.hotelActiveInfoModel = (HotelActiveInformationModel) hotelActiveInfoModel.clone();
			}
			// Lists get no null check here and are passed straight to cloneList.
			object.priceInfoList = (ArrayList<PriceInfoEntityModel>) BusinessListUtil.cloneList(priceInfoList);
			if(hotelAddInfoModel != null) {
				object.hotelAddInfoModel = (HotelAddInfoEntityModel) hotelAddInfoModel.clone();
			}
			object.hotelTagList = (ArrayList<HotelTagInformationModel>) BusinessListUtil.cloneList(hotelTagList);
			if(gHILeagueInfoModel != null) {
				object.gHILeagueInfoModel = (GHILeagueInformationModel) gHILeagueInfoModel.clone();
			}
		}
		catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
