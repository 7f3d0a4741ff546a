/*
 * Holds an order's price pieces in public fields and, through calculateDisplayOrderPrice, folds
 * them into totals for display. Callers fill the base totals and the coupon, gift option, invoice
 * delivery, tax, guarantee, insurance and deposit fields first. The method then starts the
 * displayed totals from clones of the two base totals and adds or subtracts each piece in a fixed
 * order. It also writes back into selectGuranteeInformation, setting mainPrice and, on the
 * second-currency path, subPrice to copies that include insurance. The boolean argument picks
 * between a one-currency path and a path that also builds the secondary-currency total.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.CouponAmountType;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.CouponItemType;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;

/**
 * 酒店费用清单model
 */

public class HotelExpensesListViewModel extends ViewModel {
    /**
     * 主币种的总费用
     */
    public HotelTinyPriceViewModel mainTotalPrice = new HotelTinyPriceViewModel();
    /**
     * 副币种的总费用
     */
    public HotelTinyPriceViewModel subTotalPrice = new HotelTinyPriceViewModel();
    /**
     * 全球 非标订单标识
     */
    public CityModel.CountryEnum hotelCountryType = CityModel.CountryEnum.Domestic;
    /**
     * 主币种总费用清单
     */
    public HotelTinyPriceViewModel displayMainOrderPrice = new HotelTinyPriceViewModel();
    /**
     * 保险、优惠等在内的副币种总费用清单
     */
    public HotelTinyPriceViewModel displaySubOrderPrice = new HotelTinyPriceViewModel();
    /**
     * 不包括税的总额，主币
     */
    public HotelTinyPriceViewModel displayRoomOrderTotalPrice = new HotelTinyPriceViewModel();
    /**
     * 日价格分拆列表
     */
    public ArrayList<HotelDailyPriceInfoViewModel> dailyPriceList = new ArrayList<>();
    /**
     * 礼包附加项
     */
    public HotelTinyPriceViewModel hotelOptionAmount = new HotelTinyPriceViewModel();
    /**
     * 礼包附加项副币
     */
    public HotelTinyPriceViewModel hotelOptionCNYAmount = new HotelTinyPriceViewModel();
    /**
     * 订单邮寄费
     */
    public HotelTinyPriceViewModel invoiceDeliveryAmount = new HotelTinyPriceViewModel();
    /**
     * 当前使用的优惠券
     */
    public HotelCouponItemViewModel selectCouponItem = new HotelCouponItemViewModel();
    /**
     * 显示的税金主币
     */
    public HotelTinyPriceViewModel displayTaxAmount = new HotelTinyPriceViewModel();
    /**
     * 显示的税金副币 人民币
     */
    public HotelTinyPriceViewModel displayTaxCNYAmount = new HotelTinyPriceViewModel();
    /**
     * 是否包含保险
     */
    public boolean hasInsurances = false;
    /**
     * 保险金额（人民币）
     */
    public HotelTinyPriceViewModel insuranceAmount = new HotelTinyPriceViewModel();
    /**
     * 保险金额（本地币）
     */
    public HotelTinyPriceViewModel insuranceLocalAmount = new HotelTinyPriceViewModel();
    /**
     * 当前选择的担保信息
     */
    public HotelRoomGuranteeViewModel selectGuranteeInformation = new HotelRoomGuranteeViewModel();
    /**
     * 是否包含预付金
     */
    public boolean hasDeposit;
    /**
     * Deposit 主币费用信息
     */
    public HotelTinyPriceViewModel prePayDepositMainAmount = new HotelTinyPriceViewModel();
    /**
     * Deposit 副币费用信息
     */
    public HotelTinyPriceViewModel prePayDepositSubAmount = new HotelTinyPriceViewModel();

    /**
     * Builds a new model carrying the source's price value, price type, currency and exchange, so
     * insurance can be added to a guarantee amount without altering the entry held in
     * guaranteePriceList.
     */
    private HotelTinyPriceModel hotelTinyPriceCopy(HotelTinyPriceModel hotelTinyPriceModel) {
        HotelTinyPriceModel resultModel = new HotelTinyPriceModel();
        resultModel.price.priceValue = hotelTinyPriceModel.price.priceValue;
        resultModel.priceType = hotelTinyPriceModel.priceType;
        resultModel.currency = hotelTinyPriceModel.currency;
        resultModel.exchange = hotelTinyPriceModel.exchange;
        return resultModel;
    }

