/*
 * One day's price row. changeModel copies the currency, price, check-in date and breakfast remark
 * from a response daily price, and keeps the defaults when it gets null. clone gives the copy its
 * own PriceType with the same priceValue; neither method sets type.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.model.HotelDailyTinyPrice;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class HotelDailyPriceInfoViewModel extends ViewModel {

    public int type;
    public String currency;
    public PriceType amount;
    public String checkInDate;
    public String breakfastRemark;

    public HotelDailyPriceInfoViewModel() {
        this.currency = "";
        this.amount = new PriceType();
        this.checkInDate = "";
        this.breakfastRemark = "";
    }


    /**相关参数转化成前端model*/
    public static HotelDailyPriceInfoViewModel changeModel(HotelDailyTinyPrice hotelDailyTinyPriceModel) {
        HotelDailyPriceInfoViewModel dailyPriceInfoViewModel = new HotelDailyPriceInfoViewModel();
        if (hotelDailyTinyPriceModel != null) {
            dailyPriceInfoViewModel.currency = hotelDailyTinyPriceModel.currency;
           dailyPriceInfoViewModel.amount = hotelDailyTinyPriceModel.price;
           dailyPriceInfoViewModel.checkInDate = hotelDailyTinyPriceModel.checkInDate;
           dailyPriceInfoViewModel.breakfastRemark = hotelDailyTinyPriceModel.breakfastRemark;
        }
        return dailyPriceInfoViewModel;
    }

    @Override
    public Object clone() {
        HotelDailyPriceInfoViewModel cloneModel = (HotelDailyPriceInfoViewModel) super.clone();
        cloneModel.amount = new PriceType();
        cloneModel.amount.priceValue = this.amount.priceValue;
        return cloneModel;
    }
}
