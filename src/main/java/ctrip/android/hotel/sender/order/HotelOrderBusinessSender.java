/*
 * Static helpers that turn the order-fill page's cached view models into request fields for order
 * creation, amount calculation, coupon validation, invoice delivery checks and payment, and copy
 * response data back into that cache. Most methods read or write a BaseHotelOrderCacheBean, mainly
 * its selectRoomModel, couponsViewModel and listOfExpensesModel. A coupon change runs through
 * isNeedCouponVaildCheck; when that returns true the caller builds a validation request with
 * getCouponRequestEntity and then applies the answer with setCouponInfoForVaildCheck. Both the
 * coupon and insurance paths end by calling listOfExpensesModel.calculateDisplayOrderPrice, so the
 * displayed price follows the new selection. Special remarks flow from setSpecialRemark, which
 * adds a "-1" placeholder to each single-choice group, to setSelectRequireList, which selects
 * those placeholders by default, and on to getRemarkListInfo, which drops them before sending.
 */
package ctrip.android.hotel.sender.order;

import ctrip.android.hotel.contract.model.ProductInformation;
import ctrip.android.hotel.contract.model.HotelCustomeRemark;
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
import ctrip.android.hotel.contract.model.BasicString;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.enumclass.HotelPromotionTypeEnum;
import ctrip.android.hotel.model.model.AddOptionalItemModel;
import ctrip.android.hotel.model.model.HotelCouponItemSettingModel;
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
import ctrip.android.hotel.contract.model.HotelOrderInvoiceRef;
import ctrip.android.hotel.contract.model.HotelVendorMemberInformation;
import ctrip.android.hotel.model.model.HotelVendorMemberInformationModel;
import ctrip.android.hotel.contract.model.HotelOrderInvoice;
import ctrip.android.hotel.contract.model.HotelOrderRemark;
import ctrip.android.hotel.contract.model.TotalPrice;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.android.hotel.model.model.HotelUseDateItemModel;
import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.model.model.OutlandRoomInfoModel;
import ctrip.android.hotel.model.model.TotalPriceModel;
import ctrip.android.hotel.model.model.UseDateDetailModel;
import ctrip.android.hotel.viewmodel.hotel.SpecialRemarkViewModel;
import ctrip.android.hotel.viewmodel.hotel.SpecialRemarkViewModel.SpecialRemarkType;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelVendorMemberInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean.HotelStatusChangeType;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean.OperationTypeEnum;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel.CouponTypeEnum;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelDailyPriceInfoViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelExpensesListViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketCustomerInfo;
import ctrip.android.hotel.order.bean.viewmodel.HotelTicketOptionInformationViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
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

import org.json.JSONException;
import org.json.JSONObject;

//酒店订单填写页业务方法类
public class HotelOrderBusinessSender {

    //支付类型对应，该值在创建订单的协议中由payEType表示
    public static int getPayType(HotelPayTypeEnum payType)
    {
        // PP gives 0 and FG gives 1. Any other value, including null, also gives 0 because result
        // starts at 0 and the checks use ==, so a null payType does not throw.
        int result = 0;
        if (payType == HotelPayTypeEnum.PP)
        {
            result = 0;
        }
        else if (payType == HotelPayTypeEnum.FG)
        {
            result = 1;
        }
        return result;
    }

    //子支付方式对应，该值在创建订单的协议中由subPayType表示
    public static int getSubPayType(int payStyle)
    {
        // Inputs 1 to 4 each move down by one, so 3 becomes 2. Values outside that range pass
        // through unchanged, so 0 and 1 both come out as 0.
        int result = payStyle;
        //老的酒店子支付方式定义方式为从1开始，而底层业务模块所需要传入的定义为从0开始，所以这里做一个转化
        if (payStyle == 1)
        {
            result = 0;
        }
        else if (payStyle == 2)
        {
            result = 1;
        }
        else if (payStyle == 3)
        {
            result = 2;
        }
        else if (payStyle == 4)
        {
            result = 3;
        }
        return result;
    }

    //子扣款类型，1、3、4对应0，2对应1，其余原值返回
    public static int getSubPayTypeForPay(int payStyle)
    {
        // Unlike getSubPayType, inputs 3 and 4 both collapse to 0 here, so the two mappings
        // disagree for those inputs: 3 gives 2 there but 0 here.
        int result = payStyle;
        if (payStyle == 1 || payStyle == 3 || payStyle == 4)
        {
            result = 0;
        }
        else if (payStyle == 2)
        {
            result = 1;
        }

        return result;
    }

    //设置最晚到店时间和小时数
    public static void setLastArriveTimeAndHourSpan(OutlandRoomInfoModel outlandRoomInfoModel, HotelRoomGuranteeViewModel guaranteeInformation)
    {
        // outlandRoomInfoModel must not be null, because every branch writes to it. The pair is
        // either the current time with a span of 9999, or the guarantee's earliest arrival time
        // with a span of 3.
        if (guaranteeInformation != null)
        {
            // The fallback applies only when both arrival texts are empty. One non-empty text is
            // enough to take the earliest-arrival path.
            if (StringUtil.emptyOrNull(guaranteeInformation.arrivalTimeText) && StringUtil.emptyOrNull(guaranteeInformation.arrivalTimeAbbrText))
            {
                outlandRoomInfoModel.earlyArrivalTime = DateUtil.getCurrentTime();
                outlandRoomInfoModel.hourSpan = 9999;
            }
            else
            {
                outlandRoomInfoModel.earlyArrivalTime = guaranteeInformation.earliestArrivalTime;
                outlandRoomInfoModel.hourSpan = 3;
            }
        }
        else
        {
            outlandRoomInfoModel.earlyArrivalTime = DateUtil.getCurrentTime();
            outlandRoomInfoModel.hourSpan = 9999;
        }
    }

    //构造包含优惠券和本单礼品列表，用于创建酒店订单
    public static ArrayList<HotelOrderTicketGiftModel> getTicketGiftList(HotelCouponsSelectorViewModel couponsViewModel, ArrayList<HotelPromotionItemModel> promotionList)
    {
        // The coupon counts only when the selector, its selected item and a type other than
        // CouponNoUse are all present. This flag is what protects the later reads of
        // couponsViewModel.selectCouponItem from a null selector.
        boolean hasCoupon = false;
        if (couponsViewModel != null && couponsViewModel.selectCouponItem != null && couponsViewModel.selectCouponItem.itemType != CouponTypeEnum.CouponNoUse)
        {
            hasCoupon = true;
        }
        // The returned list is never null. It is empty when there are no gifts and no coupon, and
        // otherwise the gifts come first with the coupon as the last entry.
        ArrayList<HotelOrderTicketGiftModel> returnList = new ArrayList<>();
        //本单礼品
        if (promotionList != null && promotionList.size() > 0)
        {
            for (HotelPromotionItemModel promotionItem : promotionList)
            {
                if (promotionItem != null)
                {
                    // Promotions of type Y are skipped because Y is the type written for the
                    // selected coupon below. At most one Y entry can therefore appear. Example:
                    // promotions [A, Y, B] with a coupon selected give [A, B, Y(coupon)].
                    if (promotionItem.type != HotelPromotionTypeEnum.Y)
                    {
                        HotelOrderTicketGiftModel orderTicketGiftModel = new HotelOrderTicketGiftModel();
                        // Promotion entries carry only their type value. Amount, code and ticket
                        // ID keep the defaults of a new HotelOrderTicketGiftModel.
                        orderTicketGiftModel.ticketGiftType = promotionItem.type.getValue();
                        returnList.add(orderTicketGiftModel);
                    }
                }
            }
        }
        //优惠券
        if (hasCoupon)
        {
            HotelOrderTicketGiftModel couponTicketGiftModel = new HotelOrderTicketGiftModel();
            couponTicketGiftModel.ticketGiftType = HotelPromotionTypeEnum.Y.getValue();
            couponTicketGiftModel.amount = couponsViewModel.selectCouponItem.amount;
            couponTicketGiftModel.code = couponsViewModel.selectCouponItem.couponCode;
            couponTicketGiftModel.tikcetID = couponsViewModel.selectCouponItem.couponID;
            couponTicketGiftModel.property = couponsViewModel.selectCouponItem.property;
            returnList.add(couponTicketGiftModel);
        }
        return returnList;
    }

    //构造发票信息
    public static HotelOrderInvoice getInvoiceModel(InvoiceInformationModel invoiceInformationModel, HotelInvoiceTypeModel hotelInvoiceTypeModel)
    {
        // A new HotelOrderInvoice is returned on every path. When the information is null or does
        // not ask for an invoice, only needInvoice=false is set and every other field keeps its
        // default.
        HotelOrderInvoice hotelOrderInvoiceModel = new HotelOrderInvoice();
        if (invoiceInformationModel != null && invoiceInformationModel.needInvoice)
        {
            hotelOrderInvoiceModel.needInvoice = true;
            hotelOrderInvoiceModel.title = invoiceInformationModel.title;
            if (hotelInvoiceTypeModel != null)
            {
                hotelOrderInvoiceModel.invoicebody = hotelInvoiceTypeModel.invoiceBody;
            }
            else
            {
                // When no invoice type model is chosen, invoicebody defaults to 1.
                hotelOrderInvoiceModel.invoicebody = 1;
            }
            // A null or empty city name is turned into "" before the municipality check, so
            // isMunicipalities always receives a non-null string.
            String cityName = "";
            if (!StringUtil.emptyOrNull(invoiceInformationModel.cityName))
            {
                cityName = invoiceInformationModel.cityName;
            }
            // For a city that DBToolsUtil reports as a municipality, the city name is replaced by
            // the fixed municipality label. The province name is still sent as given.
            if (DBToolsUtil.isMunicipalities(cityName))
            {
                cityName = "直辖市";
            }
            hotelOrderInvoiceModel.provinceName = invoiceInformationModel.provinceName;
            hotelOrderInvoiceModel.cityName = cityName;
            // The two models use different field names here: locationName is sent as districtName
            // and revPerName as receiver.
            hotelOrderInvoiceModel.districtName = invoiceInformationModel.locationName;
            hotelOrderInvoiceModel.address = invoiceInformationModel.address;
            hotelOrderInvoiceModel.receiver = invoiceInformationModel.revPerName;
            hotelOrderInvoiceModel.postCode = invoiceInformationModel.postCode;
            hotelOrderInvoiceModel.mobilephone = invoiceInformationModel.mobilephone;
            hotelOrderInvoiceModel.postType = invoiceInformationModel.postType;
            hotelOrderInvoiceModel.postPayType = invoiceInformationModel.postPayType;
            hotelOrderInvoiceModel.referenceOrderID = invoiceInformationModel.referenceOrderID;
        }
        else
        {
            hotelOrderInvoiceModel.needInvoice = false;
        }

        return hotelOrderInvoiceModel;
    }

