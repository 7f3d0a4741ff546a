/*
 * Holds the display data for one hotel order's detail page, filled from a
 * HotelOrderDetailSearchResponse. setInfoByResponse copies plain fields straight across and splits
 * pipe-separated strings into lists. It also picks remark texts by message type through
 * HotelOrderBusinessSender.getRemark, and decodes flag bits into booleans and types. Parts of the
 * same response go to the nested proxy, insurance and cancel view models, which fill themselves.
 * clean puts most fields back to their defaults and swaps child models for fresh instances, so a
 * reused instance can be cleaned before it is filled again.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.contract.model.HotelImageUploadSwitchInfomation;
import ctrip.android.hotel.contract.model.HotelEntranceInformation;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.TelephoneInformation;
import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.contract.model.RefundInfomationPackage;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.HotelPromotionTypeEnum;
import ctrip.android.hotel.contract.model.HotelPromotionItem;
import ctrip.android.hotel.model.model.OrderOptionalModel;
import ctrip.android.hotel.model.model.OrderProcessInformationModel;
import ctrip.android.hotel.contract.model.OrderStatusPackage;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelProxyViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.CouponAmountType;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.CouponItemType;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

public class HotelOrderInfoViewModel extends ViewModel {
    public int cityID = 0;
    public String cityName = "";
    public String breakfast = "";
    public long orderID = 0;
    public String orderDate = "";
    public String lateArrTime = "";
    /**
     * Pieces of the response's payTypeRemark split on "|"; the list is empty when that remark is
     * empty.
     */
    public java.util.ArrayList<String> payTypeRemarkList = new ArrayList<String>();
    public String guaranteeInfo = "";
    public String passengers = "";
    public String contactPhone = "";
    public String MaskContactMobilephone = "";
    public String countryCode = "";
    public String contactEmail = "";
    public String MaskContactEmail;
    public String specialRemark = "";
    /**
     * Holds the amount in cents with currency RMB. It is written only when a positive amount
     * exists and the refund status isn't 6; otherwise it keeps the value it already had, which
     * after clean is a fresh default.
     */
    public HotelTinyPriceViewModel backAmount = new HotelTinyPriceViewModel();
    public String backAmountRemark = "";
    public String orderStatusRemark = "";
    public OrderProcessInformationModel orderProcessModel = new OrderProcessInformationModel();
    public OrderStatusPackage orderStatusPackageModel = new OrderStatusPackage();
    public RefundInfomationPackage refundInfoPackageModel = new RefundInfomationPackage();
    public InvoiceInformationModel invoiceModel = new InvoiceInformationModel();
    public HotelProxyViewModel proxyViewModel = new HotelProxyViewModel();
    public String orderNonsupportRemark = "";
    public String rebateToastRemark = "";
    public HotelCouponTicketInfoViewModel couponTicketModel = new HotelCouponTicketInfoViewModel();
    public String guaranteeMessage = "";
    public java.util.ArrayList<OrderOptionalModel> orderOptionalList = new ArrayList<OrderOptionalModel>();
    public HotelInsurancesInformationViewmModel insurancesInfoModel = new HotelInsurancesInformationViewmModel();
    public java.util.ArrayList<String> refundRemarkList = new java.util.ArrayList<String>();
    public java.util.ArrayList<String> promotionRemarkList = new java.util.ArrayList<String>();
    public String checkInDate = "";
    public String checkOutDate = "";
    public int hotelID = 0;
    public String hotelName = "";
    public String maskedHotelName = "";
    public int roomQuantity = 0;
    public String hotelTelephone = "";
    /**
     * Unlike the other lists, setInfoByResponse clears and refills this instance in place instead
     * of replacing it, so a reference taken earlier sees the new numbers.
     */
    public java.util.ArrayList<String> hotelTelephoneList = new java.util.ArrayList<String>();
    public String hotelAddress = "";
    public String localAddress = "";
    public java.util.ArrayList<BasicCoordinate> coordinateItemList = new ArrayList<BasicCoordinate>();
    /**
     * URL and title of the first entrance of type 1 that has a non-empty URL; both stay empty when
     * there is no such entrance.
     */
    public String selfServiceURL = "";
    public String selfServiceTitle = "";
    public String lastCancelTime;
    public String ticketFailMsg = "";// 取票失败消息

    public boolean isCanPrePay = false;// 是否可预付
    public String prePayAlterMsg = "";
    public int hotelCategoryType = HotelDefine.HotelCategoryType.Normal;// 酒店类型
    public HotelOrderCancelViewModel hotelOrderCancelViewModel = new HotelOrderCancelViewModel();

    public HotelImageUploadSwitchInfomation hotelImageUploadSwitchInfomationModel = new HotelImageUploadSwitchInfomation();

    public String guaranteeThawRemark = "";

    public String userSignInRemark = "";
    /**
     * Resets the listed fields to the same defaults as their declarations and replaces child
     * models and lists with new objects, so code still holding an old child keeps its old data.
     * MaskContactMobilephone, MaskContactEmail, lastCancelTime, isCanPrePay, prePayAlterMsg, the
     * status and refund packages and the image upload switch are not touched here;
     * setInfoByResponse writes each of them on every fill.
     */
    @Override
    public void clean() {
        this.cityID = 0;
        this.cityName = "";
        this.breakfast = "";
        this.orderID = 0;
        this.orderDate = "";
        this.checkInDate = "";
        this.checkOutDate = "";
        this.hotelID = 0;
        this.hotelName = "";
        this.roomQuantity = 0;
        this.maskedHotelName = "";
        this.passengers = "";
        this.contactPhone = "";
        this.contactEmail = "";
        this.countryCode = "";
        this.orderStatusRemark = "";
        this.orderProcessModel = new OrderProcessInformationModel();
        this.invoiceModel = new InvoiceInformationModel();
        this.hotelAddress = "";
        this.localAddress = "";
        this.coordinateItemList = new ArrayList<BasicCoordinate>();
        this.orderOptionalList = new ArrayList<OrderOptionalModel>();
        this.lateArrTime = "";
        this.payTypeRemarkList = new ArrayList<String>();
        this.guaranteeInfo = "";
        this.specialRemark = "";
        this.hotelTelephone = "";
        this.hotelTelephoneList = new java.util.ArrayList<String>();
        this.backAmount = new HotelTinyPriceViewModel();
        this.backAmountRemark = "";
        this.proxyViewModel = new HotelProxyViewModel();
        this.couponTicketModel = new HotelCouponTicketInfoViewModel();
        this.guaranteeMessage = "";
        this.insurancesInfoModel = new HotelInsurancesInformationViewmModel();
        this.orderNonsupportRemark = "";
        this.rebateToastRemark = "";
        this.refundRemarkList = new java.util.ArrayList<String>();
        this.promotionRemarkList = new java.util.ArrayList<String>();
        this.selfServiceURL = "";
        this.selfServiceTitle = "";
        this.ticketFailMsg = "";
        this.hotelCategoryType = HotelDefine.HotelCategoryType.Normal;// 酒店类型
        this.hotelOrderCancelViewModel = new HotelOrderCancelViewModel();
        this.guaranteeThawRemark = "";
        this.userSignInRemark = "";
    }

    /**
     * Fills the model from one detail response in a single pass. remarkList, orderPromotionList,
     * orderStatusPackage and refundInfoPackage are read without null checks, so the response must
     * carry them. couponTicketModel and insurancesInfoModel are cleaned before being filled, so no
     * coupon or insurance data from an earlier fill remains.
     */
    public void setInfoByResponse(HotelOrderDetailSearchResponse response) {
        this.cityID = response.cityID;
        this.cityName = response.cityName;
        this.breakfast = response.breakfast;
        this.orderID = response.orderID;
        this.orderDate = response.orderDate;
        this.checkInDate = response.checkInDate;
        this.checkOutDate = response.checkOutDate;
        this.hotelID = response.hotelId;
        this.hotelName = response.hotelName;
        this.maskedHotelName = response.maskedHotelName;
        this.roomQuantity = response.quantity;
        this.passengers = response.passengers;
        this.contactPhone = response.contactMobilephone;
        this.MaskContactMobilephone = response.maskContactMobilephone;
        this.contactEmail = response.contactEmail;
        this.MaskContactEmail = response.maskContactEmail;
        this.countryCode = response.countryCode;
        // These package objects are stored as the same instances the response holds, so later
        // changes to the response show through here.
        this.orderProcessModel = response.orderProcessDescriptionModel;
        this.orderStatusPackageModel = response.orderStatusPackage;
        this.refundInfoPackageModel = response.refundInfoPackage;
        // The invoice is converted into the model type by HotelOrderDetailCacheBean.toInvoiceModel
        // rather than copied field by field here.
        this.invoiceModel = ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean.toInvoiceModel(response.invoice);
        this.hotelAddress = response.hotelAddress;
        this.localAddress = response.localAddress;
        this.coordinateItemList = response.coordinateItemList;
        // Null list entries are dropped during the conversion, so this list can be shorter than
        // the response's.
        this.orderOptionalList = toOrderOptionalModels(response.orderOptionals);
        this.lastCancelTime = response.lastCancelTime;

        this.lateArrTime = response.lateArrTime;

        // Splits on a literal pipe: "A|B" gives ["A","B"]. A string made only of pipes gives an
        // empty array, because split drops trailing empty pieces, hence the length check.
        java.util.ArrayList<String> payTypeRemarkArrayList = new java.util.ArrayList<String>();
        if (!StringUtil.emptyOrNull(response.payTypeRemark)) {
            String[] payTypeRemarkArray = response.payTypeRemark.split("\\|");
            if (payTypeRemarkArray.length > 0) {
                Collections.addAll(payTypeRemarkArrayList, payTypeRemarkArray);
            }
        }
        this.payTypeRemarkList = payTypeRemarkArrayList;
        // Empty guarantee info falls back to a fixed text for an unguaranteed order, so the page
        // never shows a blank here.
        if (StringUtil.emptyOrNull(response.guaranteeInfo)) {
            this.guaranteeInfo = "未担保";
        } else {
            this.guaranteeInfo = response.guaranteeInfo;
        }

        // Starts from the contact remark and appends every non-empty hotelDescription, with a
        // comma only once text exists. For example, contact remark "" with descriptions "A" and
        // "B" gives "A,B", and contact remark "X" with "A" gives "X,A".
        String specialRequest = response.contactRemark;
        for (HotelCustomeRemark model : response.remarkList) {
            if (model != null && !StringUtil.emptyOrNull(model.hotelDescription)) {
                if (!StringUtil.emptyOrNull(specialRequest)) {
                    specialRequest += ",";
                }
                specialRequest += model.hotelDescription;
            }
        }
        this.specialRemark = specialRequest;

        this.hotelTelephone = response.hotelDisplayTelephone;

        // Cleared first so numbers from an earlier fill don't pile up. Each entry's telephoneNo is
        // added as it is, including empty ones.
        this.hotelTelephoneList.clear();
        if (response.hotelTelephoneList != null && response.hotelTelephoneList.size() > 0) {
            for (TelephoneInformation m : response.hotelTelephoneList) {
                this.hotelTelephoneList.add(m.telephoneNo);
            }
        }


        // Reset here because the branch below is the only other place that writes it; without the
        // reset, a remark from an earlier fill would survive when no back amount is shown.
        this.backAmountRemark = "";

        // Scaled by 100 and rounded to the nearest cent, so "12.5" gives 1250. Zero or negative values give
        // 0, which hides the back amount.
        double doubleBackAmount = StringUtil.toDouble(response.backAmount);
        int backAmountInt = doubleBackAmount > 0.0 ? (int) Math.round(doubleBackAmount * 100) : 0;
        // 是否已经退款
        boolean isNotRefunded = response.refundInfoPackage.status != 6;

        // Both conditions are needed: with refund status 6, or an amount that rounds to 0, neither
        // backAmount nor its remark is written.
        if (isNotRefunded && backAmountInt > 0) {
            this.backAmount.price = new PriceType(backAmountInt);
            this.backAmount.currency = "RMB";

            // Order statuses 7, 8 and 9 show the amount with no remark; any other status takes the
            // message of type 6.
            if (response.orderStatusPackage.orderStatus == 7 ||
                    response.orderStatusPackage.orderStatus == 8 ||
                    response.orderStatusPackage.orderStatus == 9) {
                this.backAmountRemark = "";
            } else {
                // 退款信息文案
                this.backAmountRemark = HotelOrderBusinessSender.getRemark(response.orderMessageList, 6);
            }
        }

        // The proxy model reads the whole response itself; this class only hands it over.
        this.proxyViewModel.setInfoByResponse(response);

        // Only the first promotion of type Y fills the coupon, because the break at the end of the
        // loop body stops the search. Later Y items are ignored. With no Y item, the coupon stays
        // in its cleaned state and hasCouponActivity is not set.
        this.couponTicketModel.clean();
        for (HotelPromotionItem promotionModel : response.orderPromotionList) {
            if (promotionModel == null || promotionModel.type != HotelPromotionTypeEnum.Y) {
                continue;
            }
            this.couponTicketModel.hasCouponActivity = true;
            // Bit 1 wins over bit 2 when both are set. With neither, couponType keeps its value
            // from clean, and flagBitMap below follows the same rule. additionalInfo must not
            // be null.
            if ((promotionModel.additionalInfo.itemType & 1) == 1) {
                this.couponTicketModel.couponType = HotelDefine.CouponItemType.ImmediatelyCoupon;
            } else if ((promotionModel.additionalInfo.itemType & 2) == 2) {
                this.couponTicketModel.couponType = HotelDefine.CouponItemType.DelayCoupon;
            }
            if ((promotionModel.additionalInfo.flagBitMap & 1) == 1) {
                this.couponTicketModel.couponAmountType = HotelDefine.CouponAmountType.AmountCoupon;
            } else if ((promotionModel.additionalInfo.flagBitMap & 2) == 2) {
                this.couponTicketModel.couponAmountType = HotelDefine.CouponAmountType.GiftCoupon;
            }

            this.couponTicketModel.couponAmount.price = promotionModel.amount;
            this.couponTicketModel.couponAmount.currency = "RMB";
            this.couponTicketModel.couponTitle = promotionModel.additionalInfo.title;

            // Turns the pipe-separated itemValue into lines, e.g. "A|B" becomes "A\nB". Empty
            // pieces at the front are skipped because description is still empty when they arrive.
            String description = "";
            if (!StringUtil.emptyOrNull(promotionModel.itemValue)) {
                String[] tempArray = promotionModel.itemValue.split("\\|");
                if (tempArray.length > 0) {
                    for (String vaItem : tempArray) {
                        if (description.length() > 0) {
                            description += "\n" + vaItem;
                        } else {
                            description = vaItem;
                        }
                    }
                }
            }
            this.couponTicketModel.couponDescription = description;

            break;
        }

        // The value is taken from the extension string under the key GuaranteeMessage.
        this.guaranteeMessage = StringUtil.handleExtensionStrToGetValue(response.extension, "GuaranteeMessage");
        // The message is kept only when hotelStatus is 2 or flag has bit 0x4 or bit 0x10. For
        // example, flag 0x14 with hotelStatus 1 keeps it, while flag 0x1 with hotelStatus 1 clears
        // it.
        if (response.hotelStatus != 2 && (response.flag & 0x00004) != 4 && (response.flag & 0x00010) != 16) {
            this.guaranteeMessage = "";
        }

        this.insurancesInfoModel.clean();
        this.insurancesInfoModel.setInfoByResponse(response);

        // Each remark below is the text of one message type in orderMessageList: 5 for the
        // unsupported-order remark and 8 for the rebate toast.
        this.orderNonsupportRemark = HotelOrderBusinessSender.getRemark(response.orderMessageList, 5);
        this.rebateToastRemark = HotelOrderBusinessSender.getRemark(response.orderMessageList, 8);

        // Message type 10 is split on "|" into separate refund lines. When that message is empty,
        // the list is empty.
        java.util.ArrayList<String> refundRemarkArrayList = new java.util.ArrayList<String>();
        String tempRefundRemark = HotelOrderBusinessSender.getRemark(response.orderMessageList, 10);
        if (!StringUtil.emptyOrNull(tempRefundRemark)) {
            String[] refundRemarkArray = tempRefundRemark.split("\\|");
            Collections.addAll(refundRemarkArrayList, refundRemarkArray);
        }
        this.refundRemarkList = refundRemarkArrayList;

        // 取票失败时显示  11使用
        this.ticketFailMsg = HotelOrderBusinessSender.getRemark(response.orderMessageList, 11);

        java.util.ArrayList<String> promotionRemarkArrayList = new java.util.ArrayList<String>();
        // Collects the non-empty itemValue of every GB promotion, in list order. Unlike the coupon
        // loop above, this loop does not stop at the first match.
        for (HotelPromotionItem itemModel : response.orderPromotionList) {
            if (itemModel != null && itemModel.type == HotelPromotionTypeEnum.GB) {
                if (!StringUtil.emptyOrNull(itemModel.itemValue)) {
                    promotionRemarkArrayList.add(itemModel.itemValue);
                }
            }
        }
        this.promotionRemarkList = promotionRemarkArrayList;

        // Cleared first so an earlier fill's entry doesn't remain. A type 1 entry with an empty
        // URL is skipped and the search goes on to the next entry.
        this.selfServiceURL = "";
        this.selfServiceTitle = "";
        if (response.serviceEntranceList != null && response.serviceEntranceList.size() > 0) {
            for (HotelEntranceInformation entranceInfoModel : response.serviceEntranceList) {
                if (entranceInfoModel == null) {
                    continue;
                }
                // 1 自助服务
                if (entranceInfoModel.entranceType == 1) {
                    if (!StringUtil.emptyOrNull(entranceInfoModel.entranceURL)) {
                        this.selfServiceURL = entranceInfoModel.entranceURL;
                        this.selfServiceTitle = entranceInfoModel.entranceTitle;
                        break;
                    }
                }
            }
        }

        // Bit 0x8000 (32768) of flag alone decides pre-payment, so flag 0x8001 gives true and flag
        // 0x0001 gives false.
        if ((response.flag & 0x08000) == 32768) {
            this.isCanPrePay = true;
        } else {
            this.isCanPrePay = false;
        }

        this.prePayAlterMsg = HotelOrderBusinessSender.getRemark(response.orderMessageList, 12);

        // Only hotelDataType 4 maps to Sale; every other value, including 0, maps to Normal.
        this.hotelCategoryType = (response.hotelDataType == 4) ? HotelDefine.HotelCategoryType.Sale : HotelDefine.HotelCategoryType.Normal;

        this.hotelOrderCancelViewModel.setOrderCancelInfoByResponse(response);

        hotelImageUploadSwitchInfomationModel = response.hotelImageUploadSwitchInfo;

        this.guaranteeThawRemark = HotelOrderBusinessSender.getRemark(response.orderMessageList, 14);
        this.userSignInRemark = HotelOrderBusinessSender.getRemark(response.orderMessageList, 15);
    }

    /**
     * The order's extra products in the form the order pages keep them (the detail gives no
     * ticket details for them).
     */
    public static ArrayList<OrderOptionalModel> toOrderOptionalModels(ArrayList<ctrip.android.hotel.contract.model.OrderOptional> optionals) {
        // A null input gives an empty list, never null, and null entries are skipped. Each
        // optional is copied field by field into a new model.
        ArrayList<OrderOptionalModel> models = new ArrayList<OrderOptionalModel>();
        if (optionals == null) {
            return models;
        }
        for (ctrip.android.hotel.contract.model.OrderOptional optional : optionals) {
            if (optional == null) {
                continue;
            }
            OrderOptionalModel model = new OrderOptionalModel();
            model.optionalID = optional.optionalID;
            model.optionalName = optional.optionalName;
            model.unit = optional.unit;
            model.hotelDescription = optional.hotelDescription;
            model.currencyCode = optional.currencyCode;
            model.cNYAmount = optional.cNYAmount;
            model.amount = optional.amount;
            model.quantity = optional.quantity;
            model.memo = optional.memo;
            model.categoryId = optional.categoryID;
            model.optionalExtType = optional.optionalExtType;
            // The ticket list is shared by reference with the contract object rather than copied.
            model.xTicketInfoList = optional.xTicketInfoList;
            // Each required-info item is copied into a new model and appended to the model's own
            // list, so optional.requiredInfoList must not be null.
            for (ctrip.android.hotel.contract.model.HotelOrderOptionRequiredInfo info : optional.requiredInfoList) {
                ctrip.android.hotel.model.model.HotelOrderOptionRequiredInfoModel infoModel = new ctrip.android.hotel.model.model.HotelOrderOptionRequiredInfoModel();
                infoModel.itemId = info.itemId;
                infoModel.itemType = info.itemType;
                infoModel.itemName = info.itemName;
                infoModel.placeHolder = info.placeHolder;
                infoModel.itemValue = info.itemValue;
                infoModel.minValue = info.minValue;
                infoModel.maxValue = info.maxValue;
                model.requiredInfoList.add(infoModel);
            }
            models.add(model);
        }
        return models;
    }
}
