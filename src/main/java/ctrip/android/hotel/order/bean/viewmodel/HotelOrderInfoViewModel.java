/*
 * Holds the display data for one hotel order's detail screen. setInfoByResponse copies plain
 * values from a HotelOrderDetailSearchResponse and derives the rest: it splits pipe-separated
 * texts into lists, picks remarks by message type, and decodes flag bits into booleans and texts.
 * Some sub-models are updated in place (proxy, coupon, insurance, cancel). Others are replaced by
 * the response's own objects, so the view model and the response share them afterwards. clean
 * resets most fields, but setInfoByResponse does not call it and overwrites nearly everything on
 * its own.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderCancelViewModel;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.HotelPromotionTypeEnum;
import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.contract.model.HotelEntranceInformation;
import ctrip.android.hotel.contract.model.HotelImageUploadSwitchInfomation;
import ctrip.android.hotel.contract.model.HotelPromotionItem;
import ctrip.android.hotel.contract.model.InvoiceInformation;
import ctrip.android.hotel.contract.model.OrderOptional;
import ctrip.android.hotel.model.model.OrderProcessInformationModel;
import ctrip.android.hotel.contract.model.OrderStatusPackage;
import ctrip.android.hotel.contract.model.RefundInfomationPackage;
import ctrip.android.hotel.contract.model.TelephoneInformation;
import ctrip.android.hotel.common.HotelOrderDetailUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelProxyViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.CouponAmountType;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.CouponItemType;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.business.ViewModel;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Most string fields start as empty strings, but MaskContactEmail and lastCancelTime start as null
 * until a response fills them.
 */
public class HotelOrderInfoViewModel extends ViewModel {
    public int cityID = 0;
    public String cityName = "";
    public String breakfast = "";
    public long orderID = 0;

    public String orderDate = "";

    /**
     * 最晚到店时间
     */
    public String lateArrTime = "";

    /**
     * 支付方式
     */
    public ArrayList<String> payTypeRemarkList = new ArrayList<>();
    /**
     * 担保条件信息
     */
    public String guaranteeInfo = "";
    public String passengers = "";
    public String contactPhone = "";
    public String MaskContactMobilephone = "";
    public String countryCode = "";
    public String contactEmail = "";

    public String MaskContactEmail;
    /**
     * 联系人其他要求
     */
    public String specialRemark = "";

    public HotelTinyPriceViewModel backAmount = new HotelTinyPriceViewModel();

    public String backAmountRemark = "";

    /**
     * 订单状态文案
     */
    public String orderStatusRemark = "";

    /**
     * 订单流程信息
     */
    public OrderProcessInformationModel orderProcessModel = new OrderProcessInformationModel();

    public OrderStatusPackage orderStatusPackageModel = new OrderStatusPackage();

    public RefundInfomationPackage refundInfoPackageModel = new RefundInfomationPackage();

    /**
     * 发票
     */
    public InvoiceInformation invoiceModel = new InvoiceInformation();
    /**
     * 订单代理
     */
    public HotelProxyViewModel proxyViewModel = new HotelProxyViewModel();
    /**
     * 订单不能修改,支持取消的说明
     */
    public String orderNonsupportRemark = "";
    /**
     * 可返返利额模版文案
     */

    public String rebateToastRemark = "";

    /**
     * 优惠券信息
     */
    public HotelCouponTicketInfoViewModel couponTicketModel = new HotelCouponTicketInfoViewModel();
    /**
     * 担保文本说明
     */
    public String guaranteeMessage = "";

    /**
     * 订单可选项
     */
    public ArrayList<OrderOptional> orderOptionalList = new ArrayList<>();

    /**
     * 保险信息
     */
    public HotelInsurancesInformationViewmModel insurancesInfoModel = new HotelInsurancesInformationViewmModel();

    /**
     * 退款需要提示信息
     */
    public ArrayList<String> refundRemarkList = new ArrayList<>();

    /**
     * 活动提示信息
     */
    public ArrayList<String> promotionRemarkList = new ArrayList<>();

    public String checkInDate = "";
    public String checkOutDate = "";
    public int hotelID = 0;
    public String hotelName = "";
    public String maskedHotelName = "";
    public int roomQuantity = 0;
    public String hotelTelephone = "";
    public ArrayList<String> hotelTelephoneList = new ArrayList<>();

    public String hotelAddress = "";
    public String localAddress = "";
    public ArrayList<BasicCoordinate> coordinateItemList = new ArrayList<>();
    /**
     * 订单自助入口链接
     */
    public String selfServiceURL = "";
    public String selfServiceTitle = "";
    public String ticketFailMsg = "";