    //构造客人备注信息
    public static ArrayList<HotelOrderRemark> getRemarkListInfo(ArrayList<HotelCustomeRemark> selectedRequireList)
    {
        // The result is never null. Entries are copied with only remarkId, key and title.
        ArrayList<HotelOrderRemark> remarkList = new ArrayList<>();
        if (selectedRequireList != null && selectedRequireList.size() > 0)
        {
            for (HotelCustomeRemark customeRemarkModel : selectedRequireList)
            {
                if (customeRemarkModel != null)
                {
                    // Remarks whose key or remarkId is "-1" are the "无要求" placeholders created by
                    // setSpecialRemark, so choosing "no requirement" sends nothing. Calling equals
                    // on the literal keeps a null key or remarkId from throwing.
                    if (!"-1".equals(customeRemarkModel.key) && !"-1".equals(customeRemarkModel.remarkId))
                    {
                        HotelOrderRemark tempModel = new HotelOrderRemark();
                        tempModel.remarkId = customeRemarkModel.remarkId;
                        tempModel.key = customeRemarkModel.key;
                        tempModel.title = customeRemarkModel.title;
                        remarkList.add(tempModel);
                    }
                }
            }
        }
        return remarkList;
    }

    //构造含有本位币和人民币的价格组合的类
    public static TotalPrice getTotalPriceModelInfo(ArrayList<HotelTinyPrice> priceList)
    {
        // priceList must not be null. The last RMB entry supplies cNYAmount, and the last Local
        // entry supplies amount, currency code and exchange rate. Entries of any other currency
        // type are ignored.
        TotalPrice totalPriceModel = new TotalPrice();
        for (HotelTinyPrice tempModel : priceList)
        {
            if (tempModel != null)
            {
                if (tempModel.priceType == BasicCurrencyTypeEnum.RMB)
                {
                    totalPriceModel.cNYAmount = tempModel.price;
                }
                else if (tempModel.priceType == BasicCurrencyTypeEnum.Local)
                {
                    totalPriceModel.amount = tempModel.price;
                    totalPriceModel.currecyCode = tempModel.currency;
                    totalPriceModel.exchange = tempModel.exchange;
                }
            }
        }

        return totalPriceModel;
    }

    //根据担保信息构造创建订单的担保数据
    public static void setGuranteeInfoForCreateOrder(HotelOrderCreateRequest hotelOrderCreateRequest, HotelRoomGuranteeViewModel selectGuranteeInformation)
    {
        // selectGuranteeInformation.guaranteePriceList must not be null when a guarantee is given.
        if (selectGuranteeInformation != null)
        {
            hotelOrderCreateRequest.gurantee = selectGuranteeInformation.guaranteeType;
            // Both amounts are reset to a fresh PriceType before the scan. A currency missing from
            // the list then leaves an empty price rather than a value from an earlier call.
            hotelOrderCreateRequest.guranteeAmount = new PriceType();
            hotelOrderCreateRequest.guranteeAmountCNY = new PriceType();
            for (HotelTinyPriceModel tempModel : selectGuranteeInformation.guaranteePriceList)
            {
                if (tempModel != null)
                {
                    if (tempModel.priceType == BasicCurrencyTypeEnum.RMB)
                    {
                        // The request shares the PriceType object held by the list model rather
                        // than holding a copy, and the last matching entry of each currency wins.
                        hotelOrderCreateRequest.guranteeAmountCNY = tempModel.price;
                    }
                    else if (tempModel.priceType == BasicCurrencyTypeEnum.Local)
                    {
                        hotelOrderCreateRequest.guranteeAmount = tempModel.price;
                    }
                }
            }
        }
        else
        {
            // With no guarantee selected, the request gets guarantee type 0 and two empty amounts.
            hotelOrderCreateRequest.gurantee = 0;
            hotelOrderCreateRequest.guranteeAmount = new PriceType();
            hotelOrderCreateRequest.guranteeAmountCNY = new PriceType();
        }
    }

