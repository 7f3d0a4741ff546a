/*
 * Holds one night's price row: currency, amount, check-in date and breakfast text. changeModel
 * fills it from a server daily price, and clone gives the copy its own amount.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.contract.model.HotelDailyTinyPrice;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class HotelDailyPriceInfoViewModel extends ViewModel {

    public int type;
    public String currency = ""; //货币单位
    public PriceType amount = new PriceType();
    public String checkInDate = ""; //日期
    public String breakfastRemark = ""; // 早餐文字


    /**
     * A null model yields a row with all defaults; otherwise amount is the same PriceType object
     * as model.price. The type field is never set here.
     */
    public static HotelDailyPriceInfoViewModel changeModel(HotelDailyTinyPrice model) {
        HotelDailyPriceInfoViewModel viewModel =  new HotelDailyPriceInfoViewModel();
        if (model != null) {
            viewModel.currency = model.currency;
            viewModel.amount = model.price;
            viewModel.checkInDate = model.checkInDate;
            viewModel.breakfastRemark = model.breakfastRemark;
        }
        return viewModel;

    }

    /**
     * 深复制, modify amount
     */
    @Override
    public Object clone() {
        HotelDailyPriceInfoViewModel viewModel = (HotelDailyPriceInfoViewModel)super.clone();
        viewModel.amount = new PriceType();
        viewModel.amount.priceValue = this.amount.priceValue;

        return viewModel;
    }
}
