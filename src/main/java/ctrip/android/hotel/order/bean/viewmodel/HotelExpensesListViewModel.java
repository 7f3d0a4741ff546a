/*
 * Holds the price parts of a hotel order and combines them in calculateDisplayOrderPrice into the
 * totals shown to the user. The parts are base totals in a main and a sub currency, gift options,
 * invoice delivery, coupon, tax, insurance, guarantee and deposit. Callers fill the public fields
 * first and then call that method. It clones the base totals, takes off an immediate amount
 * coupon, adds the extras, and rewrites mainPrice and subPrice on selectGuranteeInformation.
 * displayMainOrderPrice starts from a fresh clone on each call, but displaySubOrderPrice is
 * recloned only for oversea orders; otherwise the additions land on the object it already holds.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;

/**
 * save and calculate prices
 */
public class HotelExpensesListViewModel extends ViewModel {

	public enum eTotlaPriceCurrencyEnmu {
		MainPriceOnly, // 仅显示主区域货币总金额
		MainPriceAndSubPrice// 显示主区域、副区域货币总金额
	}
  
	/* 预付总金额-主区域货币 */
	public HotelTinyPriceViewModel mainTotalPrice = new HotelTinyPriceViewModel();
	/* 预付总金额-副区域货币 */
	public HotelTinyPriceViewModel subTotalPrice = new HotelTinyPriceViewModel();
	/* 国内、国外、全球预订 */
	public CityModel.CountryEnum hotelCountryType = CityModel.CountryEnum.Domestic;
	/* 根据显示逻辑计算后的主价格 */
	public HotelTinyPriceViewModel displayMainOrderPrice = new HotelTinyPriceViewModel();
	/* 根据显示逻辑计算后的副价格 */
	public HotelTinyPriceViewModel displaySubOrderPrice = new HotelTinyPriceViewModel();
	/* 根据显示逻辑计算后的房费价格 */
	public HotelTinyPriceViewModel displayRoomOrderTotalPrice = new HotelTinyPriceViewModel();
	/* 日期价格 */
	public ArrayList<HotelDailyPriceInfoViewModel> dailyPriceList = new ArrayList<HotelDailyPriceInfoViewModel>();
	/* 送礼选项总金额，这个加入到displayMainOrderPrice中 */
	public HotelTinyPriceViewModel hotelOptionAmount = new HotelTinyPriceViewModel();
	/* 送礼选项cny总金额 */
	public HotelTinyPriceViewModel hotelOptionCNYAmount = new HotelTinyPriceViewModel();
	/* 发票邮寄费用 */
	public HotelTinyPriceViewModel invoiceDeliveryAmount = new HotelTinyPriceViewModel();
	/* 优惠券 */
	public HotelCouponItemViewModel selectCouponItem = new HotelCouponItemViewModel();
	/* Tax */
	public HotelTinyPriceViewModel displayTaxAmount = new HotelTinyPriceViewModel();
	public HotelTinyPriceViewModel displayTaxCNYAmount = new HotelTinyPriceViewModel();
	/* 是否存在保险 */
	public boolean hasInsurances = false;
	/* 国内订单保险CNY总金额 */
	public HotelTinyPriceViewModel insuranceAmount = new HotelTinyPriceViewModel();
	/* 国际订单（含港澳台）保险-本地货币总金额，这个加入到displayMainOrderPrice中 */
	public HotelTinyPriceViewModel insuranceLocalAmount = new HotelTinyPriceViewModel();
	/* 意外保险金额 */
	public HotelTinyPriceViewModel accidentInsuranceAmount = new HotelTinyPriceViewModel();
	/* 国际意外保险 */
	public HotelTinyPriceViewModel accidentInsuranceLocalAmount = new HotelTinyPriceViewModel();
	/* 担保规则 */
	public HotelRoomGuranteeViewModel selectGuranteeInformation = new HotelRoomGuranteeViewModel();
	/* 酒店是否有预付押金 */
	public boolean hasDeposit;
	/* 预付押金金额 */
	public HotelTinyPriceViewModel prePayDepositMainAmount = new HotelTinyPriceViewModel();
	/**
	 * Added to displaySubOrderPrice only when hasDeposit is set and the order is oversea.
	 */
	public HotelTinyPriceViewModel prePayDepositSubAmount = new HotelTinyPriceViewModel();