    //判断是否是匿名
    public static boolean isAnonymous()
    {
        // Only NonMemberLogin gives true. MemberLogin and every other login status give false.
        boolean result = false;
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin)
        {
            result = false;
        }
        else if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin)
        {
            result = true;
        }
        return result;
    }

    //在people remark类中取出指定key的备注
    public static String getRemark(ArrayList<BasicMessageInformation> peopleRemarkList, int key)
    {
        // Returns the message of the first entry that has moduleType 1, the given key and a
        // non-empty message. An entry whose key matches but whose message is empty is skipped and
        // the search goes on. The result is "" when nothing matches or the list is null.
        String result = "";
        if (peopleRemarkList != null)
        {
            for (BasicMessageInformation basicMessageInformationModel : peopleRemarkList)
            {
                if (basicMessageInformationModel != null)
                {
                    if (basicMessageInformationModel.moduleType == 1)
                    {
                        if (basicMessageInformationModel.key == key)
                        {
                            if (!StringUtil.emptyOrNull(basicMessageInformationModel.message))
                            {
                                result = basicMessageInformationModel.message;
                                break;
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Applies the same filter as getRemark but collects every matching message in list order
     * instead of stopping at the first. A null or non-matching list gives an empty list.
     */
    public static ArrayList<String> getRemarkList(ArrayList<BasicMessageInformation> peopleRemarkList, int key){
        ArrayList<String> result = new ArrayList<>();
        if(peopleRemarkList != null){
            for(BasicMessageInformation basicMessageInformationModel : peopleRemarkList){
                if(basicMessageInformationModel != null){
                    if(basicMessageInformationModel.moduleType == 1){
                        if(basicMessageInformationModel.key == key){
                            if(!StringUtil.emptyOrNull(basicMessageInformationModel.message)){
                                result.add(basicMessageInformationModel.message);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    //构造每日价格业务数据
    public static ArrayList<HotelDailyPriceInfoViewModel> getDailyPriceInfo(ArrayList<HotelDailyTinyPrice> dailyPriceList, boolean isSelecteLocalCurrency)
    {
        // dailyPriceList must not be null. Only one currency is kept: Local entries when
        // isSelecteLocalCurrency is true, otherwise RMB entries. Each kept entry is converted
        // through HotelDailyPriceInfoViewModel.changeModel.
        ArrayList<HotelDailyPriceInfoViewModel> result = new ArrayList<>();
        for (HotelDailyTinyPrice hotelDailyTinyPriceModel : dailyPriceList)
        {
            if (hotelDailyTinyPriceModel != null)
            {
                if (isSelecteLocalCurrency)
                {
                    if (hotelDailyTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local)
                    {
                        result.add(HotelDailyPriceInfoViewModel.changeModel(hotelDailyTinyPriceModel));
                    }
                }
                else
                {
                    if (hotelDailyTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB)
                    {
                        result.add(HotelDailyPriceInfoViewModel.changeModel(hotelDailyTinyPriceModel));
                    }
                }
            }
        }
        return result;
    }

    //根据是否显示本位币构造价格列表
    public static ArrayList<HotelTinyPrice> getPriceList(ArrayList<HotelTinyPrice> tinyPriceList, boolean isSelectForeignCurrency)
    {
        // Always returns exactly two entries, with the chosen currency first. A currency missing
        // from the input is filled with a blank HotelTinyPrice, and duplicates resolve to the
        // last one.
        ArrayList<HotelTinyPrice> result = new ArrayList<>();
        HotelTinyPrice rmbPriceModel = new HotelTinyPrice();
        HotelTinyPrice localCurrencyPriceModel = new HotelTinyPrice();
        if (tinyPriceList != null)
        {
            for (HotelTinyPrice hotelTinyPriceModel : tinyPriceList)
            {
                if (hotelTinyPriceModel != null)
                {
                    if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB)
                    {
                        // The matching input entries themselves go into the result, not copies.
                        // Changing an entry of the returned list therefore changes the caller's
                        // list, while the blank fill-in entries are new objects.
                        rmbPriceModel = hotelTinyPriceModel;
                    }
                    else if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local)
                    {
                        localCurrencyPriceModel = hotelTinyPriceModel;
                    }
                }
            }
        }
        if (isSelectForeignCurrency)
        {
            result.add(localCurrencyPriceModel);
            result.add(rmbPriceModel);
        }
        else
        {
            result.add(rmbPriceModel);
            result.add(localCurrencyPriceModel);
        }

        return result;
    }

    //处理优惠券用户手动输入的情况
    public static void setCouponInfoForVaildCheck(HotelCouponValidationResponse response, BaseHotelOrderCacheBean cacheBean, HotelCouponItemViewModel manualCouponModel)
    {
        // cacheBean.couponsViewModel and cacheBean.listOfExpensesModel must both be non-null. The
        // method runs after a validation response arrives, and it is the second half of the path
        // that starts when isNeedCouponVaildCheck returns true.
        HotelCouponsSelectorViewModel couponsSelectorViewModel = cacheBean.couponsViewModel;
        HotelExpensesListViewModel listOfExpensesModel = cacheBean.listOfExpensesModel;
        String promotionId = String.valueOf(response.promotionID);
        if (StringUtil.emptyOrNull(promotionId))
        {
            promotionId = "";
        }
        //此处处理用户输入的优惠码情况
        if (manualCouponModel.itemType == CouponTypeEnum.CouponInput)
        {
            // The visible and hidden coupon lists are merged so that a typed code can match a
            // coupon the list does not show. Visible coupons are searched first.
            ArrayList<HotelCouponItemViewModel> allCouponList = new ArrayList<>();
            if(couponsSelectorViewModel.couponsList != null && couponsSelectorViewModel.couponsList.size() > 0){
                allCouponList.addAll(couponsSelectorViewModel.couponsList);
            }
            if(couponsSelectorViewModel.noShowCouponsList != null && couponsSelectorViewModel.noShowCouponsList.size() > 0){
                allCouponList.addAll(couponsSelectorViewModel.noShowCouponsList);
            }
            for(HotelCouponItemViewModel hotelCouponItemViewModel : allCouponList){
                // The first coupon whose couponID equals the response's promotion ID supplies its
                // details to the manual entry, and that entry becomes the selection. When nothing
                // matches, selectCouponItem keeps its earlier value and the typed entry is not
                // selected.
                if (hotelCouponItemViewModel != null && promotionId.equals(hotelCouponItemViewModel.couponID))
                {
                    // Only priceValue is copied into the manual entry's existing amount object, so
                    // manualCouponModel.amount must already be non-null.
                    manualCouponModel.amount.priceValue = hotelCouponItemViewModel.amount.priceValue;
                    manualCouponModel.couponID = hotelCouponItemViewModel.couponID;
                    manualCouponModel.property = hotelCouponItemViewModel.property;
                    manualCouponModel.echoTitle = hotelCouponItemViewModel.echoTitle;
                    manualCouponModel.couponType = hotelCouponItemViewModel.couponType;
                    manualCouponModel.couponAmountType = hotelCouponItemViewModel.couponAmountType;
                    manualCouponModel.itemTypeBitMap = hotelCouponItemViewModel.itemTypeBitMap;
                    manualCouponModel.flagBitMap = hotelCouponItemViewModel.flagBitMap;
                    couponsSelectorViewModel.selectCouponItem = manualCouponModel;
                    break;
                }
            }
        }
        else
        {
            // For any item type other than CouponInput, the passed model becomes the selection
            // with no lookup.
            couponsSelectorViewModel.selectCouponItem = manualCouponModel;
        }
        //设置客单的数据
        listOfExpensesModel.selectCouponItem = couponsSelectorViewModel.selectCouponItem;
        listOfExpensesModel.calculateDisplayOrderPrice(cacheBean.isNeedShowTwoPrice);
    }

    //获取优惠券ID的列表，用于优惠券校验等
    public static ArrayList<BasicInt10> getCouponListInfo(HotelCouponsSelectorViewModel couponsViewModel)
    {
        // Visible coupons come first, then hidden ones. Each couponID is converted with
        // Integer.valueOf into a BasicInt10, and getCouponRequestEntity sends the result as
        // promotionIDList.
        ArrayList<BasicInt10> result = new ArrayList<>();
        ArrayList<HotelCouponItemViewModel> allCouponList = new ArrayList<>();
        if(couponsViewModel.couponsList != null && couponsViewModel.couponsList.size() > 0){
            allCouponList.addAll(couponsViewModel.couponsList);
        }
        if(couponsViewModel.noShowCouponsList != null && couponsViewModel.noShowCouponsList.size() > 0){
            allCouponList.addAll(couponsViewModel.noShowCouponsList);
        }
        for (HotelCouponItemViewModel hotelCouponItemViewModel : allCouponList)
        {
            if (hotelCouponItemViewModel != null)
            {
                BasicInt10 itemModel = new BasicInt10();
                itemModel.itemValue = Integer.valueOf(hotelCouponItemViewModel.couponID);
                result.add(itemModel);
            }
        }
        return result;
    }

    //判断是否需要进行优惠券的校验
    public static boolean isNeedCouponVaildCheck(BaseHotelOrderCacheBean cacheBean, HotelCouponItemViewModel couponModel)
    {
        // A selection counts as changed when there is no current selection or when the item type,
        // itemID or couponCode differs, with IDs and codes compared case-insensitively. The
        // current selection's itemID and couponCode must be non-null for those comparisons. An
        // unchanged selection returns false and changes nothing.
        boolean result = false;
        HotelCouponsSelectorViewModel couponsSelectorViewModel = cacheBean.couponsViewModel;
        HotelExpensesListViewModel listOfExpensesModel = cacheBean.listOfExpensesModel;
        if (couponsSelectorViewModel.selectCouponItem == null || couponsSelectorViewModel.selectCouponItem.itemType != couponModel.itemType
                || !couponsSelectorViewModel.selectCouponItem.itemID.equalsIgnoreCase(couponModel.itemID) || !couponsSelectorViewModel.selectCouponItem.couponCode.equalsIgnoreCase(couponModel.couponCode))
        {
            //下面是对不需要校验的优惠券项目的处理，如果选择不用优惠券以及不选用无编码的优惠券的情况
            if (couponModel.itemType == CouponTypeEnum.CouponNoUse)
            {
                // Choosing "no coupon" stores the model from getNoUseCouponModel, not the passed
                // one, and then recalculates the displayed price. The method still returns false
                // because there is nothing to validate.
                couponsSelectorViewModel.selectCouponItem = HotelCouponItemViewModel.getNoUseCouponModel();
                //设置客单的数据
                listOfExpensesModel.selectCouponItem = couponsSelectorViewModel.selectCouponItem;
                listOfExpensesModel.calculateDisplayOrderPrice(cacheBean.isNeedShowTwoPrice);
            }
            else if (couponModel.itemType == CouponTypeEnum.CouponNoCode)
            {
                // A coupon without a code is applied directly and the price is recalculated, with
                // no server check.
                couponsSelectorViewModel.selectCouponItem = couponModel;
                //设置客单的数据
                listOfExpensesModel.selectCouponItem = couponsSelectorViewModel.selectCouponItem;
                listOfExpensesModel.calculateDisplayOrderPrice(cacheBean.isNeedShowTwoPrice);
            }
            else
            {
                //如果是其他的优惠券情况则需要校验
                result = true;
            }
        }
        return result;
    }

    //获得处理拆单后房型其下入住人的对应关系
    public static HashMap<String, ArrayList<PersonModel>> getPassengers(ArrayList<PersonModel> passengers, int roomCount, int vendorType)
    {
        // passengers must not be null. Map keys are 1-based room numbers written as strings, and
        // vendorType is used as the number of guests per room.
        HashMap<String, ArrayList<PersonModel>> result = new HashMap<>();
        int checkPeopleNumber = vendorType;
        //先进行不拆的判断
        boolean needSplit = false;
        // The list is not split when the per-room count is 1 or when the passenger count equals
        // roomCount. In that case each passenger gets its own key, so the number of keys equals
        // the number of passengers, not rooms. Example: a per-room count of 1 with 4 passengers
        // and 2 rooms gives keys "1" to "4".
        if (checkPeopleNumber != 1 && (passengers.size() != roomCount)){
            needSplit = true;
        }
        //不拆分时每位入住人单独对应一间房，拆分时按每间房的住客数量依次分配
        if (!needSplit)
        {
            for (int i = 0; i < passengers.size(); i++)
            {
                ArrayList<PersonModel> singlePersonList = new ArrayList<>();
                singlePersonList.add(passengers.get(i));
                result.put(String.valueOf(i + 1), singlePersonList);
            }
        }
        else
        {
            // Example with a per-room count of 2 and 3 rooms: 5 passengers give {1:[p1,p2],
            // 2:[p3,p4], 3:[p5]}, and 2 passengers give {1:[p1,p2], 2:[], 3:[]}. Passengers beyond
            // roomCount times the per-room count get no key, so 5 passengers in 2 rooms drop p5.
            ArrayList<PersonModel> tempList = passengers;
            for (int i = 0; i < roomCount; i++)
            {
                int personCount = tempList.size() >= checkPeopleNumber ? checkPeopleNumber : tempList.size();
                if (personCount > 0)
                {
                    // Both the room list and the remaining tail are copied out of subList, so
                    // neither the result lists nor the next step share a backing list with
                    // passengers.
                    ArrayList<PersonModel> personList = new ArrayList<PersonModel>(tempList.subList(0, personCount));
                    result.put(String.valueOf(i + 1), personList);
                    //如果前面入住人够的情况
                    tempList = new ArrayList<PersonModel>(tempList.subList(personCount, tempList.size()));
                }
                else
                {
                    //如果后面入住人不够的情况
                    ArrayList<PersonModel> personList = new ArrayList<>();
                    result.put(String.valueOf(i + 1), personList);
                }
            }
        }
        return result;
    }

    //获取支付的类型
    public static BasicBusinessTypeEnum getPaymentBusinessType(HotelDataType hotelDataType)
    {
        // WiseHotel maps to HotelXH and OverseasHotel to HotelInternational. Every other type,
        // including NormalHotel and null, maps to HotelInland. toPayOrderInfoModel uses this
        // mapping for its bustype field.
        BasicBusinessTypeEnum result = BasicBusinessTypeEnum.HotelInland;
        if (hotelDataType == HotelDataType.WiseHotel)
        {
            result = BasicBusinessTypeEnum.HotelXH;
        }
        else if (hotelDataType == HotelDataType.OverseasHotel)
        {
            result = BasicBusinessTypeEnum.HotelInternational;
        }
        return result;
    }

    //实际入住人列表
    public static ArrayList<PersonModel> getPassengersFromPassengerList(ArrayList<BasicString> passengers)
    {
        // passengers must not be null. Each non-empty hotelDescription becomes a PersonModel with
        // the same text in nameCN, nameEN and nameFinal. Blank or null entries are dropped, so the
        // result can be shorter than the input.
        ArrayList<PersonModel> result = new ArrayList<>();
        for (BasicString basicStringModel : passengers)
        {
            if (basicStringModel != null)
            {
                if (!StringUtil.emptyOrNull(basicStringModel.hotelDescription))
                {
                    PersonModel person = new PersonModel();
                    person.nameCN = basicStringModel.hotelDescription;
                    person.nameEN = basicStringModel.hotelDescription;
                    person.nameFinal = basicStringModel.hotelDescription;
                    result.add(person);
                }
            }
        }
        return result;
    }

    //获得发票配送费用接口需要传入的参数
    public static InvoiceDeliveryFeeMergeCheckRequest getInvoiceDeliveryFeeMergeCheckRequestWithCacheBean(BaseHotelOrderCacheBean cacheBean)
    {
        // cacheBean.selectRoomModel.roomBasicInfo, cacheBean.invoiceModel and
        // cacheBean.selectInvoicebody must all be non-null. Room identifiers come from the
        // selected room, and payment fields are taken from the cache as they are.
        InvoiceDeliveryFeeMergeCheckRequest result = new InvoiceDeliveryFeeMergeCheckRequest();
        result.hotelID = cacheBean.hotelID;
        result.roomID = cacheBean.selectRoomModel.roomBasicInfo.roomID;
        result.checkInDate = cacheBean.checkInDate;
        result.checkOutDate = cacheBean.checkOutDate;
        result.payEType = cacheBean.payEType;
        result.subPayType = cacheBean.subPayType;
        result.checkAVID = cacheBean.selectRoomModel.roomBasicInfo.checkAvID;
        result.ratePlanID = cacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
        result.shadowID = cacheBean.selectRoomModel.roomBasicInfo.shadowID;
        result.supplierCtx = cacheBean.selectRoomModel.roomBasicInfo.supplierCtx;
        if (cacheBean.hotelDataType == HotelDataType.WiseHotel)
        {
            // The control bits are OR'd together: 1 for WiseHotel, 0x10 for a modify-order
            // operation and 4 for an order placed before dawn. Example: a WiseHotel order being
            // modified sends 0x11.
            result.controlBitMap |= 1;
        }
        // getHotelOrderInvoiceRefModelForm leaves invoicebody unset, so it is filled from the
        // selected body type here before conversion. Exactly one invoice entry is added.
        HotelOrderInvoiceRefModel hotelOrderInvoiceRefModel = getHotelOrderInvoiceRefModelForm(cacheBean.invoiceModel);
        hotelOrderInvoiceRefModel.invoicebody = cacheBean.selectInvoicebody.invoiceBody;
        result.invoicesList.add(toInvoiceRef(hotelOrderInvoiceRefModel));
        //处理改单或者当天凌晨的情况
        if (cacheBean instanceof HotelOrderModifyCacheBean)
        {
            HotelOrderModifyCacheBean modifyCacheBean = (HotelOrderModifyCacheBean) cacheBean;
            if (modifyCacheBean.operationType == OperationTypeEnum.ModifyOrder)
            {
                result.controlBitMap |= 0x10;
            }

            // originalOrderID is copied for any HotelOrderModifyCacheBean, including one whose
            // operation is not ModifyOrder.
            result.originalOrderID = modifyCacheBean.originalOrderInfo.originalOrderID;
        }
        else if (cacheBean instanceof HotelOrderCacheBean)
        {
            HotelOrderCacheBean hotelOrderCacheBean = (HotelOrderCacheBean) cacheBean;
            if (hotelOrderCacheBean.isTodayBeforeDawn)
            {
                result.controlBitMap |= 4;
            }
        }
        return result;
    }

    //转化InvoiceInformationModel为发票配送参数所对应的model
    public static HotelOrderInvoiceRefModel getHotelOrderInvoiceRefModelForm(InvoiceInformationModel invoiceInformationModel)
    {
        // invoiceInformationModel must not be null. Fields are copied one by one, with
        // locationName becoming districtName, revPerName becoming receiver and referenceOrderID
        // becoming orderID. invoicebody is not set, which is why callers assign it afterward.
        HotelOrderInvoiceRefModel result = new HotelOrderInvoiceRefModel();
        result.title = invoiceInformationModel.title;
        result.address = invoiceInformationModel.address;
        result.provinceName = invoiceInformationModel.provinceName;
        result.cityName = invoiceInformationModel.cityName;
        result.districtName = invoiceInformationModel.locationName;
        result.receiver = invoiceInformationModel.revPerName;
        result.postCode = invoiceInformationModel.postCode;
        result.mobilephone = invoiceInformationModel.mobilephone;
        result.postType = invoiceInformationModel.postType;
        result.postPayType = invoiceInformationModel.postPayType;
        result.orderID = invoiceInformationModel.referenceOrderID;
        return result;
    }

    //转化发票配送参数所对应的model为InvoiceInformationModel
    public static void getInvoiceInformationModelForm(HotelOrderInvoiceRef hotelOrderInvoiceRefModel, InvoiceInformationModel invoiceInformationModel)
    {
        // The reverse mapping writes in place into the caller's model instead of returning a new
        // one. invoicebody is not copied back, and any field not listed keeps its value.
        invoiceInformationModel.title = hotelOrderInvoiceRefModel.title;
        invoiceInformationModel.address = hotelOrderInvoiceRefModel.address;
        invoiceInformationModel.provinceName = hotelOrderInvoiceRefModel.provinceName;
        invoiceInformationModel.cityName = hotelOrderInvoiceRefModel.cityName;
        invoiceInformationModel.locationName = hotelOrderInvoiceRefModel.districtName;
        invoiceInformationModel.revPerName = hotelOrderInvoiceRefModel.receiver;
        invoiceInformationModel.postCode = hotelOrderInvoiceRefModel.postCode;
        invoiceInformationModel.mobilephone = hotelOrderInvoiceRefModel.mobilephone;
        invoiceInformationModel.postType = hotelOrderInvoiceRefModel.postType;
        invoiceInformationModel.postPayType = hotelOrderInvoiceRefModel.postPayType;
        invoiceInformationModel.referenceOrderID = hotelOrderInvoiceRefModel.orderID;
    }


    //保存酒店的发票配送信息
    public static void saveHotelInvoiceDeliveryModel(HotelOrderInvoiceRefModel hotelInvoiceDeliveryModel)
    {
        //postPayType为4时不保存，其余情况把手机号和配送方式保存到用户信息中
        if (hotelInvoiceDeliveryModel == null || hotelInvoiceDeliveryModel.postPayType != 4)
        {
            // With a null model an empty string is stored, which overwrites any delivery choice
            // saved earlier for this user.
            String item_value = "";
            HashMap<String, String> printerParam = new HashMap<String, String>();

            if (hotelInvoiceDeliveryModel != null)
            {
                printerParam.put("mobilephone", hotelInvoiceDeliveryModel.mobilephone);
                // postType and postPayType are stored as decimal strings because toHashMap casts
                // every value to String when reading them back. Numeric JSON values would not pass
                // that cast.
                printerParam.put("postType", String.format("%d", hotelInvoiceDeliveryModel.postType));
                printerParam.put("postPayType", String.format("%d", hotelInvoiceDeliveryModel.postPayType));
                item_value = new JSONObject(printerParam).toString();
            }
            // The record is keyed by the current user ID plus the two fixed names.
            // getHotelInvoiceDeliveryModel reads with the same three keys, so they must stay
            // identical in both methods.
            OtherDBUtil.setUserInfo(BusinessController.getAttribute(CacheKeyEnum.user_id), "HotelOrderCacheBean", "HotelInvoiceDeliveryModel", item_value);
        }
    }

    //读取酒店的发票配送信息
    public static HotelOrderInvoiceRefModel getHotelInvoiceDeliveryModel()
    {
        // Returns null only when the user has no stored record. Otherwise it returns a new model
        // in which missing or empty fields become "" for the phone and 0 for both types.
        HashMap<String, String> printerParam = new HashMap<String, String>();
        UserSelectRecord record = OtherDBUtil.getUserInfoByKey(BusinessController.getAttribute(CacheKeyEnum.user_id), "HotelOrderCacheBean", "HotelInvoiceDeliveryModel");
        HotelOrderInvoiceRefModel hotelInvoiceDeliveryModel = null;
        if (record == null)
        {
            hotelInvoiceDeliveryModel = null;
        }
        else
        {
            String item_value = record.getItem_value();
            JSONObject jsonObject;
            try
            {
                // When the stored text does not parse as JSON, the exception is printed and
                // printerParam stays empty, so the model is built entirely from defaults.
                jsonObject = new JSONObject(item_value);
                printerParam = toHashMap(jsonObject);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            hotelInvoiceDeliveryModel = new HotelOrderInvoiceRefModel();
            if (printerParam.get("mobilephone") != null && printerParam.get("mobilephone").length() > 0)
            {
                hotelInvoiceDeliveryModel.mobilephone = printerParam.get("mobilephone");
            }
            else
            {
                hotelInvoiceDeliveryModel.mobilephone = "";
            }
            if (printerParam.get("postType") != null && printerParam.get("postType").length() > 0)
            {
                // The stored type text is read with Integer.parseInt. Text that is not a decimal
                // integer throws NumberFormatException, which this method does not catch.
                hotelInvoiceDeliveryModel.postType = Integer.parseInt(printerParam.get("postType"));
            }
            else
            {
                hotelInvoiceDeliveryModel.postType = 0;
            }
            if (printerParam.get("postPayType") != null && printerParam.get("postPayType").length() > 0)
            {
                hotelInvoiceDeliveryModel.postPayType = Integer.parseInt(printerParam.get("postPayType"));
            }
            else
            {
                hotelInvoiceDeliveryModel.postPayType = 0;
            }
        }

        return hotelInvoiceDeliveryModel;
    }

    //把json解释成HashMap
    private static HashMap<String, String> toHashMap(JSONObject object)
    {
        // Every JSON value must be a string, because it is cast to String. A JSONException for one
        // key is printed and only that key is skipped.
        HashMap<String, String> data = new HashMap<String, String>();
        Iterator<?> keys = object.keys();

        while (keys.hasNext())
        {
            String key = String.valueOf(keys.next());
            try
            {
                data.put(key, object.get(key) != null ? (String) object.get(key) : "");
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return data;
    }

    //根据邮寄信息获取对应的发票配送方式
    public static HotelInvoiceDeliveryModeInformationModel getInvoiceDeliveryModelByInvoiceRefModel(HotelOrderInvoiceRefModel model, ArrayList<HotelInvoiceDeliveryModeInformationModel> hotelInvoiceDeliveryModeList)
    {
        // Returns the first mode whose postPayType and postType both equal the model's, or null
        // when none match. model, the list and its entries must be non-null.
        HotelInvoiceDeliveryModeInformationModel invoiceDeliveryModeItem = null;
        for(HotelInvoiceDeliveryModeInformationModel tempModel : hotelInvoiceDeliveryModeList){
            if(model.postPayType == tempModel.postPayType && model.postType == tempModel.postType){
                invoiceDeliveryModeItem = tempModel;
                break;
            }
        }
        return invoiceDeliveryModeItem;
    }

    /**
     * 构造附加服务相关信息
     */
    public static ArrayList<AddOptionalItemModel> getAddOptionalInfo(ArrayList<HotelOptionCatetoryViewModel> addOptionalList) {

        // addOptionalList must not be null. Only options with a selectedCount above 0 produce an
        // item, which carries category, option ID, quantity and customer remark.
        ArrayList<AddOptionalItemModel> result = new ArrayList<>();
        for (HotelOptionCatetoryViewModel catetoryViewModel : addOptionalList) {
            if (catetoryViewModel != null) {
                for (HotelOptionInfViewModel hotelOptionInfViewModel : catetoryViewModel.optionInfoList) {
                    if (hotelOptionInfViewModel != null && hotelOptionInfViewModel.hotelOptionInformation != null && hotelOptionInfViewModel.selectedCount > 0) {
                        AddOptionalItemModel itemModel = new AddOptionalItemModel();
                        itemModel.categoryID = hotelOptionInfViewModel.hotelOptionInformation.catetoryID;
                        itemModel.optionID = hotelOptionInfViewModel.hotelOptionInformation.optionID;
                        itemModel.quantity = hotelOptionInfViewModel.selectedCount;
                        itemModel.customerRemark = hotelOptionInfViewModel.customerRemark;

                        if (hotelOptionInfViewModel.hotelOptionInformation.ticketOption != null) {
                            HotelTicketOptionInformationViewModel ticketOptionInformationViewModel = hotelOptionInfViewModel.hotelOptionInformation.ticketOption;
                            // A ticket option with a positive resourceID also gets usage details:
                            // one date entry for the date at index selectedUseDate, with the
                            // selected quantity and that date's CNY amount.
                            if (ticketOptionInformationViewModel.resourceID > 0 && hotelOptionInfViewModel.selectedCount > 0) {
                                //价格日历使用信息
                                HotelTicketOptionUsedModel hotelTicketOptionUsedModel = new HotelTicketOptionUsedModel();
                                hotelTicketOptionUsedModel.resourceID = ticketOptionInformationViewModel.resourceID;
                                UseDateDetailModel dateDetailModel = new UseDateDetailModel();
                                dateDetailModel.useQuantity = hotelOptionInfViewModel.selectedCount;
                                // selectedUseDate must be a valid index into useDateList, or get
                                // throws IndexOutOfBoundsException.
                                HotelUseDateItemModel hotelUseDateItemModel = ticketOptionInformationViewModel.useDateList.get(ticketOptionInformationViewModel.selectedUseDate);
                                dateDetailModel.useDate = hotelUseDateItemModel.currentDate;
                                dateDetailModel.cNYTotalPrice = hotelUseDateItemModel.cNYAmount;
                                hotelTicketOptionUsedModel.useDateList.add(dateDetailModel);
                                //客人信息使用

                                for (int i = 0; i < hotelOptionInfViewModel.selectedCount; i++) {
                                    HotelTicketCustomerReqItemModel hotelTicketCustomerReqItemModel = new HotelTicketCustomerReqItemModel();
                                    // There is one customer entry per selected unit, taken from
                                    // customerInfoList by unit index. Example: selectedCount 2
                                    // reads customerInfoList[0] and [1], so the list must hold at
                                    // least selectedCount groups.
                                    for (HotelTicketCustomerInfo ticketCustomerInfo : ticketOptionInformationViewModel.customerInfoList.get(i)) {
                                        HotelTicketOptionItemModel optionItemModel = new HotelTicketOptionItemModel();
                                        optionItemModel.itemID = ticketCustomerInfo.itemID;
                                        optionItemModel.itemValue = ticketCustomerInfo.itemValue;
                                        hotelTicketCustomerReqItemModel.requiredCustomerInfoList.add(optionItemModel);
                                    }
                                    hotelTicketOptionUsedModel.ticketCustomerInfoList.add(hotelTicketCustomerReqItemModel);
                                }
                                itemModel.ticketOptionAddInfoModel = hotelTicketOptionUsedModel;
                            }
                        }
                        result.add(itemModel);
                    }
                }
            }
        }
        return result;
    }

    //获取客户端信息
    public static String getClientDetailInfo()
    {
        // The device information object is sent as its toString() text.
        return DeviceInfoUtil.getDeviceInfo().toString();
    }

    //获取仅剩的房间数量
    public static String getHotelRoomQuantity(int roomQuantity)
    {
        // Only counts from 1 to 998 produce a label, for example 5 gives "仅剩5间". Zero, negative
        // numbers and 999 or more give "", so no label is shown.
        String result = "";
        if (roomQuantity > 0 && roomQuantity < 999)
        {
            result = String.format("仅剩%d间", roomQuantity);
        }
        return result;
    }

    //判断是否全是人民币币种
    public static boolean isAllRMBCurrency(ArrayList<HotelTinyPrice> list){
        // Entries must not be null. The last RMB-type and last Local-type entries are compared,
        // and the result is true only when every one of them found has currency "RMB". Example: an
        // RMB entry "RMB" with a Local entry "HKD" gives false, and a lone Local entry with "RMB"
        // gives true. A null list or one with neither type gives false.
        boolean result = false;
        if(list != null){
            HotelTinyPrice rmbPriceModel = null;
            HotelTinyPrice localCurrencyPriceModel = null;
            for(HotelTinyPrice hotelTinyPriceModel : list) {
                if ((hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB)) {
                    rmbPriceModel = hotelTinyPriceModel;
                } else if ((hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local)) {
                    localCurrencyPriceModel = hotelTinyPriceModel;
                }
            }
            if(rmbPriceModel != null && localCurrencyPriceModel != null){
                if("RMB".equals(rmbPriceModel.currency) && "RMB".equals(localCurrencyPriceModel.currency)){
                    result = true;
                }
            }
            else if(rmbPriceModel != null){
                if("RMB".equals(rmbPriceModel.currency)){
                    result = true;
                }
            }
            else if(localCurrencyPriceModel != null){
                if("RMB".equals(localCurrencyPriceModel.currency)){
                    result = true;
                }
            }
        }
        return result;
    }

    //处理特殊要求
    public static ArrayList<SpecialRemarkViewModel> setSpecialRemark(ArrayList<HotelCustomeRemark> remarkRequireList) {

        // remarkRequireList must not be null. Remarks are split by optionType: 1 is single-choice
        // and 2 is multiple-choice. Any other optionType is dropped.
        ArrayList<SpecialRemarkViewModel> result = new ArrayList<>();

        //进行一些列表的拆分
        ArrayList<HotelCustomeRemark> singleRemarkList = new ArrayList<>();
        ArrayList<HotelCustomeRemark> mulipleRemarkList = new ArrayList<>();
        for (HotelCustomeRemark tempModel : remarkRequireList) {
            if (tempModel != null) {
                if (tempModel.optionType == 1) {
                    singleRemarkList.add(tempModel);
                } else if (tempModel.optionType == 2) {
                    mulipleRemarkList.add(tempModel);
                }
            }
        }

        //把单选的模块按照displayTitle分别存储
        ArrayList<String> displayTitleList = new ArrayList<>();
        // Single-choice remarks are grouped by displayTitle. displayTitleList keeps the order in
        // which titles first appear, which the HashMap alone would not preserve.
        HashMap<String, ArrayList<HotelCustomeRemark>> displayTitleHashMap = new HashMap<>();
        for (HotelCustomeRemark hotelCustomeRemarkModel : singleRemarkList) {
            if (hotelCustomeRemarkModel != null) {
                if (displayTitleHashMap.containsKey(hotelCustomeRemarkModel.displayTitle)) {
                    ArrayList<HotelCustomeRemark> tempList = displayTitleHashMap.get(hotelCustomeRemarkModel.displayTitle);
                    tempList.add(hotelCustomeRemarkModel);
                } else {
                    String key = hotelCustomeRemarkModel.displayTitle;
                    displayTitleList.add(key);
                    ArrayList<HotelCustomeRemark> tempList = new ArrayList<>();
                    tempList.add(hotelCustomeRemarkModel);
                    displayTitleHashMap.put(key, tempList);
                }
            }
        }
        //分别处理单选需要的数据，并添加“无要求”
        for (String key : displayTitleList) {
            if (displayTitleHashMap.containsKey(key)) {
                ArrayList<HotelCustomeRemark> tempList = displayTitleHashMap.get(key);
                if (tempList != null && tempList.size() > 0) {
                    // The first real remark is taken before the placeholder is inserted at index
                    // 0, so the group's title comes from a real remark. Its key and remarkId of
                    // "-1" are what getRemarkListInfo and setSelectRequireList use to recognise
                    // it.
                    HotelCustomeRemark hotelCustomeRemarkModel = tempList.get(0);
                    HotelCustomeRemark noRequireRemark = new HotelCustomeRemark();
                    noRequireRemark.displayTitle = hotelCustomeRemarkModel.displayTitle;
                    noRequireRemark.title = hotelCustomeRemarkModel.title;
                    noRequireRemark.key = "-1";
                    noRequireRemark.remarkId = "-1";
                    noRequireRemark.hotelDescription = "无要求";
                    noRequireRemark.optionType = 1;
                    tempList.add(0, noRequireRemark);

                    SpecialRemarkViewModel specialRemarkViewModel = new SpecialRemarkViewModel();
                    specialRemarkViewModel.categoryTitle = hotelCustomeRemarkModel.displayTitle;
                    if (hotelCustomeRemarkModel.optionType == 1) {
                        specialRemarkViewModel.specialRemarkType = SpecialRemarkType.Single;
                    } else {
                        specialRemarkViewModel.specialRemarkType = SpecialRemarkType.Multiple;
                    }
                    // The group holds the same list object that is stored in displayTitleHashMap,
                    // so the inserted placeholder is part of it.
                    specialRemarkViewModel.remarkList = tempList;

                    result.add(specialRemarkViewModel);
                }
            }
        }
        //处理多选特殊要求并合并到返回列表中
        if (mulipleRemarkList != null && mulipleRemarkList.size() > 0) {
            // All multiple-choice remarks share one group with an empty categoryTitle and no
            // placeholder, placed after the single groups. Example: singles [bed:A, bed:B,
            // smoke:C] with multiples [D, E] give bed[无要求, A, B], smoke[无要求, C] and ""[D, E].
            SpecialRemarkViewModel specialRemarkViewModel = new SpecialRemarkViewModel();
            specialRemarkViewModel.categoryTitle = "";
            specialRemarkViewModel.specialRemarkType = SpecialRemarkType.Multiple;
            specialRemarkViewModel.remarkList = mulipleRemarkList;
            result.add(specialRemarkViewModel);
        }
        return result;
    }

    //调整缓存里面的特殊要求
    public static ArrayList<HotelCustomeRemark> setSelectRequireList(ArrayList<HotelCustomeRemark> cacheRemarkList, ArrayList<HotelCustomeRemark> singleRemarkList, ArrayList<SpecialRemarkViewModel> showRemarkList) {

        // The result is always a new list. The singleRemarkList argument is not read, and
        // showRemarkList must not be null.
        ArrayList<HotelCustomeRemark> resultList = new ArrayList<HotelCustomeRemark>();

        if (cacheRemarkList != null && cacheRemarkList.size() > 0) {

            // With a cached selection, each group keeps the items whose remarkId and key both
            // equal a cached entry. A single-choice group stops at its first match.
            for (SpecialRemarkViewModel specialRemarkViewModel : showRemarkList) {
                if (specialRemarkViewModel != null) {

                    if (specialRemarkViewModel.remarkList != null && specialRemarkViewModel.remarkList.size() > 0) {
                        SpecialRemarkType tempType = specialRemarkViewModel.specialRemarkType;
                        HotelCustomeRemark noChooseModel = null;
                        boolean isFindItem = false;
                        for (HotelCustomeRemark remarkItem : specialRemarkViewModel.remarkList) {
                            if (remarkItem != null) {

                                //判断是否是没有的要求
                                boolean isNoModel = false;
                                if ("-1".equals(remarkItem.remarkId) && "-1".equals(remarkItem.key)) {
                                    isNoModel = true;
                                    noChooseModel = remarkItem;
                                }
                                if (!isNoModel) {
                                    //如果不是没有要求的情况才需要进行循环
                                    for (HotelCustomeRemark tempRemarkModel : cacheRemarkList) {
                                        if (tempRemarkModel != null && remarkItem != null) {
                                            // Cached entries must have non-null remarkId and key,
                                            // because equals is called on them.
                                            if (tempRemarkModel.remarkId.equals(remarkItem.remarkId) && tempRemarkModel.key.equals(remarkItem.key)) {
                                                resultList.add(remarkItem);
                                                isFindItem = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isFindItem && tempType == SpecialRemarkType.Single) {
                                            break;
                                    }
                                }
                            }
                        }
                        // A single-choice group with no cached match falls back to its "-1"
                        // placeholder. A multiple-choice group with no match adds nothing.
                        if (!isFindItem && tempType == SpecialRemarkType.Single && noChooseModel != null) {
                            //如果没有找到的话，选择无要求项目
                            resultList.add(noChooseModel);
                        }
                    }
                }
            }
        } else {
            //如果列表为空的情况，则根据决策的默认值设置
            for (SpecialRemarkViewModel specialRemarkViewModel : showRemarkList) {
                if (specialRemarkViewModel != null) {
                    // With no cached selection, each group with a non-empty categoryTitle
                    // contributes its placeholder, so every single-choice group starts at "无要求".
                    // The multiple group built by setSpecialRemark has an empty title and
                    // contributes nothing.
                    if (!StringUtil.emptyOrNull(specialRemarkViewModel.categoryTitle)) {
                        if (specialRemarkViewModel.remarkList != null && specialRemarkViewModel.remarkList.size() > 0) {
                            for (HotelCustomeRemark remarkItem : specialRemarkViewModel.remarkList) {
                                if (remarkItem != null) {
                                    if ("-1".equals(remarkItem.remarkId) && "-1".equals(remarkItem.key)) {
                                        resultList.add(remarkItem);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return resultList;
    }

    //构造用户信息，匿名时设置标记位
    public static HotelUserInfo getHotelUserInfoModel(){
        // Bit 0x01 is set only when isAnonymous is true, which means a non-member login. All other
        // flag bits keep their defaults.
        HotelUserInfo result = new HotelUserInfo();
        if(HotelOrderBusinessSender.isAnonymous()){
            result.flag = result.flag | 0x01;
        }
        return result;
    }

    //构造任务链发起响应中的推销产品
    public static ArrayList<RecommendProductViewModel> getRecommendProductList(RecommendProductForBUSearchResponse recommendProductForBUSearchResponse){
        // This overload passes needInternationalize as true.
        return getRecommendProductList(recommendProductForBUSearchResponse, true);
    }

    //构造任务链中的推销产品信息详情是否需要国际化
    public static ArrayList<RecommendProductViewModel> getRecommendProductList(RecommendProductForBUSearchResponse recommendProductForBUSearchResponse, boolean needInternationalize){
        // productInfoList must not be null. Null products are skipped and each of the rest is
        // converted by RecommendProductViewModel.changeModel.
        ArrayList<RecommendProductViewModel> result = new ArrayList<>();
        for(ProductInformation productInformationModel : recommendProductForBUSearchResponse.productInfoList){
            if(productInformationModel != null){
                result.add(RecommendProductViewModel.changeModel(productInformationModel, needInternationalize));
            }
        }
        return result;
    }

    //设置价格变化类型
    public static void setHotelStatusChangeType(HotelBookCheckResponse bookCheckResponse, HotelOrderCacheBean cacheBean){
        //默认不变
        cacheBean.hotelStatusType = HotelStatusChangeType.NoStatusChange;

        //构造最新的价格信息
        cacheBean.orignalTotalPrice = new HotelTinyPriceViewModel();
        // Both totals start as empty view models and are filled only for bookingType 3 or 5.
        // Nothing in this method changes hotelStatusType after it is reset.
        cacheBean.realTotalPrice = new HotelTinyPriceViewModel();
        if (bookCheckResponse.bookingType == 3 || bookCheckResponse.bookingType == 5) {
            //构建最新的实际总价
            HotelTinyPriceModel rmbPriceModel = new HotelTinyPriceModel();
            HotelTinyPriceModel localCurrencyPriceModel = new HotelTinyPriceModel();
            //获取新的币种
            for (HotelTinyPriceModel hotelTinyPriceModel : cacheBean.selectRoomModel.roomPriceList) {
                if (hotelTinyPriceModel != null) {
                    if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        rmbPriceModel = hotelTinyPriceModel;
                    } else if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                        localCurrencyPriceModel = hotelTinyPriceModel;
                    }
                }
            }

            // The real total is the expense list's mainTotalPrice object itself, not a copy. The
            // original total uses the Local price when two prices are shown and the RMB price
            // otherwise.
            cacheBean.realTotalPrice = cacheBean.listOfExpensesModel.mainTotalPrice;
            if (cacheBean.isNeedShowTwoPrice) {
                cacheBean.orignalTotalPrice = HotelTinyPriceViewModel.changeModel(localCurrencyPriceModel);
            } else {
                cacheBean.orignalTotalPrice = HotelTinyPriceViewModel.changeModel(rmbPriceModel);
            }
        }
    }

    //根据酒店数据类型，获取对应的国内、港澳台、海外酒店坐标
    public static BasicCoordinate getHotelCoordinateInfo(ArrayList<BasicCoordinate> coordinateList, HotelDataType hotelDataType)
    {
        // NormalHotel looks for a GD coordinate and OverseasHotel for a GG coordinate. Every other
        // type, WiseHotel included, searches for the NULL coordinate type.
        BasicCoordinate basicCoordinateModel = new BasicCoordinate();
        BasicCoordinateTypeEnum coordinateTypeEnum = BasicCoordinateTypeEnum.NULL;
        if (hotelDataType == HotelDataType.NormalHotel)
        {
            coordinateTypeEnum = BasicCoordinateTypeEnum.GD;
        }
        else if (hotelDataType == HotelDataType.OverseasHotel)
        {
            coordinateTypeEnum = BasicCoordinateTypeEnum.GG;
        }
        // coordinateList must not be null. The first matching entry is copied into a new object.
        // With no match, a blank BasicCoordinate with default fields is returned.
        for (BasicCoordinate tempModel : coordinateList)
        {
            if (tempModel != null)
            {
                if (tempModel.coordinateEType == coordinateTypeEnum)
                {
                    basicCoordinateModel.coordinateEType = tempModel.coordinateEType;
                    basicCoordinateModel.latitude = tempModel.latitude;
                    basicCoordinateModel.longitude = tempModel.longitude;
                    break;
                }
            }
        }
        return basicCoordinateModel;
    }

    //查询酒店指定的渠道会员信息，主要用于酒店渠道会员
    public static HotelVendorMemberInfoViewModel checkHotelVendorMemberInfo(HotelRoomInfoViewModel vendorRoomModel, ArrayList<HotelRoomInfoViewModel> normalRoomList){
        // Returns null when there is no vendor room or when its vendorCode is empty. In all other
        // cases a view model is returned, with isVendorMember true unless the lookup below clears
        // it.
        HotelVendorMemberInfoViewModel result = null;
        if(vendorRoomModel != null){
            String vendorCode = vendorRoomModel.vendorCode;
            if(!StringUtil.emptyOrNull(vendorRoomModel.vendorCode)){
                result = new HotelVendorMemberInfoViewModel();
                result.isVendorMember = true;
                // HotelUtil.getVendorMemberInfoByVendorCode must return a non-null object. An
                // empty vendorCode in that object marks the room as not a vendor-member room.
                String vendorCodeInApp = HotelUtil.getVendorMemberInfoByVendorCode(vendorCode).vendorCode;
                //判断是否是渠道会员，通过判断渠道在app中的配置，如果不在app中配置的情况一定不是渠道会员，但是要是在app中配置的情况，不一定一定是渠道会员
                if(StringUtil.emptyOrNull(vendorCodeInApp)){
                    result.isVendorMember = false;
                }
                if(!result.isVendorMember){
                    //进一步校验，有可能是房型增长映射，则判断普通列表中有没有需要的那个房型
                    if(vendorRoomModel.bindingRoomID > 0){
                        HotelRoomInfoViewModel hotelRoomInfoViewModel = null;
                        for(HotelRoomInfoViewModel tempModel : normalRoomList){
                            if(tempModel != null && tempModel.roomBasicInfo != null){
                                if(tempModel.roomBasicInfo.roomID == vendorRoomModel.bindingRoomID){
                                    hotelRoomInfoViewModel = tempModel;
                                    break;
                                }
                            }
                        }
                        // The matched room must have a non-null roomStatusInfo. It is offered as
                        // ctripRoom only when it is bookable and not full. Otherwise hasCtripRoom
                        // keeps its default.
                        if(hotelRoomInfoViewModel != null && hotelRoomInfoViewModel.roomStatusInfo.isBookable && !hotelRoomInfoViewModel.roomStatusInfo.isFullHouse){
                            result.hasCtripRoom = true;
                            result.ctripRoom = hotelRoomInfoViewModel;
                        }
                    }
                    else{
                        //如果没有映射关系，则也按照非渠道会员处理
                        result.hasCtripRoom = false;
                    }
                }
            }
        }
        return result;
    }

    //获取优惠券校验的请求
    public static BusinessRequestEntity getCouponRequestEntity(String couponCode, HotelCouponsSelectorViewModel couponsSelectorViewModel, PriceType orderPrice)
    {
        // The request carries the typed code, a fixed appID, every known coupon ID from
        // getCouponListInfo, the selector's room-day count and the order amount supplied by the
        // caller.
        HotelCouponValidationRequest hotelCouponValidationRequest = new HotelCouponValidationRequest();
        hotelCouponValidationRequest.couponCode = couponCode;
        hotelCouponValidationRequest.appID = 2;
        hotelCouponValidationRequest.promotionIDList = HotelOrderBusinessSender.getCouponListInfo(couponsSelectorViewModel);
        hotelCouponValidationRequest.roomDayCount = couponsSelectorViewModel.roomDayCount;
        hotelCouponValidationRequest.orderAmount = orderPrice;
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(hotelCouponValidationRequest);
        return requestEntity;
    }

    //获取主单的计算
    public static BusinessRequestEntity getCalculationRequestEntity(BaseHotelOrderCacheBean cacheBean, boolean isNeedTour, boolean isNeedCalculate){
        // cacheBean.selectRoomModel.roomBasicInfo, listOfExpensesModel and couponsViewModel must
        // be non-null, and calculateType is fixed at 1.
        HotelOrderAmountCalculationRequest request = new HotelOrderAmountCalculationRequest();
        request.hotelID = cacheBean.hotelID;
        request.roomCount = cacheBean.roomQuantity;
        request.checkInDate = cacheBean.checkInDate;
        request.checkOutDate = cacheBean.checkOutDate;
        request.checkAVID = cacheBean.selectRoomModel.roomBasicInfo.checkAvID;
        request.ratePlanID = cacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
        request.payEType = cacheBean.payEType;
        request.subPayType = cacheBean.subPayType;
        request.calculateType = 1;
        // NormalHotel and WiseHotel both send hotelDataType 1 and OverseasHotel sends 2. Any other
        // type leaves the request's default.
        if (cacheBean.hotelDataType == HotelDataType.NormalHotel || cacheBean.hotelDataType == HotelDataType.WiseHotel){
            request.hotelDataType = 1;
        }
        else if (cacheBean.hotelDataType == HotelDataType.OverseasHotel){
            request.hotelDataType = 2;
        }
        if (cacheBean.hotelDataType == HotelDataType.WiseHotel){
            // Control bits are OR'd: 1 for WiseHotel, 0x04 when isNeedTour is set and 0x10 when
            // isNeedCalculate is set. Example: a WiseHotel request with both flags sends 0x15.
            request.controlBitMap = request.controlBitMap | 1;
        }
        if (isNeedTour)
        {
            request.controlBitMap = request.controlBitMap | 0x04;
        }
        if (isNeedCalculate)
        {
            request.controlBitMap = request.controlBitMap | 0x10;
        }
        // guranteeWay is sent only when a guarantee is selected.
        if (cacheBean.listOfExpensesModel.selectGuranteeInformation != null)
        {
            request.guranteeWay = cacheBean.listOfExpensesModel.selectGuranteeInformation.guranteeWay;
        }

        // At most one insurance entry is sent. Its fields are copied one by one and its cost list
        // is converted with toTinyPriceModels.
        if (cacheBean.insuranceItemModel != null)
        {
            HotelInsurancesInformationListItemModel hotelInsurancesInformationListItemModel = new HotelInsurancesInformationListItemModel();
            hotelInsurancesInformationListItemModel.insurancesID = cacheBean.insuranceItemModel.insurancesID;
            hotelInsurancesInformationListItemModel.insurancesName = cacheBean.insuranceItemModel.insurancesName;
            hotelInsurancesInformationListItemModel.insurancesType = cacheBean.insuranceItemModel.insurancesType;
            hotelInsurancesInformationListItemModel.productCode = cacheBean.insuranceItemModel.productCode;
            hotelInsurancesInformationListItemModel.companyID = cacheBean.insuranceItemModel.companyID;
            hotelInsurancesInformationListItemModel.flag = cacheBean.insuranceItemModel.flag;
            hotelInsurancesInformationListItemModel.costList = toTinyPriceModels(cacheBean.insuranceItemModel.costList);
            request.insuranceList.add(hotelInsurancesInformationListItemModel);
        }

        // The total entry (amountType 1) takes the guarantee price list only for a
        // HotelOrderCacheBean that shows insurance, has cashToPrepayButtonOn off and has a
        // selectGuranteeInformation. In every other case it takes the room price
        // list.
        HotelPriceCalculateInputItemModel totalPrice = new HotelPriceCalculateInputItemModel();
        totalPrice.amountType = 1;
        if(cacheBean.isNeedShowInsurance() && cacheBean instanceof HotelOrderCacheBean && !((HotelOrderCacheBean)cacheBean).cashToPrepayButtonOn
                && cacheBean.listOfExpensesModel.selectGuranteeInformation != null){
            // The guarantee price list is passed as the same list object. The room price list is
            // converted into new models.
            totalPrice.priceInfoList = cacheBean.listOfExpensesModel.selectGuranteeInformation.guaranteePriceList;
        }
        else{
            totalPrice.priceInfoList = toTinyPriceModels(cacheBean.roomPriceList);
        }
        request.amountItemList.add(totalPrice);

        //优惠券
        if (cacheBean.couponsViewModel.selectCouponItem != null && cacheBean.couponsViewModel.selectCouponItem.itemType != CouponTypeEnum.CouponNoUse)
        {
            HotelPriceCalculateInputItemModel coupon = new HotelPriceCalculateInputItemModel();
            coupon.amountType = 22;
            HotelTinyPriceModel priceModel = new HotelTinyPriceModel();
            priceModel.priceType = BasicCurrencyTypeEnum.RMB;
            priceModel.price = cacheBean.couponsViewModel.selectCouponItem.amount;
            priceModel.currency = "RMB";
            coupon.priceInfoList.add(priceModel);
            HotelCouponItemSettingModel basicItemSettingModel = new HotelCouponItemSettingModel();
            basicItemSettingModel.itemKey = "1";
            basicItemSettingModel.itemValue = cacheBean.couponsViewModel.selectCouponItem.couponID + "|" + cacheBean.couponsViewModel.selectCouponItem.itemTypeBitMap + "|" + cacheBean.couponsViewModel.selectCouponItem.flagBitMap;
            coupon.optionsList.add(basicItemSettingModel);
            request.amountItemList.add(coupon);
        }
        // serverSharedData from the cache is passed back to the server unchanged.
        request.serverSharedData = cacheBean.serverSharedData;
        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        requestEntity.setRequestBean(request);
        return requestEntity;
    }

    //设置保险产品的最新价格
    public static void setInsurancePrice(HotelOrderAmountCalculationResponse calculationResponse, BaseHotelOrderCacheBean cacheBean)
    {
        //设置最新的保险信息，针对其中的不同币种，选择其中的人民币部分做展示
        if (calculationResponse.changeInfoModel != null && calculationResponse.changeInfoModel.amountItemList != null)
        {
            // Only entries with amountType 23 are used. Their whole price list becomes the
            // insurance realCostList, so cacheBean.insuranceItemModel must be non-null whenever
            // such an entry arrives.
            for (HotelPriceCalculateOutputItemModel hotelPriceCalculateOutputItemModel : calculationResponse.changeInfoModel.amountItemList)
            {
                if (hotelPriceCalculateOutputItemModel != null)
                {
                    if (hotelPriceCalculateOutputItemModel.amountType == 23)
                    {
                        cacheBean.insuranceItemModel.realCostList = toTinyPrices(hotelPriceCalculateOutputItemModel.priceInfoList);
                        for (HotelTinyPriceModel tinyPriceItem : hotelPriceCalculateOutputItemModel.priceInfoList)
                        {
                            if (tinyPriceItem != null)
                            {
                                if (tinyPriceItem.priceType == BasicCurrencyTypeEnum.RMB)
                                {
                                    // The first RMB price becomes the displayed insurance amount.
                                    // If there is no RMB entry, the earlier amount stays.
                                    cacheBean.listOfExpensesModel.insuranceAmount = HotelTinyPriceViewModel.changeModel(tinyPriceItem);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The recalculation runs even when the response has no change info, so the displayed price
        // is refreshed in every case.
        cacheBean.listOfExpensesModel.calculateDisplayOrderPrice(cacheBean.isNeedShowTwoPrice);
    }

    /**
     * 向首页更新最新手机订单状态
     */
    public static void refreshOrderStatus(String orderID, String orderStatus)
    {
        // The summary refresh time is reset and the bus call is made for every orderID. The local
        // order record is added only when StringUtil.toLong gives a positive number, and it is
        // stored as the decimal text of that number.
        HomeCacheBean.getInstance().lastUserSummaryRefreshTime = 0;
        Bus.callData(null, "schedule/order_complete");
        long orderIDLong = StringUtil.toLong(orderID);
        if (orderIDLong > 0)
        {
            OtherDBUtil.addHotelOrders(orderIDLong + "", orderStatus, "F");

        }
    }

    //构造警告信息
    public static ArrayList<String> getWarningList(ArrayList<HotelNotifyV2Model> warningList, int hotelID)
    {
        // warningList must not be null. Non-empty messages are kept in order when the entry's
        // hotelID is 0 or equals the given hotelID, so an entry with hotelID 0 is kept for every
        // hotel.
        ArrayList<String> result = new ArrayList<>();
        for(HotelNotifyV2Model tempModel : warningList){
            if(tempModel != null) {
                if (!StringUtil.emptyOrNull(tempModel.message)) {
                    if (tempModel.hotelID == 0 || tempModel.hotelID == hotelID) {
                        result.add(tempModel.message);
                    }
                }
            }
        }
        return result;
    }

    //构造支付所需要的字符串
    public static String toPayOrderInfoModel(HotelPaymentInfoSearchResponse hotelPaymentInfoSearchResponse, HotelDataType hotelDataType, String roomDetail) {
        // A null response gives "". Otherwise the JSON object is built key by key, and when a
        // JSONException occurs it is printed and the keys added so far are still returned.
        String result = "";
        if (hotelPaymentInfoSearchResponse == null) {
            result = "";
            return result;
        }

        JSONObject jo = new JSONObject();
        try {
            jo.put("requestid", hotelPaymentInfoSearchResponse.payRequestId);
            // Bit 0x8 of paySettingsBitMap selects paytype 13, and without it paytype is 9.
            // Example: a bitmap of 0x0B gives paytype 13, isneedcardrisk true, isrealtimepay true
            // and autoalybil false.
            if ((hotelPaymentInfoSearchResponse.paySettingsBitMap & 0x8) == 8) {
                jo.put("paytype", 13);
            } else {
                jo.put("paytype", 9);
            }
            jo.put("payee", 1);
            jo.put("bustype", (int) getPaymentBusinessType(hotelDataType).getValue());
            jo.put("oid", hotelPaymentInfoSearchResponse.orderId);
            jo.put("odesc", roomDetail);

            // Only the first amount is sent. Its priceValue is divided by 100, so 12800 becomes
            // 128. With an empty amount list, currency and oamount are left out.
            if (hotelPaymentInfoSearchResponse.amount.size() > 0) {
                ctrip.android.hotel.model.model.HotelTinyPrice priceModel = hotelPaymentInfoSearchResponse.amount.get(0);
                jo.put("currency", priceModel.currency);
                jo.put("oamount", priceModel.price.priceValue / 100);
            }

            jo.put("extno", hotelPaymentInfoSearchResponse.externalNo);
            boolean isneedcardrisk = (hotelPaymentInfoSearchResponse.paySettingsBitMap & 0x1) == 1;
            boolean isrealtimepay = (hotelPaymentInfoSearchResponse.paySettingsBitMap & 0x2) == 2;
            boolean autoalybil = (hotelPaymentInfoSearchResponse.paySettingsBitMap & 0x4) == 4;
            jo.put("isrealtimepay", isrealtimepay);
            jo.put("isneedcardrisk", isneedcardrisk);
            jo.put("autoalybil", autoalybil);
            jo.put("recall", hotelPaymentInfoSearchResponse.recall);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        result = jo.toString();
        return result;
    }

    /** The insurance prices in the form the amount calculation request sends them. */
    public static ArrayList<HotelTinyPriceModel> toTinyPriceModels(ArrayList<HotelTinyPrice> prices) {
        // Besides insurance costs, this conversion also sends the room price list. It copies
        // priceType, currency, price and exchange into new model objects, and the price object
        // itself is shared. A null list gives an empty list and null entries are dropped.
        ArrayList<HotelTinyPriceModel> models = new ArrayList<>();
        if (prices != null) {
            for (HotelTinyPrice price : prices) {
                if (price != null) {
                    HotelTinyPriceModel model = new HotelTinyPriceModel();
                    model.priceType = price.priceType;
                    model.currency = price.currency;
                    model.price = price.price;
                    model.exchange = price.exchange;
                    models.add(model);
                }
            }
        }
        return models;
    }

    /** The prices of an amount calculation answer in the form the insurance view model keeps them. */
    public static ArrayList<HotelTinyPrice> toTinyPrices(ArrayList<HotelTinyPriceModel> models) {
        // This is the inverse of toTinyPriceModels, with the same null handling and the same
        // sharing of the price object.
        ArrayList<HotelTinyPrice> prices = new ArrayList<>();
        if (models != null) {
            for (HotelTinyPriceModel model : models) {
                if (model != null) {
                    HotelTinyPrice price = new HotelTinyPrice();
                    price.priceType = model.priceType;
                    price.currency = model.currency;
                    price.price = model.price;
                    price.exchange = model.exchange;
                    prices.add(price);
                }
            }
        }
        return prices;
    }

    /** The invoice's delivery in the form the merge check request sends it. */
    public static HotelOrderInvoiceRef toInvoiceRef(HotelOrderInvoiceRefModel model) {
        // model must not be null. Every field is copied, invoicebody included, which
        // getHotelOrderInvoiceRefModelForm does not set.
        HotelOrderInvoiceRef ref = new HotelOrderInvoiceRef();
        ref.title = model.title;
        ref.address = model.address;
        ref.provinceName = model.provinceName;
        ref.cityName = model.cityName;
        ref.districtName = model.districtName;
        ref.receiver = model.receiver;
        ref.postCode = model.postCode;
        ref.mobilephone = model.mobilephone;
        ref.postType = model.postType;
        ref.postPayType = model.postPayType;
        ref.orderID = model.orderID;
        ref.invoicebody = model.invoicebody;
        return ref;
    }

    /** The vendor member info kept in the app, in the form the booking check request sends it. */
    public static HotelVendorMemberInformation toVendorMemberInformation(HotelVendorMemberInformationModel model) {
        // model must not be null. Only vendorCode, vendorMemberNo and vendorMemberLevel are
        // copied.
        HotelVendorMemberInformation info = new HotelVendorMemberInformation();
        info.vendorCode = model.vendorCode;
        info.vendorMemberNo = model.vendorMemberNo;
        info.vendorMemberLevel = model.vendorMemberLevel;
        return info;
    }
}
