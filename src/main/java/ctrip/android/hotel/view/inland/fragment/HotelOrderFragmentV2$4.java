/*
 * Stores hotel option data loaded by the option widget in the order cache, then refreshes the
 * order. The option list is always replaced, while the price amounts change only when prices are
 * supplied.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;

import java.util.ArrayList;

class HotelOrderFragmentV2$4 implements HotelOptionChangeListener {
   final HotelOrderFragmentV2 fragment;

   HotelOrderFragmentV2$4(HotelOrderFragmentV2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onPriceDataLoaded(ArrayList<HotelOptionCatetoryViewModel> hotelOptionInfList, ArrayList<HotelTinyPriceViewModel> prices) {
      this.fragment.orderCacheBean.hotelOptionInfList = hotelOptionInfList;
      // Element 0 is the option amount and element 1 the CNY amount. Two or more prices set both;
      // a single price sets only the amount and leaves the CNY amount as it was; null or empty
      // leaves both untouched.
      if (prices != null) {
         if (prices.size() > 1) {
            this.fragment.orderCacheBean.listOfExpensesModel.hotelOptionAmount = prices.get(0);
            this.fragment.orderCacheBean.listOfExpensesModel.hotelOptionCNYAmount = prices.get(1);
         } else if (prices.size() > 0) {
            this.fragment.orderCacheBean.listOfExpensesModel.hotelOptionAmount = prices.get(0);
         }
      }

      this.fragment.refreshAfterOptionChange();
   }
}
