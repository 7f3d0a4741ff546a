/*
 * Holds one option's converted data, chosen quantity and customer remark, and totals the chosen
 * options across categories. selectHotelOption walks every category, skipping options with a
 * quantity of zero or less. It accumulates amount times quantity into an overall total, a CNY
 * total and a fresh per-category total that replaces each category's totalCategoryAmount.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelOptionInfViewModel extends ViewModel
{
    public HotelAdditionalOptionViewModel hotelOptionInformation;
    public int selectedCount;
    public String customerRemark;
    
    public HotelOptionInfViewModel() {
        this.hotelOptionInformation = new HotelAdditionalOptionViewModel();
        this.selectedCount = 0;
        this.customerRemark = "";
    }
    
    /**
     * Returns a two-element list: index 0 is the total in the options' own currency and index 1
     * the total from cNYAmount labelled RMB. For two options at 50 × 2 and 30 × 1 the first total
     * is 130. Each total's currency is whatever the last counted option supplied, and a category
     * with no counted option gets a new, unmodified price.
     */
    public static ArrayList<HotelTinyPriceViewModel> selectHotelOption(final ArrayList<HotelOptionCatetoryViewModel> categories) {
        final ArrayList<HotelTinyPriceViewModel> totals = new ArrayList<>();
        final HotelTinyPriceViewModel total = new HotelTinyPriceViewModel();
        final HotelTinyPriceViewModel rmbTotal = new HotelTinyPriceViewModel();
        for (final HotelOptionCatetoryViewModel category : categories) {
            final HotelTinyPriceViewModel categoryTotal = new HotelTinyPriceViewModel();
            for (final HotelOptionInfViewModel option : category.optionInfoList) {
                if (option.selectedCount <= 0) {
                    continue;
                }
                total.price.priceValue += option.hotelOptionInformation.amount.priceValue * option.selectedCount;
                total.currency = option.hotelOptionInformation.currencyCode;
                rmbTotal.price.priceValue += option.hotelOptionInformation.cNYAmount.priceValue * option.selectedCount;
                rmbTotal.currency = "RMB";
                categoryTotal.price.priceValue += option.hotelOptionInformation.amount.priceValue * option.selectedCount;
                categoryTotal.currency = option.hotelOptionInformation.currencyCode;
            }
            category.totalCategoryAmount = categoryTotal;
        }
        totals.add(total);
        totals.add(rmbTotal);
        return totals;
    }
    
    @Override
    public HotelOptionInfViewModel clone() {
        HotelOptionInfViewModel hotelOptionInfViewModel = null;
        try {
            hotelOptionInfViewModel = (HotelOptionInfViewModel)super.clone();
        }
        catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
            hotelOptionInfViewModel = null;
        }
        return hotelOptionInfViewModel;
    }
}
