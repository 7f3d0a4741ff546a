/*
 * Static, stateless helpers for the hotel booking flow: they copy order-page state held in cache
 * beans and view models into service request objects, and copy service responses back into that
 * state. The class keeps no fields; the only shared state is what callers pass in, plus the
 * per-user invoice delivery record kept through OtherDBUtil and the login status read from
 * ApplicationCache. The coupon helpers work as a chain: isNeedCouponVaildCheck settles the choices
 * that need no server check, getCouponRequestEntity builds the validation request, and
 * setCouponInfoForVaildCheck applies its answer, each path ending in calculateDisplayOrderPrice.
 * The special-remark helpers share one convention: an entry whose key and remarkId are both "-1"
 * is a group's "no requirement" choice, added by setSpecialRemark, picked by setSelectRequireList
 * and dropped by getRemarkListInfo.
 */
package ctrip.android.hotel.order.sender;

import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.model.model.HotelCouponItemSettingModel;
import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.android.hotel.contract.model.ProductInformation;
import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import android.support.v4.util.ArrayMap;

import ctrip.android.hotel.contract.HotelBookCheckResponse;
import ctrip.android.hotel.model.HotelCouponValidationRequest;
import ctrip.android.hotel.model.HotelCouponValidationResponse;
import ctrip.android.hotel.model.HotelOrderAmountCalculationRequest;
import ctrip.android.hotel.model.HotelOrderAmountCalculationResponse;
import ctrip.android.hotel.contract.HotelOrderCreateRequest;
import ctrip.android.hotel.model.HotelPaymentInfoSearchResponse;
import ctrip.android.hotel.contract.InvoiceDeliveryFeeMergeCheckRequest;
import ctrip.android.hotel.model.RecommendProductForBUSearchResponse;
import ctrip.android.hotel.contract.model.BasicInt10;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.enumclass.HotelPromotionTypeEnum;
import ctrip.android.hotel.model.model.AddOptionalItemModel;
import ctrip.android.hotel.model.model.HotelBasicItemSettingModel;
import ctrip.android.hotel.contract.model.HotelDailyTinyPrice;
import ctrip.android.hotel.model.model.HotelInsurancesInformationListItemModel;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.HotelNotifyV2Model;
import ctrip.android.hotel.model.model.HotelOrderInvoiceModel;
import ctrip.android.hotel.model.model.HotelOrderInvoiceRefModel;
import ctrip.android.hotel.model.model.HotelOrderRemarkModel;
import ctrip.android.hotel.model.model.HotelOrderTicketGiftModel;
import ctrip.android.hotel.model.model.HotelPriceCalculateInputItemModel;
import ctrip.android.hotel.model.model.HotelPriceCalculateOutputItemModel;
import ctrip.android.hotel.model.model.HotelPromotionItemModel;
import ctrip.android.hotel.model.model.HotelTicketCustomerReqItemModel;
import ctrip.android.hotel.model.model.HotelTicketOptionItemModel;
import ctrip.android.hotel.model.model.HotelTicketOptionUsedModel;
import ctrip.android.hotel.model.model.HotelUseDateItemModel;
import ctrip.android.hotel.model.model.HotelUserInfoModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.model.model.OutlandRoomInfoModel;
import ctrip.android.hotel.model.model.TotalPriceModel;
import ctrip.android.hotel.model.model.UseDateDetailModel;
import ctrip.android.hotel.order.bean.BaseHotelOrderCacheBean;
import ctrip.android.hotel.order.bean.HotelOrderCacheBean;
import ctrip.android.hotel.order.bean.HotelOrderModifyCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelDailyPriceInfoViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelExpensesListViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketCustomerInfo;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketOptionInformationViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.hotel.SpecialRemarkViewModel;
import ctrip.android.hotel.viewmodel.hotel.SpecialRemarkViewModel.SpecialRemarkType;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelVendorMemberInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.android.hotel.model.basicModel.BasicStringModel;
import ctrip.android.bus.Bus;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DBToolsUtil;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.PersonModel;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.home.HomeCacheBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelOrderBusinessSender {

    /**
     * Maps the pay type to an int: FG gives 1, and any other value, null included, gives 0.
     */
    public static int getPayType(HotelPayTypeEnum payType) {
        int i = 0;
        if (payType == HotelPayTypeEnum.FG) {
            i = 1;
        }
        return i;
    }

    /**
     * Shifts sub pay types 1 to 5 down by one, so 3 becomes 2; any other value, such as 0 or 6, is
     * returned unchanged.
     */
    public static int getSubPayType(int subType) {
        int i = subType;
        switch (subType) {
            case 1:
                i = 0;
                break;
            case 2:
                i = 1;
                break;
            case 3:
                i = 2;
                break;
            case 4:
                i = 3;
                break;
            case 5:
                i = 4;
                break;
            default:
                break;
        }
        return i;
    }

    /**
     * Collapses sub pay types for payment: 2 becomes 1, while 1, 3 and 4 become 0. Values outside
     * those pass through as they are, so 5 stays 5 here, unlike getSubPayType where 5 becomes 4.
     */
    public static int getSubPayTypeForPay(int subType) {
        int i = subType;
        switch (subType) {
            case 2:
                i = 1;
                break;
            case 1:
            case 3:
            case 4:
                i = 0;
                break;
            default:
                break;
        }
        return i;
    }

    /**
     * Fills the room model in place, so outLandRoomModel must be non-null. When the guarantee
     * model carries an arrival text, full or abbreviated, its earliestArrivalTime is used with an
     * hour span of 3; with no guarantee model, or with neither text, the current time is used with
     * an hour span of 9999.
     */
    public static void setLastArriveTimeAndHourSpan(OutlandRoomInfoModel outLandRoomModel,
                                                    HotelRoomGuranteeViewModel guranViewModel) {
        if (guranViewModel == null) {
            outLandRoomModel.earlyArrivalTime = DateUtil.getCurrentTime();
            outLandRoomModel.hourSpan = 9999;
        } else if (!StringUtil.emptyOrNull(guranViewModel.arrivalTimeText) || !StringUtil.emptyOrNull(guranViewModel.arrivalTimeAbbrText)) {
            outLandRoomModel.earlyArrivalTime = guranViewModel.earliestArrivalTime;
            outLandRoomModel.hourSpan = 3;
        } else {
            outLandRoomModel.earlyArrivalTime = DateUtil.getCurrentTime();
            outLandRoomModel.hourSpan = 9999;
        }
    }

    /**
     * Builds the ticket/gift list from two sources: one entry per promotion that is not of type Y,
     * carrying only its type, then at most one Y entry filled from the selected coupon. Y entries
     * in price_list are skipped, so the coupon entry is the only Y entry in the result. Returns an
     * empty list, never null, when both sources are empty.
     */
    public static ArrayList<HotelOrderTicketGiftModel> getTicketGiftList(HotelCouponsSelectorViewModel couponSelectorViewModel,
                                                                         ArrayList<HotelPromotionItemModel> price_list) {
        // A coupon counts only when a selector and a selected item exist and the item is not the
        // CouponNoUse choice; choosing that item leaves this false, so no Y entry is added.
        boolean hasSelectOtherCoupon = couponSelectorViewModel != null && couponSelectorViewModel.selectCouponItem != null
                && couponSelectorViewModel.selectCouponItem.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse;


        ArrayList<HotelOrderTicketGiftModel> returnGiftList = new ArrayList<>();

        // 营销活动现金返现
        if (price_list != null && price_list.size() > 0) {
            for (HotelPromotionItemModel ticketGiftModel : price_list) {
                if (ticketGiftModel != null && ticketGiftModel.type != HotelPromotionTypeEnum.Y) {
                    HotelOrderTicketGiftModel giftModel = new HotelOrderTicketGiftModel();
                    giftModel.ticketGiftType = ticketGiftModel.type.getValue();
                    returnGiftList.add(giftModel);
                }
            }
        }

        // 代金券
        if (hasSelectOtherCoupon) {
            HotelOrderTicketGiftModel giftModel = new HotelOrderTicketGiftModel();
            giftModel.ticketGiftType = HotelPromotionTypeEnum.Y.getValue();
            giftModel.amount = couponSelectorViewModel.selectCouponItem.amount;
            giftModel.code = couponSelectorViewModel.selectCouponItem.couponCode;
            giftModel.tikcetID = couponSelectorViewModel.selectCouponItem.couponID;
            giftModel.property = couponSelectorViewModel.selectCouponItem.property;
            returnGiftList.add(giftModel);
        }

        return returnGiftList;
    }

    public static HotelOrderInvoiceModel getInvoiceModel(InvoiceInformationModel invoiceInfo, HotelInvoiceTypeModel invoiceType) {
        HotelOrderInvoiceModel invoiceModel = new HotelOrderInvoiceModel();
        // With no invoice info, or needInvoice false, only needInvoice=false is set and every
        // address field stays at its default.
        if (invoiceInfo != null && invoiceInfo.needInvoice) {
            invoiceModel.needInvoice = true;
            invoiceModel.title = invoiceInfo.title;
            if (invoiceType != null) {
                invoiceModel.invoicebody = invoiceType.invoiceBody;
            } else {
                // Falls back to invoice body 1 when no invoice type has been chosen.
                invoiceModel.invoicebody = 1;
            }
            //直辖市的城市名统一提交为"直辖市"
            String cityName = "";
            // Starts from the empty string so that DBToolsUtil.isMunicipalities is never given
            // null.
            if (!StringUtil.emptyOrNull(invoiceInfo.cityName)) {
                cityName = invoiceInfo.cityName;
            }
            if (DBToolsUtil.isMunicipalities(cityName)) {
                cityName = "直辖市";
            }
            invoiceModel.provinceName = invoiceInfo.provinceName;
            invoiceModel.cityName = cityName;
            invoiceModel.districtName = invoiceInfo.locationName;
            invoiceModel.address = invoiceInfo.address;
            invoiceModel.receiver = invoiceInfo.revPerName;
            // The post code is sent as a fixed literal rather than the user's value;
            // getHotelOrderInvoiceRefModelForm and getInvoiceInformationModelForm do the same.
            invoiceModel.postCode = "000000";
            invoiceModel.mobilephone = invoiceInfo.mobilephone;
            invoiceModel.postType = invoiceInfo.postType;
            invoiceModel.postPayType = invoiceInfo.postPayType;
            invoiceModel.referenceOrderID = invoiceInfo.referenceOrderID;
        } else {
            invoiceModel.needInvoice = false;
        }
        return invoiceModel;
    }

    /**
     * Converts customer remarks into order remark models, copying remarkId, key and title in list
     * order. Entries whose key or remarkId is "-1" are skipped; these match the "no requirement"
     * placeholders made by setSpecialRemark, so picking one adds nothing to the order. A null or
     * empty input gives an empty list.
     */
    public static ArrayList<HotelOrderRemarkModel> getRemarkListInfo(ArrayList<HotelCustomeRemark> resultRemarkList) {
        ArrayList<HotelOrderRemarkModel> remarkList = new ArrayList<>();
        if (resultRemarkList != null && resultRemarkList.size() > 0) {
            for (HotelCustomeRemark remarkModel : resultRemarkList) {
                if (remarkModel != null && !"-1".equals(remarkModel.key) && !"-1".equals(remarkModel.remarkId)) {
                    HotelOrderRemarkModel hotelOrderRemarkModel = new HotelOrderRemarkModel();
                    hotelOrderRemarkModel.remarkId = remarkModel.remarkId;
                    hotelOrderRemarkModel.key = remarkModel.key;
                    hotelOrderRemarkModel.title = remarkModel.title;
                    remarkList.add(hotelOrderRemarkModel);
                }

            }
        }
        return remarkList;
    }

    /**
     * Folds a price list into one total: the RMB-typed entry supplies cNYAmount, and the
     * Local-typed entry supplies amount, currency code and exchange rate. If several entries share
     * a type, the last one wins; entries of other types are ignored. priceList must be non-null
     * because it is iterated directly.
     */
    public static TotalPriceModel getTotalPriceModelInfo(ArrayList<HotelTinyPrice> priceList) {
        TotalPriceModel totalPriceModel = new TotalPriceModel();

        for (HotelTinyPrice hotelTinyPriceModel : priceList) {
            if (hotelTinyPriceModel != null) {
                if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                    totalPriceModel.cNYAmount = hotelTinyPriceModel.price;
                } else if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                    totalPriceModel.amount = hotelTinyPriceModel.price;
                    totalPriceModel.currecyCode = hotelTinyPriceModel.currency;
                    totalPriceModel.exchange = hotelTinyPriceModel.exchange;
                }
            }
        }
        return totalPriceModel;
    }

	/**
	 * Writes the guarantee type and amounts onto the create request. Both amounts are first set to
	 * new empty PriceType objects, so a price list lacking an RMB or Local entry leaves that
	 * amount empty instead of keeping an earlier value. The amounts taken from the list are the
	 * same PriceType objects the guarantee view model holds, and guaranteePriceList must be
	 * non-null. With no guarantee model the type is 0 and both amounts are empty.
	 */
	public static void setGuranteeInfoForCreateOrder(HotelOrderCreateRequest hotelOrderCreateRequest, HotelRoomGuranteeViewModel roomGuranteeViewModel) {
		if (roomGuranteeViewModel != null) {
			hotelOrderCreateRequest.gurantee = roomGuranteeViewModel.guaranteeType;
			hotelOrderCreateRequest.guranteeAmount = new PriceType();
			hotelOrderCreateRequest.guranteeAmountCNY = new PriceType();
			for (HotelTinyPriceModel tinyprice : roomGuranteeViewModel.guaranteePriceList) {
				if (tinyprice != null) {
					if (tinyprice.priceType == BasicCurrencyTypeEnum.RMB) {
						hotelOrderCreateRequest.guranteeAmountCNY = tinyprice.price;
					} else if (tinyprice.priceType == BasicCurrencyTypeEnum.Local) {
						hotelOrderCreateRequest.guranteeAmount = tinyprice.price;
					}
				}
			}
		} else {
			hotelOrderCreateRequest.gurantee = 0;
			hotelOrderCreateRequest.guranteeAmount = new PriceType();
			hotelOrderCreateRequest.guranteeAmountCNY = new PriceType();
		}
	}

    /**
     * True only when the login status is NonMemberLogin; a member login or any other status gives
     * false.
     */
    public static boolean isAnonymous() {
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first non-empty message whose moduleType is 1 and whose key matches, or "" when
     * none does or the list is null. getRemarkList applies the same filter but keeps every match,
     * in list order.
     */
    public static String getRemark(ArrayList<BasicMessageInformation> messageInformationModels, int key) {
        if (messageInformationModels != null) {
            for (BasicMessageInformation messageInformationModel : messageInformationModels) {
                if (messageInformationModel != null && messageInformationModel.moduleType == 1 && messageInformationModel.key == key && !StringUtil.emptyOrNull(messageInformationModel.message)) {
                    return messageInformationModel.message;
                }
            }
        }
        return "";
    }

    public static ArrayList<String> getRemarkList(ArrayList<BasicMessageInformation> messageInformationModels, int key) {
        ArrayList<String> remarkList = new ArrayList<>();
        if (messageInformationModels != null) {
            for (BasicMessageInformation messageInformationModel : messageInformationModels) {
                if (messageInformationModel != null && messageInformationModel.moduleType == 1 && messageInformationModel.key == key && !StringUtil.emptyOrNull(messageInformationModel.message)) {
                    remarkList.add(messageInformationModel.message);
                }
            }
        }
        return remarkList;
    }

    /**
     * Keeps only the daily prices of one currency type, Local when isLocal is true and RMB
     * otherwise, converted through HotelDailyPriceInfoViewModel.changeModel in list order.
     * dailyTinyPriceList must be non-null.
     */
    public static ArrayList<HotelDailyPriceInfoViewModel> getDailyPriceInfo(ArrayList<HotelDailyTinyPrice> dailyTinyPriceList, boolean isLocal) {

        ArrayList<HotelDailyPriceInfoViewModel> priceList = new ArrayList<>();

        for (HotelDailyTinyPrice dailyTinyPriceModel : dailyTinyPriceList) {
            if (dailyTinyPriceModel != null) {
                if (isLocal) {
                    if (dailyTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                        priceList.add(HotelDailyPriceInfoViewModel.changeModel(dailyTinyPriceModel));
                    }
                } else {
                    if (dailyTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        priceList.add(HotelDailyPriceInfoViewModel.changeModel(dailyTinyPriceModel));
                    }
                }
            }
        }
        return priceList;
    }

    /**
     * Always returns exactly two entries, so callers can read index 0 and 1 without size checks. A
     * missing RMB or Local price is replaced by a new empty HotelTinyPrice, and a later entry of
     * the same type overrides an earlier one. For example, with only an RMB price and isOverseas
     * true, the result is [empty, that RMB entry]. The entries returned are the input objects
     * themselves.
     */
    public static ArrayList<HotelTinyPrice> getPriceList(ArrayList<HotelTinyPrice> resultPriceList, boolean isOverseas) {
        ArrayList<HotelTinyPrice> priceList = new ArrayList<HotelTinyPrice>();

        /******人民币总价、*******/
        HotelTinyPrice cnyModel = new HotelTinyPrice();
        /******订单币种总价、订单币种*******/
        HotelTinyPrice amountModel = new HotelTinyPrice();

        if (resultPriceList != null) {
            for (HotelTinyPrice tinyPrice : resultPriceList) {
                if (tinyPrice != null) {
                    /******人民币*******/
                    if (tinyPrice.priceType == BasicCurrencyTypeEnum.RMB) {
                        cnyModel = tinyPrice;
                    }
                    /******非人民币*******/ else if (tinyPrice.priceType == BasicCurrencyTypeEnum.Local) {
                        amountModel = tinyPrice;
                    }
                }
            }
        }

        // 订单币种价格在前
        if (isOverseas) {
            priceList.add(amountModel);
            priceList.add(cnyModel);
        } else {
            priceList.add(cnyModel);
            priceList.add(amountModel);
        }

        return priceList;
    }

    /**
     * Applies a coupon validation response to the order state. For an entered coupon it looks up
     * the returned promotion ID among the shown and hidden coupons and, on a match, copies that
     * coupon's amount, ID, property, title, types and bitmaps into couponItem and selects it; with
     * no match the earlier selection stays. Any other item type is selected as given. Both paths
     * end by syncing the expenses model and recalculating the displayed price.
     */
    public static void setCouponInfoForVaildCheck(HotelCouponValidationResponse resCouponValidModel, BaseHotelOrderCacheBean baseHotelOrderCacheBean, HotelCouponItemViewModel couponItem) {
        HotelCouponsSelectorViewModel couponSelectorViewModel = baseHotelOrderCacheBean.couponsViewModel;
        HotelExpensesListViewModel expensesModel = baseHotelOrderCacheBean.listOfExpensesModel;
        // The promotion ID is compared as text against couponID, so a promotionID of 123 matches a
        // coupon whose couponID is "123".
        String couponID = String.valueOf(resCouponValidModel.promotionID);
        if (StringUtil.emptyOrNull(couponID)) {
            couponID = "";
        }
        if (couponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponInput) {
            ArrayList<HotelCouponItemViewModel> codeList = new ArrayList<>();
            if (couponSelectorViewModel.couponsList != null && couponSelectorViewModel.couponsList.size() > 0) {
                codeList.addAll(couponSelectorViewModel.couponsList);
            }
            if (couponSelectorViewModel.noShowCouponsList != null && couponSelectorViewModel.noShowCouponsList.size() > 0) {
                codeList.addAll(couponSelectorViewModel.noShowCouponsList);
            }

            // Shown coupons are searched before hidden ones, and the loop stops at the first ID
            // match.
            for (HotelCouponItemViewModel couponItemModel : codeList) {
                if (couponItemModel != null) {
                    if (couponID.equals(couponItemModel.couponID)) {
                        // Only priceValue is copied into couponItem's existing amount object, so
                        // couponItem.amount must already be non-null.
                        couponItem.amount.priceValue = couponItemModel.amount.priceValue;
                        couponItem.couponID = couponItemModel.couponID;
                        couponItem.property = couponItemModel.property;
                        couponItem.echoTitle = couponItemModel.echoTitle;
                        couponItem.couponType = couponItemModel.couponType;
                        couponItem.couponAmountType = couponItemModel.couponAmountType;
                        couponItem.itemTypeBitMap = couponItemModel.itemTypeBitMap;
                        couponItem.flagBitMap = couponItemModel.flagBitMap;
                        couponSelectorViewModel.selectCouponItem = couponItem;
                        break;
                    }
                }
            }
        } else {
            couponSelectorViewModel.selectCouponItem = couponItem;
        }
        // Runs after the selection is settled so that the recalculation below prices the coupon
        // now selected.
        expensesModel.selectCouponItem = couponSelectorViewModel.selectCouponItem;
        expensesModel.calculateDisplayOrderPrice(baseHotelOrderCacheBean.isNeedShowTwoPrice, baseHotelOrderCacheBean.isNeedShowInsurance());
    }

    /**
     * Collects every coupon ID, shown list first and hidden list second, as BasicInt10 values for
     * the validation request. Each couponID must be a decimal integer string, because
     * Integer.valueOf throws NumberFormatException otherwise, and the selector itself must be
     * non-null.
     */
    public static ArrayList<BasicInt10> getCouponListInfo(HotelCouponsSelectorViewModel couponSelectorViewModel) {
        ArrayList<BasicInt10> couponMarModelList = new ArrayList<BasicInt10>();
        ArrayList<HotelCouponItemViewModel> couponVieModelList = new ArrayList<HotelCouponItemViewModel>();

        if (couponSelectorViewModel.couponsList != null && couponSelectorViewModel.couponsList.size() > 0) {
            couponVieModelList.addAll(couponSelectorViewModel.couponsList);
        }
        if (couponSelectorViewModel.noShowCouponsList != null && couponSelectorViewModel.noShowCouponsList.size() > 0) {
            couponVieModelList.addAll(couponSelectorViewModel.noShowCouponsList);
        }
        for (HotelCouponItemViewModel viewModel : couponVieModelList) {
            if (viewModel != null) {
                BasicInt10 requestModel = new BasicInt10();
                requestModel.itemValue = Integer.valueOf(viewModel.couponID);
                couponMarModelList.add(requestModel);
            }
        }

        return couponMarModelList;
    }

    /**
     * Decides whether the chosen coupon needs a server check. Re-choosing the current selection,
     * meaning same item type and the same itemID and couponCode ignoring case, returns false and
     * changes nothing. A new CouponNoUse or CouponNoCode choice is applied at once with the price
     * recalculated, and also returns false; only other new choices return true.
     */
    public static boolean isNeedCouponVaildCheck(BaseHotelOrderCacheBean baseHotelOrderCacheBean, HotelCouponItemViewModel couponItem) {
        boolean isNeed = false;
        HotelCouponsSelectorViewModel couponSelectorViewModel = baseHotelOrderCacheBean.couponsViewModel;
        HotelExpensesListViewModel expensesModel = baseHotelOrderCacheBean.listOfExpensesModel;
        /***********第一步：需要先验证数据**************/
        if (couponSelectorViewModel.selectCouponItem == null
                || couponSelectorViewModel.selectCouponItem.itemType != couponItem.itemType
                || !couponSelectorViewModel.selectCouponItem.itemID.equalsIgnoreCase(couponItem.itemID)
                || !couponSelectorViewModel.selectCouponItem.couponCode.equalsIgnoreCase(couponItem.couponCode)) {
            /***********第二步：如果选中的是不使用，则不需要验证**************/
            if (couponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse) {
                // A fresh no-use model replaces the selection instead of keeping the tapped item.
                couponSelectorViewModel.selectCouponItem = HotelCouponItemViewModel.getNoUseCouponModel();
                expensesModel.selectCouponItem = couponSelectorViewModel.selectCouponItem;
                expensesModel.calculateDisplayOrderPrice(baseHotelOrderCacheBean.isNeedShowTwoPrice, baseHotelOrderCacheBean.isNeedShowInsurance());

            }
            /***********第三步：如果选中的是不用验证码的优惠券，直接同步到expensesModel就不用再验证**************/
            else if (couponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNoCode) {
                couponSelectorViewModel.selectCouponItem = couponItem;
                expensesModel.selectCouponItem = couponSelectorViewModel.selectCouponItem;
                expensesModel.calculateDisplayOrderPrice(baseHotelOrderCacheBean.isNeedShowTwoPrice, baseHotelOrderCacheBean.isNeedShowInsurance());
            } else {
                isNeed = true;
            }
        }

        return isNeed;
    }

    /**
     * Groups passengers into rooms keyed "1", "2" and so on. When personDisplaySeprate is 1 or
     * there is exactly one passenger per room, each passenger gets its own key, so the number of
     * keys follows the passenger count, not roomCount. Otherwise rooms are filled in order with up
     * to personDisplaySeprate people each. passengerList must be non-null.
     */
    public static HashMap<String, ArrayList<PersonModel>> getPassengers(ArrayList<PersonModel> passengerList, int roomCount, int personDisplaySeprate) {
        HashMap<String, ArrayList<PersonModel>> hashMap = new HashMap<>();
        if (personDisplaySeprate == 1 || passengerList.size() == roomCount) {
            //直接填充每个位置的list为一个成员
            for (int i = 0; i < passengerList.size(); i++) {
                ArrayList<PersonModel> personModels = new ArrayList<>();
                personModels.add(passengerList.get(i));
                hashMap.put(i + 1 + "", personModels);
            }
        } else {
            ArrayList<PersonModel> personModels = new ArrayList<>(passengerList);
            for (int i = 0; i < roomCount; i++) {
                //每间房最多分配personDisplaySeprate个人
                int roomPerson = personModels.size() > personDisplaySeprate ? personDisplaySeprate : personModels.size();
                if (roomPerson > 0) {
                    ArrayList<PersonModel> personModels1 = new ArrayList<>(personModels.subList(0, roomPerson));
                    hashMap.put(i + 1 + "", personModels1);
                    // Both the room's list and the remainder are copied out of subList views, so
                    // each room owns its own list and no view stays tied to the shrinking
                    // remainder.
                    personModels = new ArrayList<>(personModels.subList(roomPerson, personModels.size()));
                } else {
                    hashMap.put((i + 1) + "", new ArrayList<>());
                }
            }
        }
        return hashMap;
    }

    /**
     * Builds a fixed grid of roomCount rooms, keyed 1 to roomCount, each with exactly
     * numOfPersonPerRoom slots. Slots are filled in order from passengerList with clones, and the
     * rest with new empty PersonModel objects; passengers beyond roomCount times
     * numOfPersonPerRoom are left out. Example: 3 passengers, 2 rooms, 2 per room give room 1
     * clones of the first two and room 2 a clone of the third plus one empty person.
     */
    public static ArrayMap<Integer, ArrayList<PersonModel>> getPassengers2(ArrayList<PersonModel> passengerList, int roomCount, int numOfPersonPerRoom, boolean replaceCN) {
        ArrayMap<Integer, ArrayList<PersonModel>> hashMap = new ArrayMap<>();

        int index = 0;
        for (int i = 1; i <= roomCount; i++) {
            ArrayList<PersonModel> personModelGroup = new ArrayList<PersonModel>();
            for (int j = 0; j < numOfPersonPerRoom; j++) {
                PersonModel personModel = null;
                if (index < passengerList.size()) {
                    // The name blanking below is applied to the object returned by clone(), not to
                    // the list element itself.
                    personModel = passengerList.get(index).clone();
                    // Only one name form is kept per slot: replaceCN false clears nameEN, and
                    // replaceCN true clears nameCN.
                    if (!replaceCN) {
                        personModel.nameEN = "";
                    } else {
                        personModel.nameCN = "";
                    }
                } else {
                    personModel = new PersonModel();
                }
                personModelGroup.add(personModel);
                index++;
            }
            hashMap.put(i, personModelGroup);
        }
        return hashMap;
    }

    /**
     * Maps the hotel data type to the payment business type: WiseHotel to HotelXH, OverseasHotel
     * to HotelInternational, and every other value, null included, to HotelInland.
     * toPayOrderInfoModel uses it for the bustype field.
     */
    public static BasicBusinessTypeEnum getPaymentBusinessType(HotelDataType hotelDataType) {
        BasicBusinessTypeEnum basicBusinessTypeEnum = BasicBusinessTypeEnum.HotelInland;
        if (hotelDataType == HotelDataType.WiseHotel) {
            basicBusinessTypeEnum = BasicBusinessTypeEnum.HotelXH;
        } else if (hotelDataType == HotelDataType.OverseasHotel) {
            basicBusinessTypeEnum = BasicBusinessTypeEnum.HotelInternational;
        } else {
            basicBusinessTypeEnum = BasicBusinessTypeEnum.HotelInland;
        }
        return basicBusinessTypeEnum;
    }

    /**
     * Wraps each non-empty name string as a PersonModel with the same text in nameCN, nameEN and
     * nameFinal; null or empty entries are skipped. passengerList must be non-null.
     */
    public static ArrayList<PersonModel> getPassengersFromPassengerList(ArrayList<BasicStringModel> passengerList) {
        ArrayList<PersonModel> personModels = new ArrayList<>();
        for (BasicStringModel basicStringModel : passengerList) {
            if (basicStringModel != null && !StringUtil.emptyOrNull(basicStringModel.content)) {
                PersonModel personModel = new PersonModel();
                personModel.nameCN = basicStringModel.content;
                personModel.nameEN = basicStringModel.content;
                personModel.nameFinal = basicStringModel.content;
                personModels.add(personModel);
            }
        }
        return personModels;
    }

    /**
     * Builds the invoice delivery fee check request from the order cache bean;
     * selectRoomModel.roomBasicInfo, invoiceModel and selectInvoicebody must be non-null because
     * they are read without checks. controlBitMap collects flags by OR: 1 for WiseHotel, 0x10 for
     * a modify-order operation, and 4 for a new order with isTodayBeforeDawn set, so a WiseHotel
     * modify order sends 0x11.
     */
    public static InvoiceDeliveryFeeMergeCheckRequest getInvoiceDeliveryFeeMergeCheckRequestWithCacheBean(BaseHotelOrderCacheBean hotelOrderBaseCacheBean) {
        InvoiceDeliveryFeeMergeCheckRequest mergeCheckRequest = new InvoiceDeliveryFeeMergeCheckRequest();

        mergeCheckRequest.hotelID = hotelOrderBaseCacheBean.hotelID;
        mergeCheckRequest.roomID = hotelOrderBaseCacheBean.selectRoomModel.roomBasicInfo.roomID;
        mergeCheckRequest.checkInDate = hotelOrderBaseCacheBean.checkInDate;
        mergeCheckRequest.checkOutDate = hotelOrderBaseCacheBean.checkOutDate;
        mergeCheckRequest.payEType = hotelOrderBaseCacheBean.payEType;
        mergeCheckRequest.subPayType = hotelOrderBaseCacheBean.subPayType;
        mergeCheckRequest.checkAVID = hotelOrderBaseCacheBean.selectRoomModel.roomBasicInfo.checkAvID;
        mergeCheckRequest.ratePlanID = hotelOrderBaseCacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
        mergeCheckRequest.shadowID = hotelOrderBaseCacheBean.selectRoomModel.roomBasicInfo.shadowID;
        mergeCheckRequest.supplierCtx = hotelOrderBaseCacheBean.selectRoomModel.roomBasicInfo.supplierCtx;
        if (hotelOrderBaseCacheBean.hotelDataType == HotelDataType.WiseHotel) {
            mergeCheckRequest.controlBitMap |= 1;
        }

        HotelOrderInvoiceRefModel invoiceRefModel = getHotelOrderInvoiceRefModelForm(hotelOrderBaseCacheBean.invoiceModel);
        // The invoice body comes from the separately chosen invoice type, since
        // getHotelOrderInvoiceRefModelForm does not set one.
        invoiceRefModel.invoicebody = hotelOrderBaseCacheBean.selectInvoicebody.invoiceBody;
        // The ref model is converted by the same-named HotelOrderBusinessSender in the
        // sender.order package, a different class from this one.
        mergeCheckRequest.invoicesList.add(ctrip.android.hotel.sender.order.HotelOrderBusinessSender.toInvoiceRef(invoiceRefModel));

        // The modify check comes first, so the isTodayBeforeDawn flag is considered only for beans
        // that are not HotelOrderModifyCacheBean.
        if (hotelOrderBaseCacheBean instanceof HotelOrderModifyCacheBean) {
            mergeCheckRequest.originalOrderID = ((HotelOrderModifyCacheBean) hotelOrderBaseCacheBean).originalOrderInfo.originalOrderID;

            if (((HotelOrderModifyCacheBean) hotelOrderBaseCacheBean).operationType == HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder) {
                mergeCheckRequest.controlBitMap |= 0x10;
            }
        } else if (hotelOrderBaseCacheBean instanceof HotelOrderCacheBean) {
            if (((HotelOrderCacheBean) hotelOrderBaseCacheBean).isTodayBeforeDawn) {
                mergeCheckRequest.controlBitMap |= 4;
            }
        }

        return mergeCheckRequest;
    }

    /**
     * Copies the invoice title, address and contact fields into a ref model, renaming locationName
     * to districtName, revPerName to receiver and referenceOrderID to orderID. The invoice body is
     * not set here, and invoiceModel must be non-null.
     */
    public static HotelOrderInvoiceRefModel getHotelOrderInvoiceRefModelForm(InvoiceInformationModel invoiceModel) {
        HotelOrderInvoiceRefModel hotelOrderInvoiceRefModel = new HotelOrderInvoiceRefModel();

        hotelOrderInvoiceRefModel.title = invoiceModel.title;
        hotelOrderInvoiceRefModel.address = invoiceModel.address;
        hotelOrderInvoiceRefModel.provinceName = invoiceModel.provinceName;
        hotelOrderInvoiceRefModel.cityName = invoiceModel.cityName;
        hotelOrderInvoiceRefModel.districtName = invoiceModel.locationName;
        hotelOrderInvoiceRefModel.receiver = invoiceModel.revPerName;
        hotelOrderInvoiceRefModel.postCode = "000000";
        hotelOrderInvoiceRefModel.mobilephone = invoiceModel.mobilephone;
        hotelOrderInvoiceRefModel.postType = invoiceModel.postType;
        hotelOrderInvoiceRefModel.postPayType = invoiceModel.postPayType;
        hotelOrderInvoiceRefModel.orderID = invoiceModel.referenceOrderID;
        return hotelOrderInvoiceRefModel;
    }

    /**
     * The reverse of getHotelOrderInvoiceRefModelForm, writing into the given invoiceModel in
     * place with the same field renames; the post code is again the fixed literal, not the ref
     * model's value.
     */
    public static void getInvoiceInformationModelForm(HotelOrderInvoiceRefModel invoiceRefModel, InvoiceInformationModel invoiceModel) {
        invoiceModel.title = invoiceRefModel.title;
        invoiceModel.address = invoiceRefModel.address;
        invoiceModel.provinceName = invoiceRefModel.provinceName;
        invoiceModel.cityName = invoiceRefModel.cityName;
        invoiceModel.locationName = invoiceRefModel.districtName;
        invoiceModel.revPerName = invoiceRefModel.receiver;
        invoiceModel.postCode = "000000";
        invoiceModel.mobilephone = invoiceRefModel.mobilephone;
        invoiceModel.postType = invoiceRefModel.postType;
        invoiceModel.postPayType = invoiceRefModel.postPayType;
        invoiceModel.referenceOrderID = invoiceRefModel.orderID;
    }

    //保存快递模式等用户持久化信息
    public static void saveHotelInvoiceDeliveryModel(HotelOrderInvoiceRefModel hotelOrderInvoiceRefModel) {
        if (hotelOrderInvoiceRefModel.postPayType != 4) {
            String hotelInvoiceDeliveryModelString = "";
            Map<String, String> hotelInvoiceDeliveryMap = new HashMap<>();
            if (hotelOrderInvoiceRefModel != null) {
                hotelInvoiceDeliveryMap.put("mobilephone", hotelOrderInvoiceRefModel.mobilephone);
                hotelInvoiceDeliveryMap.put("postType", String.format("%d", hotelOrderInvoiceRefModel.postType));
                hotelInvoiceDeliveryMap.put("postPayType", String.format("%d", hotelOrderInvoiceRefModel.postPayType));
                JSONObject hotelInvoiceDeliveryJson = new JSONObject(hotelInvoiceDeliveryMap);
                hotelInvoiceDeliveryModelString = hotelInvoiceDeliveryJson.toString();
            }
            // Saving and reading use the same two key strings, "HotelOrderCacheBean" and
            // "HotelInvoiceDeliveryModel"; changing one without the other breaks the round trip.
            OtherDBUtil.setUserInfo(BusinessController.getAttribute(CacheKeyEnum.user_id), "HotelOrderCacheBean", "HotelInvoiceDeliveryModel", hotelInvoiceDeliveryModelString);
        }
    }

    /**
     * Reads back the record saved by saveHotelInvoiceDeliveryModel for the current user. Returns
     * null only when no record exists. Otherwise a new ref model is returned with "" or 0 for any
     * missing or empty field, so malformed JSON, whose exception is only printed, yields a model
     * of defaults.
     */
    public static HotelOrderInvoiceRefModel getHotelInvoiceDeliveryModel() {
        HotelOrderInvoiceRefModel hotelOrderInvoiceRefModel = null;
        HashMap<String, String> map = new HashMap<>();
        UserSelectRecord userSelectRecord = OtherDBUtil.getUserInfoByKey(BusinessController.getAttribute(CacheKeyEnum.user_id), "HotelOrderCacheBean", "HotelInvoiceDeliveryModel");
        if (userSelectRecord != null) {
            String hotelInvoiceDeliveryModelString = userSelectRecord.getItem_value();
            try {
                JSONObject jb = new JSONObject(hotelInvoiceDeliveryModelString);
                map = toStringMap(jb);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            hotelOrderInvoiceRefModel = new HotelOrderInvoiceRefModel();
            if (map.get("mobilephone") != null && map.get("mobilephone").length() > 0) {
                hotelOrderInvoiceRefModel.mobilephone = map.get("mobilephone");
            } else {
                hotelOrderInvoiceRefModel.mobilephone = "";
            }
            if (map.get("postType") != null && map.get("postType").length() > 0) {
                // Integer.parseInt throws NumberFormatException on non-numeric text; values
                // written by saveHotelInvoiceDeliveryModel are formatted with %d, so they parse.
                hotelOrderInvoiceRefModel.postType = Integer.parseInt(map.get("postType"));
            } else {
                hotelOrderInvoiceRefModel.postType = 0;
            }
            if (map.get("postPayType") != null && map.get("postPayType").length() > 0) {
                hotelOrderInvoiceRefModel.postPayType = Integer.parseInt(map.get("postPayType"));
            } else {
                hotelOrderInvoiceRefModel.postPayType = 0;
            }

        }

        return hotelOrderInvoiceRefModel;
    }

    /**
     * Turns a JSON object into a string map by walking its keys. Each value is cast to String, so
     * every value must be a JSON string, which saveHotelInvoiceDeliveryModel ensures. A
     * JSONException on one key is printed and that key is left out.
     */
    private static HashMap<String, String> toStringMap(JSONObject jb) {
        HashMap<String, String> map = new HashMap<String, String>();
        Iterator<?> it = jb.keys();
        while (it.hasNext()) {
            String key = String.valueOf(it.next());
            try {
                String value = jb.get(key) != null ? (String) jb.get(key) : "";
                map.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Finds the first delivery mode whose postPayType and postType both equal the ref model's, or
     * null when none does; both arguments must be non-null. Example: a ref model with postType 2
     * and postPayType 1 matches only a mode with exactly 2 and 1.
     */
    public static HotelInvoiceDeliveryModeInformationModel getInvoiceDeliveryModelByInvoiceRefModel(HotelOrderInvoiceRefModel invoiceRefModel,
                                                                                                    ArrayList<HotelInvoiceDeliveryModeInformationModel> postWayMergeList) {
        HotelInvoiceDeliveryModeInformationModel hotelInvoiceDeliveryModeInformationModel = null;
        for (HotelInvoiceDeliveryModeInformationModel deliveryModeModel : postWayMergeList) {
            if (invoiceRefModel.postPayType == deliveryModeModel.postPayType && invoiceRefModel.postType == deliveryModeModel.postType) {
                hotelInvoiceDeliveryModeInformationModel = deliveryModeModel;
                break;
            }
        }
        return hotelInvoiceDeliveryModeInformationModel;
    }

    /**
     * Turns the selected add-on options into request items: one item per option with a selected
     * count above zero, across all categories, carrying category, option, quantity and customer
     * remark. Options with a ticket resource, a resourceID above zero, also get ticket usage
     * details. addOptionalInfo and each category's optionInfoList must be non-null.
     */
    public static ArrayList<AddOptionalItemModel> getAddOptionalInfo(ArrayList<HotelOptionCatetoryViewModel> addOptionalInfo) {
        ArrayList<AddOptionalItemModel> addOptionalItems = new ArrayList<>();
        for (HotelOptionCatetoryViewModel hotelOption : addOptionalInfo) {
            if (hotelOption != null) {
                for (HotelOptionInfViewModel viewModel : hotelOption.optionInfoList) {
                    if (viewModel != null && viewModel.hotelOptionInformation != null && viewModel.selectedCount > 0) {
                        AddOptionalItemModel addOptionalItem = new AddOptionalItemModel();
                        addOptionalItem.categoryID = viewModel.hotelOptionInformation.catetoryID;
                        addOptionalItem.optionID = viewModel.hotelOptionInformation.optionID;
                        addOptionalItem.quantity = viewModel.selectedCount;
                        addOptionalItem.customerRemark = viewModel.customerRemark;
                        if (viewModel.hotelOptionInformation.ticketOption != null) {

                            HotelTicketOptionInformationViewModel ticketOption = viewModel.hotelOptionInformation.ticketOption;
                            if (ticketOption.resourceID > 0 && viewModel.selectedCount > 0) {
                                HotelTicketOptionUsedModel optionUsedModel = new HotelTicketOptionUsedModel();
                                optionUsedModel.resourceID = ticketOption.resourceID;

                                UseDateDetailModel detailModel = new UseDateDetailModel();
                                detailModel.useQuantity = viewModel.selectedCount;
                                // selectedUseDate is an index into useDateList and must be in
                                // range; the chosen date and its CNY amount form the single usage
                                // entry, whose quantity is the selected count.
                                HotelUseDateItemModel existDateModel = ticketOption.useDateList.get(ticketOption.selectedUseDate);
                                detailModel.useDate = existDateModel.currentDate;
                                detailModel.cNYTotalPrice = existDateModel.cNYAmount;

                                optionUsedModel.useDateList.add(detailModel);

                                // One customer entry per selected unit, built from
                                // customerInfoList.get(i), so customerInfoList needs at least
                                // selectedCount entries. Example: selectedCount 2 reads entries 0
                                // and 1, giving two customer items, each holding that entry's item
                                // IDs and values.
                                for (int i = 0; i < viewModel.selectedCount; i++) {
                                    HotelTicketCustomerReqItemModel reqCustomerInfoModel = new HotelTicketCustomerReqItemModel();
                                    for (HotelTicketCustomerInfo _ticketCustomerInfo : ticketOption.customerInfoList.get(i)) {
                                        HotelTicketOptionItemModel ticketOptionItemModel = new HotelTicketOptionItemModel();
                                        ticketOptionItemModel.itemID = _ticketCustomerInfo.itemID;
                                        ticketOptionItemModel.itemValue = _ticketCustomerInfo.itemValue;
                                        reqCustomerInfoModel.requiredCustomerInfoList.add(ticketOptionItemModel);
                                    }
                                    optionUsedModel.ticketCustomerInfoList.add(reqCustomerInfoModel);

                                }
                                addOptionalItem.ticketOptionAddInfoModel = optionUsedModel;
                            }
                        }
                        addOptionalItems.add(addOptionalItem);
                    }
                }
            }
        }
        return addOptionalItems;
    }

    public static String getClientDetailInfo() {
        return DeviceInfoUtil.getDeviceInfo().toString();
    }

    /**
     * Returns the rooms-left label only for counts 1 to 998, for example 3 gives "仅剩3间"; zero,
     * negatives and 999 or more give "".
     */
    public static String getHotelRoomQuantity(int basicRoomQuantity) {
        if (basicRoomQuantity > 0 && basicRoomQuantity < 999) {
            return String.format("仅剩%d间", basicRoomQuantity);
        }
        return "";
    }

    /**
     * True only when each present price, the last RMB-typed one and the last Local-typed one, has
     * currency "RMB". With only one of them present, that one decides; with neither, or a null
     * list, the result is false. Example: an RMB-typed entry in "RMB" plus a Local-typed entry in
     * "USD" gives false.
     */
    public static boolean isAllRMBCurrency(ArrayList<HotelTinyPrice> resultPriceList) {
        if (resultPriceList == null) {
            return false;
        }
        HotelTinyPrice cnyModel = null;
        HotelTinyPrice amountHotelTinyPriceModel = null;
        for (HotelTinyPrice tinyPrice : resultPriceList) {
            if (tinyPrice.priceType == BasicCurrencyTypeEnum.RMB) {
                cnyModel = tinyPrice;
            } else if (tinyPrice.priceType == BasicCurrencyTypeEnum.Local) {
                amountHotelTinyPriceModel = tinyPrice;
            }
        }
        if (cnyModel == null || amountHotelTinyPriceModel == null) {
            if (cnyModel != null) {
                return "RMB".equals(cnyModel.currency);
            } else if (amountHotelTinyPriceModel != null) {
                return "RMB".equals(amountHotelTinyPriceModel.currency);
            } else {
                return false;
            }
        } else {
            return "RMB".equals(cnyModel.currency) && "RMB".equals(amountHotelTinyPriceModel.currency);
        }
    }


    /**
     * Builds the special-request groups. optionType 1 remarks are grouped by displayTitle into
     * single-choice groups, each with a "no requirement" placeholder put first; all optionType 2
     * remarks go into one untitled multiple-choice group added last, and other optionType values
     * are dropped. Example: A ("Bed", 1), B ("Smoking", 1), C ("Bed", 1) and D (2) give [Bed:
     * placeholder, A, C], [Smoking: placeholder, B], ["": D].
     */
    public static ArrayList<SpecialRemarkViewModel> setSpecialRemark(ArrayList<HotelCustomeRemark> remarkList) {
        ArrayList<SpecialRemarkViewModel> specialRequireList = new ArrayList<>();
        ArrayList<HotelCustomeRemark> singleList = new ArrayList<>();
        ArrayList<HotelCustomeRemark> multipleList = new ArrayList<>();
        for (HotelCustomeRemark remarkModel : remarkList) {
            if (remarkModel != null) {
                if (remarkModel.optionType == 1) {
                    singleList.add(remarkModel);
                } else if (remarkModel.optionType == 2) {
                    multipleList.add(remarkModel);
                }
            }
        }

        // The HashMap keeps no order, so this title list holds the groups in the order each title
        // first appears.
        ArrayList<String> allTitleList = new ArrayList<>();
        HashMap<String, ArrayList<HotelCustomeRemark>> singleDic = new HashMap<>();
        for (HotelCustomeRemark remark : singleList) {
            if (remark != null) {
                if (singleDic.containsKey(remark.displayTitle)) {
                    singleDic.get(remark.displayTitle).add(remark);
                } else {
                    String displayTitle = remark.displayTitle;
                    allTitleList.add(displayTitle);
                    ArrayList<HotelCustomeRemark> titleRemarks = new ArrayList<>();
                    titleRemarks.add(remark);
                    singleDic.put(displayTitle, titleRemarks);
                }
            }
        }
        for (String title : allTitleList) {
            if (singleDic.containsKey(title)) {
                ArrayList<HotelCustomeRemark> singleRequireList = singleDic.get(title);
                if (singleRequireList == null || singleRequireList.size() <= 0) {
                    continue;
                } else {
                    HotelCustomeRemark singleModel = singleRequireList.get(0);

                    HotelCustomeRemark requireForNoModel = new HotelCustomeRemark();
                    requireForNoModel.displayTitle = singleModel.displayTitle;
                    requireForNoModel.title = singleModel.title;
                    requireForNoModel.key = "-1";
                    requireForNoModel.remarkId = "-1";
                    requireForNoModel.hotelDescription = "无要求";
                    requireForNoModel.optionType = 1;
                    // The placeholder goes into the list held in singleDic, which then becomes the
                    // group's remarkList; its "-1" key and remarkId are what setSelectRequireList
                    // and getRemarkListInfo look for.
                    singleRequireList.add(0, requireForNoModel);

                    SpecialRemarkViewModel specialVieModel = new SpecialRemarkViewModel();
                    specialVieModel.categoryTitle = singleModel.displayTitle;
                    // Every remark in this group has optionType 1, so the type is always Single
                    // here.
                    specialVieModel.specialRemarkType = singleModel.optionType == 1 ? SpecialRemarkType.Single : SpecialRemarkType.Multiple;
                    specialVieModel.remarkList = singleRequireList;
                    specialRequireList.add(specialVieModel);
                }
            }
        }

        if (multipleList != null && multipleList.size() > 0) {
            SpecialRemarkViewModel specialVieModel2 = new SpecialRemarkViewModel();
            specialVieModel2.categoryTitle = "";
            specialVieModel2.specialRemarkType = SpecialRemarkType.Multiple;
            specialVieModel2.remarkList = multipleList;
            specialRequireList.add(specialVieModel2);
        }

        return specialRequireList;
    }

    /**
     * Works out which remarks are selected per group. With a non-empty inputList, a single group
     * yields its first remark matching an input by both remarkId and key, or its placeholder when
     * none matches, and a multiple group yields every matching remark other than the placeholder.
     * With no inputList, only titled groups are read, which skips the untitled group from
     * setSpecialRemark, and their placeholders plus remarks flagged isSelected are returned.
     */
    public static ArrayList<HotelCustomeRemark> setSelectRequireList(ArrayList<HotelCustomeRemark> inputList, ArrayList<HotelCustomeRemark> requireList,
                                                                          ArrayList<SpecialRemarkViewModel> specialRequireList) {
        ArrayList<HotelCustomeRemark> selectedRequireList = new ArrayList<>();
        if (inputList != null && inputList.size() > 0) {
            for (SpecialRemarkViewModel specialRemarkViewModel : specialRequireList) {
                if (specialRemarkViewModel != null && specialRemarkViewModel.remarkList != null && specialRemarkViewModel.remarkList.size() > 0) {
                    HotelCustomeRemark nullModel = null;
                    SpecialRemarkType specialRequireType = specialRemarkViewModel.specialRemarkType;

                    boolean hasSelectItem = false;
                    if (specialRequireType == SpecialRemarkType.Single) {
                        for (HotelCustomeRemark requireModel : specialRemarkViewModel.remarkList) {
                            if (requireModel != null) {
                                boolean isNoNeedModel = "-1".equals(requireModel.remarkId) && "-1".equals(requireModel.key);
                                if (isNoNeedModel) {
                                    nullModel = requireModel;
                                } else {
                                    for (HotelCustomeRemark inputModel : inputList) {
                                        if (inputModel != null && requireModel != null) {
                                            // Both inputModel.remarkId and inputModel.key must be
                                            // non-null, since equals is called on them.
                                            if ((inputModel.remarkId).equals(requireModel.remarkId) && (inputModel.key).equals(requireModel.key)) {
                                                selectedRequireList.add(requireModel);
                                                hasSelectItem = true;
                                                break;
                                            }
                                        }
                                    }
                                    // Stops scanning the group after its first match, so a single
                                    // group contributes at most one remark even when several
                                    // inputs match.
                                    if (hasSelectItem) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (!hasSelectItem && specialRequireType == SpecialRemarkType.Single) {
                            if (nullModel != null) {
                                selectedRequireList.add(nullModel);
                            }
                        }
                    } else {
                        for (HotelCustomeRemark requireModel : specialRemarkViewModel.remarkList) {
                            if (requireModel != null) {
                                boolean isNoNeedModel = "-1".equals(requireModel.remarkId) && "-1".equals(requireModel.key);
                                if (isNoNeedModel) {
                                    continue;
                                }
                                for (HotelCustomeRemark inputModel : inputList) {
                                    if (inputModel != null && requireModel != null) {
                                        if (inputModel.remarkId.equals(requireModel.remarkId) && inputModel.key.equals(requireModel.key)) {
                                            selectedRequireList.add(requireModel);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // In this branch each titled group's placeholder is always added, so a single group
            // can yield both its placeholder and a remark flagged isSelected.
            for (SpecialRemarkViewModel specialRemarkViewModel : specialRequireList) {
                if (specialRemarkViewModel != null && !StringUtil.emptyOrNull(specialRemarkViewModel.categoryTitle)) {
                    if (specialRemarkViewModel.remarkList != null && specialRemarkViewModel.remarkList.size() > 0) {
                        for (HotelCustomeRemark requireModel : specialRemarkViewModel.remarkList) {
                            boolean isNoNeedModel = requireModel != null && "-1".equals(requireModel.remarkId) && "-1".equals(requireModel.key);
                            if (isNoNeedModel) {
                                selectedRequireList.add(requireModel);
                            } else if (requireModel.isSelected) {
                                selectedRequireList.add(requireModel);
                            }
                        }
                    }
                }
            }
        }
        return selectedRequireList;
    }

    /**
     * Returns user info whose flag has bit 0x0001 set only when isAnonymous is true; the other
     * bits keep their default.
     */
    public static HotelUserInfoModel getHotelUserInfoModel() {
        HotelUserInfoModel userInfoModel = new HotelUserInfoModel();

        if (isAnonymous()) {
            userInfoModel.flag |= 0x0001;
        }

        return userInfoModel;
    }

    /**
     * Same as the two-argument form with isBUSearch true.
     */
    public static ArrayList<RecommendProductViewModel> getRecommendProductList(RecommendProductForBUSearchResponse response) {
        return getRecommendProductList(response, true);
    }


    /**
     * Converts each non-null product in response.productInfoList through
     * RecommendProductViewModel.changeModel, keeping order; response and its list must be
     * non-null.
     */
    public static ArrayList<RecommendProductViewModel> getRecommendProductList(RecommendProductForBUSearchResponse response, boolean isBUSearch) {
        ArrayList<RecommendProductViewModel> list = new ArrayList<>();
        for (ProductInformation informationModel : response.productInfoList) {
            if (informationModel != null) {
                list.add(RecommendProductViewModel.changeModel(informationModel, isBUSearch));
            }
        }
        return list;
    }

    /**
     * Sets the price-change fields on the cache bean. Status is reset to NoStatusChange and both
     * totals to empty models first, so a booking type other than 3 or 5 leaves them empty. For 3
     * or 5 the real total is the expenses model's mainTotalPrice, and the original total is the
     * room's Local price when two prices are shown, else its RMB price.
     */
    public static void setHotelStatusChangeType(HotelBookCheckResponse checkResultModel,
                                                HotelOrderCacheBean hotelOrderCacheBean) {
        hotelOrderCacheBean.hotelStatusType = HotelOrderCacheBean.HotelStatusChangeType.NoStatusChange;
        hotelOrderCacheBean.orignalTotalPrice = new HotelTinyPriceViewModel();
        hotelOrderCacheBean.realTotalPrice = new HotelTinyPriceViewModel();

        // 变价判断
        if (checkResultModel.bookingType == 3 || checkResultModel.bookingType == 5) {
            // A missing currency falls back to these new empty models, so changeModel below always
            // gets a non-null argument.
            HotelTinyPriceModel cnyModel = new HotelTinyPriceModel();
            HotelTinyPriceModel amountModel = new HotelTinyPriceModel();
            for (HotelTinyPriceModel hotelTinyPriceViewModel : hotelOrderCacheBean.selectRoomModel.roomPriceList) {
                if (hotelTinyPriceViewModel != null) {
                    if (hotelTinyPriceViewModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        cnyModel = hotelTinyPriceViewModel;
                    } else if (hotelTinyPriceViewModel.priceType == BasicCurrencyTypeEnum.Local) {
                        amountModel = hotelTinyPriceViewModel;
                    }
                }
            }
            hotelOrderCacheBean.realTotalPrice = hotelOrderCacheBean.listOfExpensesModel.mainTotalPrice;
            if (hotelOrderCacheBean.isNeedShowTwoPrice) {
                hotelOrderCacheBean.orignalTotalPrice = HotelTinyPriceViewModel.changeModel(amountModel);
            } else {
                hotelOrderCacheBean.orignalTotalPrice = HotelTinyPriceViewModel.changeModel(cnyModel);
            }
        }
    }

    /**
     * Picks the coordinate matching the map for the hotel type: NormalHotel uses BD when the
     * HotelUtil map switch is on and GD when it is off, OverseasHotel uses GG, and other types
     * look for entries typed NULL. The first match is copied into a new model; with no match an
     * empty model is returned. coordinateList must be non-null.
     */
    public static BasicCoordinateModel getHotelCoordinateInfo(ArrayList<BasicCoordinateModel> coordinateList, HotelDataType hotelDataType) {
        BasicCoordinateModel coordinateModel = new BasicCoordinateModel();
        boolean isShowBaiduMap = HotelUtil.isBaiduMapSwitchOn();
        BasicCoordinateTypeEnum showCoordinate = BasicCoordinateTypeEnum.NULL;
        if (hotelDataType == HotelDataType.NormalHotel) {
            // 百度、高德
            showCoordinate = isShowBaiduMap ? BasicCoordinateTypeEnum.BD : BasicCoordinateTypeEnum.GD;
        } else if (hotelDataType == HotelDataType.OverseasHotel) {
            // 谷歌
            showCoordinate = BasicCoordinateTypeEnum.GG;
        }
        for (BasicCoordinateModel basicCoordinateModel : coordinateList) {
            if (basicCoordinateModel != null && basicCoordinateModel.coordinateEType == showCoordinate) {
                if (isShowBaiduMap && basicCoordinateModel.coordinateEType == BasicCoordinateTypeEnum.BD) {
                    coordinateModel = copyCoordinate(coordinateModel, basicCoordinateModel);
                } else {
                    coordinateModel = copyCoordinate(coordinateModel, basicCoordinateModel);
                }
                break;
            }
        }
        return coordinateModel;
    }

    /**
     * Copies type, latitude and longitude onto target and returns that same target object.
     */
    private static BasicCoordinateModel copyCoordinate(BasicCoordinateModel target, BasicCoordinateModel model) {
        target.coordinateEType = model.coordinateEType;
        target.latitude = model.latitude;
        target.longitude = model.longitude;
        return target;
    }

    /**
     * Returns null when there is no room or it has no vendor code. Otherwise the room counts as a
     * vendor member unless HotelUtil.getVendorMemberInfoByVendorCode returns info with an empty
     * vendor code. For a non-member, a positive bindingRoomID selects the room in roomList with
     * that roomID, which is recorded on the result only if it is bookable and not full.
     */
    public static HotelVendorMemberInfoViewModel checkHotelVendorMemberInfo(HotelRoomInfoViewModel checkRoom,
                                                                            ArrayList<HotelRoomInfoViewModel> roomList) {
        HotelVendorMemberInfoViewModel vendorMemberInfo = null;
        if (checkRoom == null || StringUtil.emptyOrNull(checkRoom.vendorCode)) {
            return vendorMemberInfo;
        }
        String vendorCode = checkRoom.vendorCode;
        if (!StringUtil.emptyOrNull(checkRoom.vendorCode)) {
            vendorMemberInfo = new HotelVendorMemberInfoViewModel();
            vendorMemberInfo.isVendorMember = true;
            if (StringUtil.emptyOrNull(HotelUtil.getVendorMemberInfoByVendorCode(vendorCode).vendorCode)) {
                vendorMemberInfo.isVendorMember = false;
            }
            if (!vendorMemberInfo.isVendorMember) {
                //不是供应商会员时，查找bindingRoomID对应的房型
                if (checkRoom.bindingRoomID > 0) {
                    for (HotelRoomInfoViewModel hotelRoomInfoViewModel : roomList) {
                        // The search stops at the first roomID match whether or not that room
                        // qualifies, so a later room with the same ID is never considered.
                        if (hotelRoomInfoViewModel != null && hotelRoomInfoViewModel.roomBasicInfo != null && hotelRoomInfoViewModel.roomBasicInfo.roomID == checkRoom.bindingRoomID) {
                            if (hotelRoomInfoViewModel.roomStatusInfo.isBookable && !hotelRoomInfoViewModel.roomStatusInfo.isFullHouse) {//可订不满房才会展示
                                vendorMemberInfo.hasCtripRoom = true;
                                vendorMemberInfo.ctripRoom = hotelRoomInfoViewModel;
                            }
                            break;
                        }
                    }
                } else {
                    vendorMemberInfo.hasCtripRoom = false;
                }
            }
        }
        return vendorMemberInfo;
    }

    /**
     * 拼装获取优惠券请求数据
     */
    public static BusinessRequestEntity getCouponRequestEntity(String couponCode, HotelCouponsSelectorViewModel couponSelectorViewModel, PriceType amount) {
        // The validation request carries the typed code, appID 2, every known coupon ID from
        // getCouponListInfo, the room-day count and the order amount; couponSelectorViewModel must
        // be non-null.
        HotelCouponValidationRequest couponRequestModel = new HotelCouponValidationRequest();

        couponRequestModel.couponCode = couponCode;
        couponRequestModel.appID = 2;
        couponRequestModel.promotionIDList = getCouponListInfo(couponSelectorViewModel);
        couponRequestModel.roomDayCount = couponSelectorViewModel.roomDayCount;
        couponRequestModel.orderAmount = amount;

        BusinessRequestEntity entity = BusinessRequestEntity.getInstance();
        entity.setRequestBean(couponRequestModel);
        return entity;
    }

    /**
     * 拼装请求单
     */
    public static BusinessRequestEntity getCalculationRequestEntity(BaseHotelOrderCacheBean baseHotelOrderCacheBean, boolean isCheckForward, boolean isModifyOrder) {
        // Requires selectRoomModel.roomBasicInfo, listOfExpensesModel and couponsViewModel to be
        // non-null. amountItemList gets an amount of type 1 with room or guarantee prices first,
        // then, only when a coupon other than CouponNoUse is selected, a type-22 coupon item.
        HotelOrderAmountCalculationRequest calculationRequestModel = new HotelOrderAmountCalculationRequest();

        calculationRequestModel.hotelID = baseHotelOrderCacheBean.hotelID;
        calculationRequestModel.roomCount = baseHotelOrderCacheBean.roomQuantity;
        calculationRequestModel.checkInDate = baseHotelOrderCacheBean.checkInDate;
        calculationRequestModel.checkOutDate = baseHotelOrderCacheBean.checkOutDate;
        calculationRequestModel.checkAVID = baseHotelOrderCacheBean.selectRoomModel.roomBasicInfo.checkAvID;
        calculationRequestModel.ratePlanID = baseHotelOrderCacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
        calculationRequestModel.payEType = baseHotelOrderCacheBean.payEType;
        calculationRequestModel.subPayType = baseHotelOrderCacheBean.subPayType;
        calculationRequestModel.calculateType = 1;

        // Hotel data types other than NormalHotel, WiseHotel and OverseasHotel leave hotelDataType
        // at its default.
        if (baseHotelOrderCacheBean.hotelDataType == HotelDataType.NormalHotel || baseHotelOrderCacheBean.hotelDataType == HotelDataType.WiseHotel) {
            calculationRequestModel.hotelDataType = 1;//1是国内酒店
        } else if (baseHotelOrderCacheBean.hotelDataType == HotelDataType.OverseasHotel) {
            calculationRequestModel.hotelDataType = 2;//2是海外酒店
        }

        // Flags combine by OR, so a WiseHotel, check-forward, modify-order request gets 1 | 4 |
        // 0x10 = 0x15; these are the same bit values set on the invoice delivery fee check
        // request.
        if (baseHotelOrderCacheBean.hotelDataType == HotelDataType.WiseHotel) {
            calculationRequestModel.controlBitMap |= 1;
        }
        if (isCheckForward) {
            calculationRequestModel.controlBitMap |= 4;
        }
        if (isModifyOrder) {
            calculationRequestModel.controlBitMap |= 0x10;
        }

        if (baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation != null) {
            calculationRequestModel.guranteeWay = baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation.guranteeWay;
        }

        // 保险
        if (baseHotelOrderCacheBean.insuranceItemModel != null) {
            // At most one insurance item is sent, copied from insuranceItemModel, with its
            // costList converted by the sender.order class's toTinyPriceModels.
            HotelInsurancesInformationListItemModel hotelInsurancesInformationListItemModel = new HotelInsurancesInformationListItemModel();
            hotelInsurancesInformationListItemModel.insurancesID = baseHotelOrderCacheBean.insuranceItemModel.insurancesID;
            hotelInsurancesInformationListItemModel.insurancesName = baseHotelOrderCacheBean.insuranceItemModel.insurancesName;
            hotelInsurancesInformationListItemModel.insurancesType = baseHotelOrderCacheBean.insuranceItemModel.insurancesType;
            hotelInsurancesInformationListItemModel.productCode = baseHotelOrderCacheBean.insuranceItemModel.productCode;
            hotelInsurancesInformationListItemModel.companyID = baseHotelOrderCacheBean.insuranceItemModel.companyID;
            hotelInsurancesInformationListItemModel.flag = baseHotelOrderCacheBean.insuranceItemModel.flag;
            hotelInsurancesInformationListItemModel.costList = ctrip.android.hotel.sender.order.HotelOrderBusinessSender.toTinyPriceModels(baseHotelOrderCacheBean.insuranceItemModel.costList);
            calculationRequestModel.insuranceList.add(hotelInsurancesInformationListItemModel);
        }

        // 提交金额上去
        HotelPriceCalculateInputItemModel priceCalculateInputItemModel = new HotelPriceCalculateInputItemModel();
        priceCalculateInputItemModel.amountType = 1;

        // 保证金担保方式
        if (baseHotelOrderCacheBean.isNeedShowInsurance() && baseHotelOrderCacheBean instanceof HotelOrderCacheBean && ((!((HotelOrderCacheBean) baseHotelOrderCacheBean).cashToPrepayButtonOn))
                && baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation != null) {
            priceCalculateInputItemModel.priceInfoList = baseHotelOrderCacheBean.listOfExpensesModel.selectGuranteeInformation.guaranteePriceList;
        } else {
            priceCalculateInputItemModel.priceInfoList = baseHotelOrderCacheBean.roomPriceList;
        }

        calculationRequestModel.amountItemList.add(priceCalculateInputItemModel);

        // 优惠券
        if (baseHotelOrderCacheBean.couponsViewModel.selectCouponItem != null
                && baseHotelOrderCacheBean.couponsViewModel.selectCouponItem.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse) {
            // 然后填充优惠券信息
            HotelPriceCalculateInputItemModel priceCalculateInputItemModel1 = new HotelPriceCalculateInputItemModel();
            priceCalculateInputItemModel1.amountType = 22;

            // The coupon amount is always sent typed RMB with currency "RMB", whatever the order
            // currency.
            HotelTinyPriceModel couponValuePrice = new HotelTinyPriceModel();
            couponValuePrice.priceType = BasicCurrencyTypeEnum.RMB;
            couponValuePrice.price = baseHotelOrderCacheBean.couponsViewModel.selectCouponItem.amount;
            couponValuePrice.currency = "RMB";
            priceCalculateInputItemModel1.priceInfoList.add(couponValuePrice);

            HotelCouponItemSettingModel optionsItem = new HotelCouponItemSettingModel();
            //1为优惠券ID
            optionsItem.itemKey = "1";
            // The option value joins three fields with "|", so couponID "123", itemTypeBitMap 5
            // and flagBitMap 0 give "123|5|0".
            optionsItem.itemValue = baseHotelOrderCacheBean.couponsViewModel.selectCouponItem.couponID
                    + "|" + baseHotelOrderCacheBean.couponsViewModel.selectCouponItem.itemTypeBitMap
                    + "|" + baseHotelOrderCacheBean.couponsViewModel.selectCouponItem.flagBitMap;
            priceCalculateInputItemModel1.optionsList.add(optionsItem);

            calculationRequestModel.amountItemList.add(priceCalculateInputItemModel1);
        }

        // serverSharedData held on the cache bean is passed back with the request as it stands.
        calculationRequestModel.serverSharedData = baseHotelOrderCacheBean.serverSharedData;

        BusinessRequestEntity calculationRequestEntity = BusinessRequestEntity.getInstance();
        calculationRequestEntity.setRequestBean(calculationRequestModel);
        return calculationRequestEntity;

    }

    /**
     * Applies the calculation response's insurance price. Each type-23 amount item replaces
     * insuranceItemModel.realCostList and sets insuranceAmount from its first RMB price, so
     * insuranceItemModel must be non-null when such an item is present. The displayed order price
     * is recalculated in every case, even with no change info.
     */
    public static void setInsurancePrice(HotelOrderAmountCalculationResponse calculationResModel, BaseHotelOrderCacheBean hotelOrderCacheBean) {
        //更新保险价格
        if (calculationResModel.changeInfoModel != null && calculationResModel.changeInfoModel.amountItemList != null) {
            for (HotelPriceCalculateOutputItemModel model : calculationResModel.changeInfoModel.amountItemList) {
                if (model != null && model.amountType == 23) {
                    hotelOrderCacheBean.insuranceItemModel.realCostList = ctrip.android.hotel.sender.order.HotelOrderBusinessSender.toTinyPrices(model.priceInfoList);

                    for (HotelTinyPriceModel hotelTinyPriceModel : model.priceInfoList) {
                        if (hotelTinyPriceModel != null && hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                            hotelOrderCacheBean.listOfExpensesModel.insuranceAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                            break;
                        }
                    }
                }
            }
        }
        hotelOrderCacheBean.listOfExpensesModel.calculateDisplayOrderPrice(hotelOrderCacheBean.isNeedShowTwoPrice, hotelOrderCacheBean.isNeedShowInsurance());
    }

    public static void refreshOrderStatus(String orderID, String responseOrderID) {
        // Zeroing lastUserSummaryRefreshTime and posting "schedule/order_complete" on Bus happen
        // first and regardless of the order ID check below.
        HomeCacheBean.getInstance().lastUserSummaryRefreshTime = 0;
        Bus.callData(null, "schedule/order_complete");

        long realOrderID = StringUtil.toLong(orderID);

        // The order is recorded locally, with the literal flag "F", only when orderID converts to
        // a positive long; the stored key is that number's decimal text.
        if (realOrderID > 0)
            OtherDBUtil.addHotelOrders("" + realOrderID, responseOrderID, "F");
    }

    /**
     * Keeps the messages of non-empty notices whose hotelID is 0 or equals the given hotelID, in
     * list order, so hotelID 0 notices are kept for any hotel; notifyV2ListModels must be
     * non-null.
     */
    public static ArrayList<String> getWarningList(ArrayList<HotelNotifyV2Model> notifyV2ListModels, int hotelID) {
        ArrayList<String> notifyList = new ArrayList<>();
        for (HotelNotifyV2Model hotelNotifyV2Model : notifyV2ListModels) {
            if (hotelNotifyV2Model != null && !StringUtil.emptyOrNull(hotelNotifyV2Model.message)) {
                boolean isHotelNotify = hotelNotifyV2Model.hotelID == 0 || hotelNotifyV2Model.hotelID == hotelID;
                if (isHotelNotify) {
                    notifyList.add(hotelNotifyV2Model.message);
                }
            }
        }

        return notifyList;
    }

    /**
     * Serializes the payment info response into a JSON string. A null response gives "". A
     * JSONException is printed, and whatever was put before it is still returned.
     */
    public static String toPayOrderInfoModel(HotelPaymentInfoSearchResponse paymentInfoSearchResponse,
                                             HotelDataType hotelDataType, String orderDesc) {
        if (paymentInfoSearchResponse == null) {
            return "";
        }

        JSONObject paymentInfo = new JSONObject();
        try {
            paymentInfo.put("requestid", paymentInfoSearchResponse.payRequestId);
            // paySettingsBitMap bits: 8 picks paytype 13 over 9, 1 sets isneedcardrisk, 2
            // isrealtimepay and 4 autoalybil. Example: 11, binary 1011, gives paytype 13,
            // isneedcardrisk true, isrealtimepay true and autoalybil false.
            paymentInfo.put("paytype", (paymentInfoSearchResponse.paySettingsBitMap & 8) == 8 ? 13 : 9);
            paymentInfo.put("payee", 1);//收款方
            paymentInfo.put("bustype", getPaymentBusinessType(hotelDataType).getValue());
            paymentInfo.put("oid", paymentInfoSearchResponse.orderId);
            paymentInfo.put("odesc", orderDesc);//订单描述

            // Only the first amount is sent. With an empty amount list, currency and oamount are
            // left out of the JSON.
            if (paymentInfoSearchResponse.amount.size() > 0) {//默认用第一个
                ctrip.android.hotel.model.model.HotelTinyPrice priceViewModel = paymentInfoSearchResponse.amount.get(0);
                paymentInfo.put("currency", priceViewModel.currency);
                paymentInfo.put("oamount", priceViewModel.price.priceValue / 100);//订单金额
            }
            paymentInfo.put("extno", paymentInfoSearchResponse.externalNo);//外部商户号

            boolean isNeedCardRisk = (paymentInfoSearchResponse.paySettingsBitMap & 1) == 1;
            boolean isRealtimePay = (paymentInfoSearchResponse.paySettingsBitMap & 2) == 2;//是否打开实时付款
            boolean isAutoAlybil = (paymentInfoSearchResponse.paySettingsBitMap & 4) == 4;//是否打开自动账单查询
            paymentInfo.put("isrealtimepay", isRealtimePay);//是否打开实时付款
            paymentInfo.put("isneedcardrisk", isNeedCardRisk);//是否需要前收风控
            paymentInfo.put("autoalybil", isAutoAlybil);//是否打开自动账单查询
            paymentInfo.put("recall", paymentInfoSearchResponse.recall);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paymentInfo.toString();
    }
}
