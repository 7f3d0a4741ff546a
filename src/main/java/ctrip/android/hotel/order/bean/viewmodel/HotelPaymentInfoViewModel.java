/*
 * Carries the data a payment page needs for one order: ids, guarantee text and score, display
 * prices, invoice and coupon switches, the payment query context, credit cards, bitmaps and
 * restriction and detail models. clean resets most fields by assigning fresh objects.
 * setRealPriceForPayment rebuilds the two display prices from a TotalPrice. The main price holds
 * the foreign-currency amount when one is given, with the RMB amount as a secondary price.
 * Otherwise the main price is the RMB amount alone.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCreditCardViewModel;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import ctrip.android.hotel.model.basicModel.PayRestrictModel;
import ctrip.android.hotel.contract.model.TotalPrice;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

public class HotelPaymentInfoViewModel extends ViewModel {
    public long orderID = 0;
    public String externalNo = "";//多单时父单号

    public boolean isNeedGurantee = false;
    public String guaranteeMessage = "";//文案

    public HotelTinyPriceViewModel mainOrderPrice = new HotelTinyPriceViewModel();//订单主要价格
    /**
     * Null means only the main price is shown. setRealPriceForPayment creates it only for a
     * foreign-currency total.
     */
    public HotelTinyPriceViewModel subOrderPrice = null;//订单补充价格
    public HotelDataType hotelDataType;
    public boolean isNeedInvoice = false;//是否支持发票
    public PriceType invoiceDeliveryFee;
    public boolean isUseConpon = false;
    public String paymentTitle = "";//title文案
    public String paymentSubTitle = "";//副标题

    public int payBusinessType;//查询请求类型
    public String payContext = "";//查询请求ticket
    public int subPayType = 0;//id

    public boolean isSupportWildCard = false;
    public String requestID = "";
    public int integralGuranteeValue = 0;//需要担保的分数
    public boolean isPreAuthorization = false;
    public ArrayList<HotelCreditCardViewModel> creditCardList = new ArrayList<>();

    public String lastGuranteeDay = "";

    public int payTypeBitMap = 0;
    public int paymentSettingsBitMap = 0;
    public PayRestrictModel payRestrictEntityModel = new PayRestrictModel();
    public HotelOrderAdditionalInfoModel payDetailInfoModel = new HotelOrderAdditionalInfoModel();
    public String recallType = "";
    public int controlBitMap = 0;

    /**
     * hotelDataType, invoiceDeliveryFee, payBusinessType and payContext are not reset here.
     */
    @Override
    public void clean() {
        orderID = 0;
        externalNo = "";

        isNeedGurantee = false;
        guaranteeMessage = "";//文案

        mainOrderPrice = new HotelTinyPriceViewModel();//订单主要价格
        subOrderPrice = null;//订单补充价格

        isNeedInvoice = false;//是否支持发票
        isUseConpon = false;//是否使用优惠券
        paymentTitle = "";//title文案
        paymentSubTitle = "";//副标题

        subPayType = 0;//id

        isSupportWildCard = false;
        requestID = "";
        integralGuranteeValue = 0;//需要担保的分数
        isPreAuthorization = false;
        // Assigns a new list instead of clearing the old one, so a list obtained before clean
        // keeps its cards.
        creditCardList = new ArrayList<>();

        lastGuranteeDay = "";

        payTypeBitMap = 0;
        paymentSettingsBitMap = 0;
        payRestrictEntityModel = new PayRestrictModel();
        payDetailInfoModel = new HotelOrderAdditionalInfoModel();
        recallType = "";
        controlBitMap = 0;

    }

    /**
     * Worked case: amount.priceValue 500 with currecyCode X and cNYAmount 3400 gives a main price
     * of 500 X and a sub price of 3400 RMB. The same total with amount priceValue 0 gives a main
     * price of 3400 RMB and no sub price. A null total leaves an empty main price and a null sub
     * price. cNYAmount is read in both branches, so it must be non-null whenever the total is.
     */
    public void setRealPriceForPayment(TotalPrice amount) {
        mainOrderPrice = new HotelTinyPriceViewModel();
        subOrderPrice = null;
        if (amount != null) {
            // A missing foreign amount, or one that is zero or negative, falls through to the
            // RMB-only branch.
            if (amount.amount != null && amount.amount.priceValue > 0) {
                mainOrderPrice.price.priceValue = amount.amount.priceValue;
                mainOrderPrice.currency = amount.currecyCode;

                subOrderPrice = new HotelTinyPriceViewModel();
                subOrderPrice.price.priceValue = amount.cNYAmount.priceValue;
                subOrderPrice.currency = "RMB";
            } else {
                mainOrderPrice.price.priceValue = amount.cNYAmount.priceValue;
                mainOrderPrice.currency = "RMB";
            }

        }
    }


}
