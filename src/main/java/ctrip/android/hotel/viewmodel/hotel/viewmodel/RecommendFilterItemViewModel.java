/*
 * View model holding a display name and a recommended filter item, both initialized non-null.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.model.model.HotelRecommendFilterItem;
import ctrip.business.ViewModel;

public class RecommendFilterItemViewModel
  extends ViewModel
{
  public String name = "";
  public HotelRecommendFilterItem recommendFilterItems = new HotelRecommendFilterItem();
}