    /**
     * 计算当前展示的费用清单 包含总费用、保险、优惠等（主币） 包含保险、优惠等（副币）
     *
     * @param isOverseaCalculate 是否同时计算副币
     */
    public void calculateDisplayOrderPrice(boolean isOverseaCalculate) {
        // Each call starts from a clone of the base total, so repeated calls do not pile coupon,
        // insurance or deposit amounts onto mainTotalPrice; if cloning throws, the exception is
        // only printed and the previous displayMainOrderPrice stays in use.
        try {
            displayMainOrderPrice = (HotelTinyPriceViewModel) mainTotalPrice.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The secondary total is re-cloned only on the second-currency path; otherwise
        // displaySubOrderPrice starts from whatever value it held before this call.
        if (isOverseaCalculate) {
            try {
                displaySubOrderPrice = (HotelTinyPriceViewModel) subTotalPrice.clone();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Accumulators for the gift option: totalAmount for the main currency, subAmount for the
        // secondary one.
        long totalAmount = 0;
        long subAmount = 0;
        //扣除立减优惠券金额
        if (selectCouponItem != null && selectCouponItem.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse
                && selectCouponItem.couponType == HotelDefine.CouponItemType.ImmediatelyCoupon && selectCouponItem.couponAmountType == HotelDefine.CouponAmountType.AmountCoupon) {
            // Only an immediate-discount coupon of the fixed-amount kind, and only one actually in
            // use, is taken off here, and only from the main total.
            displayMainOrderPrice.price.priceValue = displayMainOrderPrice.price.priceValue - selectCouponItem.amount.priceValue;
            // Clamps at zero: a main total of 300 with a coupon of 500 gives 300 - 500 = -200,
            // which becomes 0.
            if (displayMainOrderPrice.price.priceValue < 0) {
                displayMainOrderPrice.price.priceValue = 0;
            }
        }
        //礼包附加项按总额计算到主币和副币中
        if (this.hotelOptionAmount.price.priceValue > 0) {
            totalAmount = totalAmount + this.hotelOptionAmount.price.priceValue;
            subAmount = subAmount + hotelOptionCNYAmount.price.priceValue;
        }
        // Example: 1000 left after the coupon plus a gift option of 200 gives 1200; the secondary
        // total gets hotelOptionCNYAmount the same way.
        displayMainOrderPrice.price.priceValue = totalAmount + displayMainOrderPrice.price.priceValue;
        displaySubOrderPrice.price.priceValue = subAmount + displaySubOrderPrice.price.priceValue;
        //非标总中，不包含税部分
        if (hotelCountryType == CityModel.CountryEnum.Global) {
            // For Global hotels the room total without tax is the main total before any coupon
            // minus displayTaxAmount, e.g. 1100 - 100 = 1000.
            displayRoomOrderTotalPrice.price.priceValue = mainTotalPrice.price.priceValue - displayTaxAmount.price.priceValue;
            displayRoomOrderTotalPrice.currency = mainTotalPrice.currency;
        } else {
            // Other hotel types reuse the mainTotalPrice object itself, so both fields then refer
            // to the same price.
            displayRoomOrderTotalPrice = mainTotalPrice;
        }
        // The invoice delivery fee goes into the main total only, and only when positive.
        if (invoiceDeliveryAmount.price.priceValue > 0) {//邮寄费 计算主币中
            displayMainOrderPrice.price.priceValue = displayMainOrderPrice.price.priceValue + invoiceDeliveryAmount.price.priceValue;
        }
        //计算进担保费用
        if (selectGuranteeInformation != null) {
            ArrayList<HotelTinyPriceModel> hotelTinyPriceModelList = selectGuranteeInformation.guaranteePriceList;
            // On the one-currency path only the first RMB entry is used; if the list has none,
            // mainPrice keeps its earlier value.
            if (!isOverseaCalculate) {
                for (HotelTinyPriceModel temp : hotelTinyPriceModelList) {
                    if (temp.priceType == BasicCurrencyTypeEnum.RMB) {
                        temp = hotelTinyPriceCopy(temp);
                        selectGuranteeInformation.mainPrice = temp;
                        // The RMB insurance amount is added to the copied guarantee price, so the
                        // guarantee shown includes insurance.
                        if (hasInsurances && insuranceAmount != null && insuranceAmount.price.priceValue > 0) {
                            selectGuranteeInformation.mainPrice.price.priceValue =
                                    selectGuranteeInformation.mainPrice.price.priceValue
                                            + insuranceAmount.price.priceValue;
                        }
                        //只取第一条人民币担保价格
                        break;
                    }
                }
            } else {
                // The second-currency path needs at least two entries; with one or none, mainPrice
                // and subPrice are left unchanged.
                if (hotelTinyPriceModelList.size() > 1) {
                    HotelTinyPriceModel tempMain = null;
                    HotelTinyPriceModel tempSub = null;
                    // This loop scans every entry without breaking, so the last RMB entry becomes
                    // the secondary price and the last Local entry the main price.
                    for (HotelTinyPriceModel temp : hotelTinyPriceModelList) {
                        if (temp.priceType == BasicCurrencyTypeEnum.RMB) {
                            tempSub = hotelTinyPriceCopy(temp);
                            continue;
                        }
                        if (temp.priceType == BasicCurrencyTypeEnum.Local) {
                            tempMain = hotelTinyPriceCopy(temp);
                        }
                    }
                    // Both fields are overwritten, so a currency absent from the list leaves its
                    // field null.
                    selectGuranteeInformation.mainPrice = tempMain;
                    selectGuranteeInformation.subPrice = tempSub;
                    // Local-currency insurance goes onto the main guarantee price and RMB
                    // insurance onto the secondary one, matching the split of the display totals
                    // below.
                    if (tempMain != null && hasInsurances && insuranceLocalAmount != null && insuranceLocalAmount.price.priceValue > 0) {
                        selectGuranteeInformation.mainPrice.price.priceValue =
                                selectGuranteeInformation.mainPrice.price.priceValue
                                        + insuranceLocalAmount.price.priceValue;
                    }
                    if (hasInsurances && insuranceAmount != null && insuranceAmount.price.priceValue > 0) {
                        selectGuranteeInformation.subPrice.price.priceValue =
                                selectGuranteeInformation.subPrice.price.priceValue
                                        + insuranceAmount.price.priceValue;
                    }
                }
            }
        }
        //计算保险金额
        if (hasInsurances) {
            // On the second-currency path the local insurance amount goes to the main total and
            // the RMB amount to the secondary total; on the other path the RMB amount goes to the
            // main total. Each is added only when positive.
            if (isOverseaCalculate) {
                if (insuranceLocalAmount != null && insuranceLocalAmount.price.priceValue > 0) {
                    displayMainOrderPrice.price.priceValue = displayMainOrderPrice.price.priceValue + insuranceLocalAmount.price.priceValue;
                }
                if (insuranceAmount != null && insuranceAmount.price.priceValue > 0) {
                    displaySubOrderPrice.price.priceValue = displaySubOrderPrice.price.priceValue + insuranceAmount.price.priceValue;
                }
            } else {
                if (insuranceAmount != null && insuranceAmount.price.priceValue > 0) {
                    displayMainOrderPrice.price.priceValue = displayMainOrderPrice.price.priceValue + insuranceAmount.price.priceValue;
                }
            }

        }
        //当包含预付金 计算 预付金
        if (hasDeposit) {
            // The deposit follows the same split, e.g. a main total of 1200 plus a main deposit of
            // 300 becomes 1500; on the one-currency path only the main deposit is added.
            if (isOverseaCalculate) {
                if (prePayDepositMainAmount != null && prePayDepositMainAmount.price.priceValue > 0) {
                    displayMainOrderPrice.price.priceValue = displayMainOrderPrice.price.priceValue + prePayDepositMainAmount.price.priceValue;
                }
                if (prePayDepositSubAmount != null && prePayDepositSubAmount.price.priceValue > 0) {
                    displaySubOrderPrice.price.priceValue = displaySubOrderPrice.price.priceValue + prePayDepositSubAmount.price.priceValue;
                }
            } else {
                if (prePayDepositMainAmount != null && prePayDepositMainAmount.price.priceValue > 0) {
                    displayMainOrderPrice.price.priceValue = displayMainOrderPrice.price.priceValue + prePayDepositMainAmount.price.priceValue;
                }
            }
        }
    }
}