    public boolean isCanPrePay = false;
    public String prePayAlterMsg = "";

    public String lastCancelTime;

    public int hotelCategoryType = HotelCategoryType.Normal;
    public HotelOrderCancelViewModel hotelOrderCancelViewModel = new HotelOrderCancelViewModel();
    public HotelImageUploadSwitchInfomation hotelImageUploadSwitchInfomationModel = new HotelImageUploadSwitchInfomation();

    public String guaranteeThawRemark = "";
    /**
     * 用户核身提醒文案
     */
    public String userSignInRemark="";

    @Override
    public void clean() {
        cityID = 0;
        cityName = "";
        breakfast = "";
        orderID = 0;
        orderDate = "";
        checkInDate = "";
        checkOutDate = "";
        hotelID = 0;
        hotelName = "";
        roomQuantity = 0;
        maskedHotelName = "";
        passengers = "";
        contactPhone = "";
        contactEmail = "";
        countryCode = "";
        orderStatusRemark = "";
        orderProcessModel = new OrderProcessInformationModel();
        invoiceModel = new InvoiceInformation();
        hotelAddress = "";
        localAddress = "";
        coordinateItemList = new ArrayList<>();
        orderOptionalList = new ArrayList<>();
        lateArrTime = "";
        payTypeRemarkList = new ArrayList<>();
        guaranteeInfo = "";
        specialRemark = "";
        hotelTelephone = "";
        hotelTelephoneList = new ArrayList<>();
        backAmount = new HotelTinyPriceViewModel();
        backAmountRemark = "";

        proxyViewModel = new HotelProxyViewModel();
        couponTicketModel = new HotelCouponTicketInfoViewModel();
        guaranteeMessage = "";

        insurancesInfoModel = new HotelInsurancesInformationViewmModel();
        orderNonsupportRemark = "";
        rebateToastRemark = "";

        refundRemarkList = new ArrayList<String>();
        promotionRemarkList = new ArrayList<String>();

        selfServiceURL = "";
        selfServiceTitle = "";
        ticketFailMsg = "";

        hotelCategoryType = HotelCategoryType.Normal;
        hotelOrderCancelViewModel = new HotelOrderCancelViewModel();
        guaranteeThawRemark = "";
        userSignInRemark = "";

    }