	/**
	 * initialize HotelExpensesListViewModel data
	 */
	public HotelExpensesListViewModel() {
        // Reassigns the fields to the same defaults their declarations give, so a new instance has
        // zero prices, a Domestic country type and no insurance.
        mainTotalPrice = new HotelTinyPriceViewModel();
        subTotalPrice = new HotelTinyPriceViewModel();
        hotelCountryType = CityModel.CountryEnum.Domestic;
        displayMainOrderPrice = new HotelTinyPriceViewModel();
        displaySubOrderPrice = new HotelTinyPriceViewModel();
 		displayRoomOrderTotalPrice = new HotelTinyPriceViewModel();
		dailyPriceList = new ArrayList<HotelDailyPriceInfoViewModel>();
        hotelOptionAmount = new HotelTinyPriceViewModel();
        hotelOptionCNYAmount = new HotelTinyPriceViewModel();							
		invoiceDeliveryAmount = new HotelTinyPriceViewModel();
		selectCouponItem = new HotelCouponItemViewModel();
		displayTaxAmount = new HotelTinyPriceViewModel();
		displayTaxCNYAmount = new HotelTinyPriceViewModel();

		hasInsurances = false;
		insuranceAmount = new HotelTinyPriceViewModel();
		insuranceLocalAmount = new HotelTinyPriceViewModel();
		accidentInsuranceAmount = new HotelTinyPriceViewModel();										
		accidentInsuranceLocalAmount = new HotelTinyPriceViewModel();	 
		selectGuranteeInformation = new HotelRoomGuranteeViewModel();
		prePayDepositMainAmount = new HotelTinyPriceViewModel();
		prePayDepositSubAmount = new HotelTinyPriceViewModel();
	}
	
	/** clone PriceModel (本地、人名币) */
	private HotelTinyPriceModel copyPriceModel(HotelTinyPriceModel price) {
		// A new model is built so that insurance later added to the guarantee price does not
		// change the entry still held in guaranteePriceList.
		HotelTinyPriceModel curPrice = new HotelTinyPriceModel();
		curPrice.price.priceValue = price.price.priceValue;
		curPrice.priceType = price.priceType;
		curPrice.currency = price.currency;
		curPrice.exchange = price.exchange;
		return curPrice;
	}

