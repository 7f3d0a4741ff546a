/*
 * Carries an order's payment details into the payment flow: identifiers, guarantee and invoice
 * settings, bitmaps, a credit-card list and the price to show. setRealPriceForPayment chooses
 * between two layouts: a foreign-currency main price with an RMB secondary price, or an RMB-only
 * price. clean() returns the fields it covers to their declared defaults. It replaces the list and
 * nested models with new instances rather than clearing them.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.model.basicModel.PayRestrictModel;
import ctrip.android.hotel.contract.model.TotalPrice;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

public class HotelPaymentInfoViewModel extends ViewModel {
    public long orderID = 0L;
    public String externalNo = "";
    public boolean isNeedGurantee = false;
    public String guaranteeMessage = "";

    public HotelTinyPriceViewModel mainOrderPrice = new HotelTinyPriceViewModel();
    /**
     * Null means there is no secondary price. Only setRealPriceForPayment creates one, and only
     * when a positive foreign amount exists.
     */
    public HotelTinyPriceViewModel subOrderPrice = null;


    public HotelDataType hotelDataType;
    public PriceType invoiceDeliveryFee;
    public int payBusinessType;


    public boolean isNeedInvoice = false;
    public boolean isUseConpon = false;
    public String paymentTitle = "";
    public String paymentSubTitle = "";
    public String payContext = "";
    public int subPayType = 0;
    public boolean isSupportWildCard = false;
    public String requestID = "";
    public int controlBitMap = 0;
    public int integralGuranteeValue = 0;

    //是否是预授权支付
    public boolean isPreAuthorization = false;

    public ArrayList<HotelCreditCardViewModel> creditCardList = new ArrayList<>();
    public String lastGuranteeDay = "";
    public int payTypeBitMap = 0;
    public int paymentSettingsBitMap = 0;

    public PayRestrictModel payRestrictEntityModel = new PayRestrictModel();
    public HotelOrderAdditionalInfoModel payDetailInfoModel = new HotelOrderAdditionalInfoModel();
    // Read by the fast pay JSON (view/tools/HotelPayUtil), as the order.bean copy holds it.
    public String recallType = "";

    @Override
    public void clean() {
        this.orderID = 0L;
        this.externalNo = "";
        this.isNeedGurantee = false;
        this.guaranteeMessage = "";
        // A new instance is assigned rather than reset in place, so any reference held elsewhere
        // to the old object keeps its contents.
        this.mainOrderPrice = new HotelTinyPriceViewModel();
        this.subOrderPrice = null;
        this.isNeedInvoice = false;
        this.isUseConpon = false;
        this.paymentTitle = "";
        this.paymentSubTitle = "";
        this.subPayType = 0;
        this.isSupportWildCard = false;
        this.requestID = "";
        this.controlBitMap = 0;
        this.integralGuranteeValue = 0;
        this.isPreAuthorization = false;
        this.creditCardList = new ArrayList<>();
        this.lastGuranteeDay = "";
        this.payTypeBitMap = 0;
        this.paymentSettingsBitMap = 0;
        this.payRestrictEntityModel = new PayRestrictModel();
        this.payDetailInfoModel = new HotelOrderAdditionalInfoModel();
        this.recallType = "";

    }

    /**
     * 外币金额有效时以外币为主价格、人民币为副价格，否则仅用人民币价格
     */
    public void setRealPriceForPayment(TotalPrice totalPriceModel) {
        // Both prices are reset first, so a null totalPriceModel leaves an empty main price and no
        // secondary price.
        this.mainOrderPrice = new HotelTinyPriceViewModel();
        this.subOrderPrice = null;
        if (totalPriceModel != null) {
            // A positive foreign amount becomes the main price in currecyCode, with cNYAmount as
            // the RMB secondary. For example, amount 120 with cNYAmount 870 gives a main price of
            // 120 and a secondary price of 870 RMB. A null, zero or negative amount falls back to
            // cNYAmount as the only price. cNYAmount is read in both branches without a check, so
            // it must be present.
            if (totalPriceModel.amount != null && totalPriceModel.amount.priceValue > 0) {
                this.mainOrderPrice.price.priceValue = totalPriceModel.amount.priceValue;
                this.mainOrderPrice.currency = totalPriceModel.currecyCode;
                this.subOrderPrice = new HotelTinyPriceViewModel();
                this.subOrderPrice.price.priceValue = totalPriceModel.cNYAmount.priceValue;
                this.subOrderPrice.currency = "RMB";
            } else {
                this.mainOrderPrice.price.priceValue = totalPriceModel.cNYAmount.priceValue;
                this.mainOrderPrice.currency = "RMB";
            }
        }
    }
}