    /**
     * responseModel must be non-null, and so must its refundInfoPackage, remarkList and
     * orderPromotionList, because each is dereferenced or iterated on every call without a check.
     */
    public void setInfoByResponse(
            HotelOrderDetailSearchResponse responseModel) {
        cityID = responseModel.cityID;
        cityName = responseModel.cityName;
        breakfast = responseModel.breakfast;
        orderID = responseModel.orderID;
        orderDate = responseModel.orderDate;
        checkInDate = responseModel.checkInDate;
        checkOutDate = responseModel.checkOutDate;
        hotelID = responseModel.hotelId;
        hotelName = responseModel.hotelName;
        maskedHotelName = responseModel.maskedHotelName;

        roomQuantity = responseModel.quantity;
        passengers = responseModel.passengers;
        contactPhone = responseModel.contactMobilephone;
        MaskContactMobilephone = responseModel.maskContactMobilephone;
        contactEmail = responseModel.contactEmail;
        MaskContactEmail = responseModel.maskContactEmail;
        countryCode = responseModel.countryCode;


        /**** 订单状态*/
        orderStatusPackageModel = responseModel.orderStatusPackage;

        /**** 退款信息状态*/
        refundInfoPackageModel = responseModel.refundInfoPackage;

        // invoiceModel, coordinateItemList and orderOptionalList, like the two status packages
        // above, take the response's own objects rather than copies.
        invoiceModel = responseModel.invoice;

        hotelAddress = responseModel.hotelAddress;

        localAddress = responseModel.localAddress;

        coordinateItemList = responseModel.coordinateItemList;

        orderOptionalList = responseModel.orderOptionals;

        lastCancelTime = responseModel.lastCancelTime;

        lateArrTime = responseModel.lateArrTime;

        // Splits on the literal pipe, so "Online|Coupon" gives ["Online", "Coupon"]; trailing
        // empty segments are dropped by split, and a null or empty remark gives an empty list.
        ArrayList<String> payTypeRemarrList = new ArrayList<String>();
        if (!StringUtil.emptyOrNull(responseModel.payTypeRemark)) {
            // 解析竖线
            String[] tempRemarks = responseModel.payTypeRemark.split("\\|");

            int length = tempRemarks.length;
            if (length > 0) {
                Collections.addAll(payTypeRemarrList, tempRemarks);
            }
        }

        payTypeRemarkList = payTypeRemarrList;

        // An empty or null guarantee text is shown as the fixed "未担保" label instead of a blank.
        if (StringUtil.emptyOrNull(responseModel.guaranteeInfo)) {
            guaranteeInfo = "未担保";
        } else {
            guaranteeInfo = responseModel.guaranteeInfo;
        }

        // Starts from the contact's own remark and appends each usable hotel description after a
        // comma, e.g. "Quiet room" plus "Late arrival" gives "Quiet room,Late arrival"; with an
        // empty contact remark the first description is added without a leading comma.
        String contactUserOrderRemark = responseModel.contactRemark;

        for (HotelCustomeRemark remarkItem : responseModel.remarkList) {
            if (remarkItem == null || StringUtil.emptyOrNull(remarkItem.hotelDescription)) {
                continue;
            }


            if (!StringUtil.emptyOrNull(contactUserOrderRemark)) {
                contactUserOrderRemark += ",";
            }
            contactUserOrderRemark += remarkItem.hotelDescription;
        }

        specialRemark = contactUserOrderRemark;

        hotelTelephone = responseModel.hotelDisplayTelephone;
        // Cleared in place rather than replaced, so the same list instance survives across calls;
        // every entry in hotelTelephoneList must be non-null.
        hotelTelephoneList.clear();
        if (responseModel.hotelTelephoneList != null && responseModel.hotelTelephoneList.size() > 0) {
            for (TelephoneInformation telephoneInformationModel : responseModel.hotelTelephoneList) {
                hotelTelephoneList.add(telephoneInformationModel.telephoneNo);
            }
        }

        backAmountRemark = "";

        // The amount string becomes a PriceType value in hundredths, e.g. "12.5" gives 1250. Zero,
        // negative or unparsable input gives 0, and the value is rounded to the nearest cent.
        int backAmountPreice = 0;
        // This local shadows the field of the same name, which is why the assignments below go
        // through this.backAmount.
        double backAmount = StringUtil.toDouble(responseModel.backAmount);
        if (backAmount > 0) {
            backAmountPreice = (int) Math.round(backAmount * 100);
        }
        // A refund status of 6 suppresses the back amount entirely. When this branch is skipped,
        // this.backAmount keeps whatever price it already held.
        boolean isHaveRefund = !(responseModel.refundInfoPackage.status == 6);
        if (isHaveRefund && backAmountPreice > 0) {

            this.backAmount.price = new PriceType(backAmountPreice);
            this.backAmount.currency = "RMB";

            int orderStatus = responseModel.orderStatusPackage.orderStatus;
            // For order status 7, 8 or 9 the remark stays empty; any other status takes the
            // message of type 6.
            if (orderStatus == 7
                    || orderStatus == 8
                    || orderStatus == 9) {

            } else {
                backAmountRemark = HotelOrderDetailUtil.getRemark(responseModel.orderMessageList, 6);
            }
        }

        /**订单代理信息*/
        proxyViewModel.setInfoByResponse(responseModel);
        // Cleared first so values from an earlier response cannot leak in. Only the first non-null
        // item of type Y is used, because of the break at the end, and its additionalInfo must be
        // non-null.
        couponTicketModel.clean();
        /**优惠券信息*/
        for (HotelPromotionItem item : responseModel.orderPromotionList) {
            if (item == null) {
                continue;
            }
            if (item.type == HotelPromotionTypeEnum.Y) {//优惠券
                couponTicketModel.hasCouponActivity = true;
                // The bits are tested in order, so an itemType of 3 counts as ImmediatelyCoupon.
                // With neither bit set, couponType keeps the value clean gave it; flagBitMap below
                // follows the same rule.
                if ((item.additionalInfo.itemType & 1) == 1) {//立减
                    couponTicketModel.couponType = CouponItemType.ImmediatelyCoupon;
                } else if ((item.additionalInfo.itemType & 2) == 2) {//代金
                    couponTicketModel.couponType = CouponItemType.DelayCoupon;
                }

                if ((item.additionalInfo.flagBitMap & 1) == 1) {//代表是优惠券
                    couponTicketModel.couponAmountType = CouponAmountType.AmountCoupon;
                } else if ((item.additionalInfo.flagBitMap & 2) == 2) {//代表者礼品卡
                    couponTicketModel.couponAmountType = CouponAmountType.GiftCoupon;
                }
                couponTicketModel.couponAmount.price = item.amount;
                couponTicketModel.couponAmount.currency = "RMB";
                couponTicketModel.couponTitle = item.additionalInfo.title;

                // Pipe segments become lines, so "A|B" gives "A\nB". An empty first segment is
                // replaced by the next one, so "|B" gives "B" without a leading newline.
                String itemValue = "";
                if (!StringUtil.emptyOrNull(item.itemValue)) {
                    // 解析竖线
                    String[] tempRemarks = item.itemValue.split("\\|");

                    int length = tempRemarks.length;
                    if (length > 0) {
                        for (String remark : tempRemarks) {
                            if (itemValue.length() > 0) {
                                itemValue = itemValue + "\n" + remark;
                            } else {
                                itemValue = remark;
                            }
                        }
                    }
                }
                couponTicketModel.couponDescription = itemValue;
                couponTicketModel.isCheckDevice = item.additionalInfo.isCheckDevice;
                couponTicketModel.isCheckSign = item.additionalInfo.isCheckSign;
                couponTicketModel.couponCode = item.additionalInfo.code;
                break;
            }
        }

        guaranteeMessage = StringUtil.handleExtensionStrToGetValue(responseModel.extension, "GuaranteeMessage");
        // The guarantee message read from the extension string survives only when hotelStatus is 2
        // or flag has bit 0x4 or 0x10 set; otherwise it is blanked.
        boolean isGuaranteeVideo = responseModel.hotelStatus == 2
                || ((responseModel.flag & 0x4) == 0x4)
                || ((responseModel.flag & 0x10) == 0x10);
        if (!isGuaranteeVideo) {
            guaranteeMessage = "";
        }

        // Cleaned before filling so insurance data from a previous response does not remain.
        insurancesInfoModel.clean();
        insurancesInfoModel.setInfoByResponse(responseModel);

        // Each remark comes from orderMessageList by a numeric message type: 5, 8, 10, 11, 12, 14
        // and 15 feed the fields below.
        orderNonsupportRemark = HotelOrderDetailUtil.getRemark(responseModel.orderMessageList, 5);
        rebateToastRemark = HotelOrderDetailUtil.getRemark(responseModel.orderMessageList, 8);

        refundRemarkList = new ArrayList<String>();
        // The type-10 remark is split on pipes, so "Reason1|Reason2" gives two list entries; an
        // empty remark leaves the list empty.
        String remarkReturnReason = HotelOrderDetailUtil.getRemark(responseModel.orderMessageList, 10);
        if (!StringUtil.emptyOrNull(remarkReturnReason)) {
            String[] reasons = remarkReturnReason.split("\\|");
            Collections.addAll(refundRemarkList, reasons);
        }
        ticketFailMsg = HotelOrderDetailUtil.getRemark(responseModel.orderMessageList, 11);
        promotionRemarkList = new ArrayList<String>();
        // Unlike the coupon loop, this collects every GB item with a non-empty value, in list
        // order.
        for (HotelPromotionItem item : responseModel.orderPromotionList) {
            if (item == null) {
                continue;
            }
            if (item.type == HotelPromotionTypeEnum.GB && !StringUtil.emptyOrNull(item.itemValue)) {
                promotionRemarkList.add(item.itemValue);
            }
        }

        // Both are reset before the search, so they stay empty unless an entry of type 1 with a
        // non-empty URL exists; the first such entry wins.
        selfServiceURL = "";
        selfServiceTitle = "";
        if (responseModel.serviceEntranceList != null && responseModel.serviceEntranceList.size() > 0) {
            for (HotelEntranceInformation item : responseModel.serviceEntranceList) {
                if (item == null) {
                    continue;
                }
                if (item.entranceType == 1 && !StringUtil.emptyOrNull(item.entranceURL)) {
                    selfServiceURL = item.entranceURL;
                    selfServiceTitle = item.entranceTitle;
                    break;
                }
            }
        }

        // Pre-pay is allowed only when flag has bit 0x8000 set, e.g. flag 0x8004 gives true and
        // 0x0004 gives false.
        if ((responseModel.flag & 0x8000) == 0x8000) {//预附支付
            isCanPrePay = true;
        } else {
            isCanPrePay = false;
        }
        prePayAlterMsg = HotelOrderDetailUtil.getRemark(responseModel.orderMessageList, 12);
        // A hotelDataType of 4 marks the hotel as Sale; any other value falls back to Normal.
        hotelCategoryType = responseModel.hotelDataType == 4 ? HotelCategoryType.Sale : HotelCategoryType.Normal;
        hotelOrderCancelViewModel.setOrderCancelInfoByResponse(responseModel);
        hotelImageUploadSwitchInfomationModel = responseModel.hotelImageUploadSwitchInfo;
        guaranteeThawRemark = HotelOrderDetailUtil.getRemark(responseModel.orderMessageList, 14);
        userSignInRemark=HotelOrderDetailUtil.getRemark(responseModel.orderMessageList,15);
    }
}