	/**
	 * 根据规则计算order总金额。
	 *
	 * @param isOversea 境外订单（含港澳台）
	 * @param isMultiCurrency 多币种
	 */
	public void calculateDisplayOrderPrice(boolean isOversea, boolean isMultiCurrency) {
		// Gift option amounts are collected here first and then added to the main and sub display
		// totals in one step.
		int mainOrderPrice = 0;
		int cnyOrderPrice = 0; // 存在第三区域货币，就要考虑到cny
		
		try {
			// Cloning keeps the later changes off mainTotalPrice. If clone throws, the trace is
			// printed and displayMainOrderPrice keeps its previous object.
			displayMainOrderPrice = (HotelTinyPriceViewModel) mainTotalPrice.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (isOversea) {
			try {
				// Only oversea orders reclone the sub total; domestic orders keep whatever
				// displaySubOrderPrice already holds.
				displaySubOrderPrice = (HotelTinyPriceViewModel) subTotalPrice.clone();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// select coupon by user
		if (selectCouponItem != null
				&& selectCouponItem.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse
				&& selectCouponItem.couponType == HotelDefine.CouponItemType.ImmediatelyCoupon
				&& selectCouponItem.couponAmountType == HotelDefine.CouponAmountType.AmountCoupon) {
			// The coupon is taken off before any extras are added, so the floor of 0 applies to
			// the base only: a base of 500 with a 600 coupon gives 0, and later extras are then
			// added on top of 0.
			displayMainOrderPrice.price.priceValue -= selectCouponItem.amount.priceValue;
			if (displayMainOrderPrice.price.priceValue < 0) {
				displayMainOrderPrice.price.priceValue = 0;
			}
		}

		// The CNY option amount is added only when the main option amount is positive. For
		// example, an option of 50 local and 350 CNY adds 50 to the main total and 350 to the sub
		// total.
		if (hotelOptionAmount.price.priceValue > 0) {
			mainOrderPrice += hotelOptionAmount.price.priceValue;
			cnyOrderPrice += hotelOptionCNYAmount.price.priceValue;
		}

        displayMainOrderPrice.price.priceValue += mainOrderPrice;
        // This also runs for domestic orders, on the sub object that was not recloned.
        displaySubOrderPrice.price.priceValue += cnyOrderPrice;

		if (hotelCountryType == CityModel.CountryEnum.Global) {
			// Global orders show room cost without tax and without coupon or extras, because it
			// uses mainTotalPrice and not the display price: a total of 1200 with 200 tax gives
			// 1000.
			displayRoomOrderTotalPrice.price.priceValue = mainTotalPrice.price.priceValue - displayTaxAmount.price.priceValue;
			displayRoomOrderTotalPrice.currency = mainTotalPrice.currency;
		}
		else {
			// This makes displayRoomOrderTotalPrice the same object as mainTotalPrice, so a later
			// change to either one shows in both.
			displayRoomOrderTotalPrice = mainTotalPrice;
		}

		// The invoice delivery fee goes only into the main total, never the sub total.
		if (invoiceDeliveryAmount.price.priceValue > 0) {
			displayMainOrderPrice.price.priceValue += invoiceDeliveryAmount.price.priceValue;
		}

		if (selectGuranteeInformation != null) {
			ArrayList<HotelTinyPriceModel> guaranteePriceList = selectGuranteeInformation.guaranteePriceList;
			if (!isOversea) { // 国内只取第一个人民币担保价格，没有则不修改
				HotelTinyPriceModel rmbPrice = null;
				for (HotelTinyPriceModel price : guaranteePriceList) {
					if (price.priceType == BasicCurrencyTypeEnum.RMB) {
						rmbPrice = copyPriceModel(price);
						break;
					}
				}
				// When multi-currency insurance exists, the CNY insurance is added to the copied
				// guarantee price, not to the list entry.
				if (rmbPrice != null) {
					selectGuranteeInformation.mainPrice = rmbPrice;
					if (hasInsurances && insuranceAmount != null && insuranceAmount.price.priceValue > 0 && isMultiCurrency) {
						selectGuranteeInformation.mainPrice.price.priceValue += insuranceAmount.price.priceValue;
					}
				}
			} else if (guaranteePriceList.size() > 1) {
				// The loop does not stop at a match, so the last RMB and the last Local entries
				// win. An oversea order with zero or one entry leaves the guarantee prices
				// unchanged.
				HotelTinyPriceModel rmbPrice = null;
				HotelTinyPriceModel localPrice = null;
				for (HotelTinyPriceModel price : guaranteePriceList) {
					if (price.priceType == BasicCurrencyTypeEnum.RMB) {
						rmbPrice = copyPriceModel(price);
					} else if (price.priceType == BasicCurrencyTypeEnum.Local) {
						localPrice = copyPriceModel(price);
					}
				}
				// main price
				selectGuranteeInformation.mainPrice = localPrice;
				// sub price
				selectGuranteeInformation.subPrice = rmbPrice;
				// When there is no Local entry, localPrice is null. mainPrice is then null and the
				// local insurance is not added.
				if (localPrice != null && hasInsurances && insuranceLocalAmount != null && insuranceLocalAmount.price.priceValue > 0 && isMultiCurrency) {
					selectGuranteeInformation.mainPrice.price.priceValue += insuranceLocalAmount.price.priceValue;
				}
				// CNY insurance goes to the guarantee sub price, which holds the RMB entry.
				if (hasInsurances && insuranceAmount != null && insuranceAmount.price.priceValue > 0 && isMultiCurrency) {
					selectGuranteeInformation.subPrice.price.priceValue += insuranceAmount.price.priceValue;
				}
			}
		}

		// insurance price
		if (hasInsurances && isMultiCurrency) {
			// 国际insurance(包括港澳台订单)，insuranceAmount(cny), insuranceLocalAmount(Local)
			if (isOversea) {
				// Insurance counts only when hasInsurances and isMultiCurrency are both true, and
				// only positive amounts are added. Oversea orders add local insurance to the main
				// total and CNY insurance to the sub total; domestic orders add CNY insurance to
				// the main total.
				if (insuranceLocalAmount != null && insuranceLocalAmount.price.priceValue > 0) {
					displayMainOrderPrice.price.priceValue += insuranceLocalAmount.price.priceValue;
				}
				if (insuranceAmount != null && insuranceAmount.price.priceValue > 0) {
					displaySubOrderPrice.price.priceValue += insuranceAmount.price.priceValue;
				}
			} else {
				if (insuranceAmount != null && insuranceAmount.price.priceValue > 0) {
					displayMainOrderPrice.price.priceValue += insuranceAmount.price.priceValue;
				}
			}

		}

		// deposit
		if (hasDeposit) {
			// A domestic deposit adds only the main amount. An oversea deposit adds main and sub
			// separately, and each amount must be positive.
			if (isOversea) {
				if (prePayDepositMainAmount != null && prePayDepositMainAmount.price.priceValue > 0) {
					displayMainOrderPrice.price.priceValue += prePayDepositMainAmount.price.priceValue;
				}
				if (prePayDepositSubAmount != null && prePayDepositSubAmount.price.priceValue > 0) {
					displaySubOrderPrice.price.priceValue += prePayDepositSubAmount.price.priceValue;
				}
			} else {
				if (prePayDepositMainAmount != null && prePayDepositMainAmount.price.priceValue > 0) {
					displayMainOrderPrice.price.priceValue += prePayDepositMainAmount.price.priceValue;
				}
			}
		}
	}
}
