package ctrip.android.hotel.view.inland.fragment;

import java.util.ArrayList;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelDailyPriceInfoViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelExpensesListViewModel;

/**
 * What the price detail of the order fill page shows (PriceDetailView): the total, the price of
 * each night, and the extras (tax remark, deposit, insurance).
 */
class PriceDetailModel {
    HotelTinyPriceViewModel totalPrice = new HotelTinyPriceViewModel();
    HotelTinyPriceViewModel subTotalPrice = new HotelTinyPriceViewModel();
    ArrayList<HotelDailyPriceInfoViewModel> dailyPrices = new ArrayList<>();
    int roomQuantity = 1;
    boolean needInvoice;
    String contactEmail = "";

    boolean showTwoPrice;
    boolean hasAdditionalOptions;
    boolean showTaxRemark;
    String taxRemark = "";
    HotelTinyPriceViewModel prePayDepositAmount;
    boolean hasInsurance;
    HotelTinyPriceViewModel insuranceAmount;
    HotelTinyPriceViewModel insuranceLocalAmount;
    String insuranceName = "";

    /** the detail of the order's expenses for the given room count */
    static PriceDetailModel build(HotelExpensesListViewModel expenses, boolean showTwoPrice, boolean needInvoice,
                                  int roomQuantity, String contactEmail) {
        PriceDetailModel model = new PriceDetailModel();
        if (expenses != null) {
            model.totalPrice = expenses.displayMainOrderPrice;
            model.subTotalPrice = expenses.displaySubOrderPrice;
            model.dailyPrices = expenses.dailyPriceList;
        }
        model.showTwoPrice = showTwoPrice;
        model.needInvoice = needInvoice;
        model.roomQuantity = roomQuantity;
        model.contactEmail = contactEmail == null ? "" : contactEmail;
        return model;
    }
}
