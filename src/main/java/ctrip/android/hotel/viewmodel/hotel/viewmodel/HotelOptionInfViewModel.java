package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * One option, with how many of it the user picked and their remark.
 */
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
     * Returns two totals. Index 0 sums amount × selectedCount, and index 1 sums the CNY amount ×
     * selectedCount labelled "RMB". It also sets each category's totalCategoryAmount. For example,
     * amounts 100 and 50 with counts 2 and 1 total 250. Options with a count ≤ 0 are ignored.
     */
    public static ArrayList<HotelTinyPriceViewModel> selectHotelOption(final ArrayList<HotelOptionCatetoryViewModel> list) {
        final ArrayList<HotelTinyPriceViewModel> list2 = new ArrayList<>();
        final HotelTinyPriceViewModel hotelTinyPriceViewModel = new HotelTinyPriceViewModel();
        final HotelTinyPriceViewModel hotelTinyPriceViewModel2 = new HotelTinyPriceViewModel();
        for (final HotelOptionCatetoryViewModel hotelOptionCatetoryViewModel : list) {
            final HotelTinyPriceViewModel hotelTinyPriceViewModel3 = new HotelTinyPriceViewModel();
            for (final HotelOptionInfViewModel hotelOptionInfViewModel : hotelOptionCatetoryViewModel.optionInfoList) {
                if (hotelOptionInfViewModel.selectedCount <= 0) {
                    continue;
                }
                final HotelTinyPriceViewModel hotelTinyPriceViewModel4 = hotelTinyPriceViewModel;
                hotelTinyPriceViewModel4.price.priceValue += hotelOptionInfViewModel.hotelOptionInformation.amount.priceValue * hotelOptionInfViewModel.selectedCount;
                // The currency comes from the last counted option, and amounts in different
                // currencies are summed as plain numbers.
                hotelTinyPriceViewModel.currency = hotelOptionInfViewModel.hotelOptionInformation.currencyCode;
                final HotelTinyPriceViewModel hotelTinyPriceViewModel5 = hotelTinyPriceViewModel2;
                hotelTinyPriceViewModel5.price.priceValue += hotelOptionInfViewModel.hotelOptionInformation.cNYAmount.priceValue * hotelOptionInfViewModel.selectedCount;
                hotelTinyPriceViewModel2.currency = "RMB";
                final HotelTinyPriceViewModel hotelTinyPriceViewModel6 = hotelTinyPriceViewModel3;
                hotelTinyPriceViewModel6.price.priceValue += hotelOptionInfViewModel.hotelOptionInformation.amount.priceValue * hotelOptionInfViewModel.selectedCount;
                hotelTinyPriceViewModel3.currency = hotelOptionInfViewModel.hotelOptionInformation.currencyCode;
            }
            hotelOptionCatetoryViewModel.totalCategoryAmount = hotelTinyPriceViewModel3;
        }
        list2.add(hotelTinyPriceViewModel);
        list2.add(hotelTinyPriceViewModel2);
        return list2;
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
