/*
 * Supplies a fixed header, inflated from hotel_view_nearby_header, for a list with one hotel and
 * nearby hotels to show. shouldShow decides visibility, and updateContent binds nothing because
 * the view holds no data from the bean.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

public class NearbyHotelHeaderCreator extends BaseHeaderCreator {

  public NearbyHotelHeaderCreator(Activity mactivity, HotelListCacheBean bean) {
    super(mactivity, bean);
  }

  // only shown when there is exactly one hotel and the nearby hotel list is not empty
  @Override
  protected boolean shouldShow(HotelListCacheBean cacheBean) {
    // When ASMUtils returns an interface for this index, the call goes to it and the local body is
    // skipped.
    if (ASMUtils.getInterface("f6fd8930f08a6fd30c55f22802be21a3", 1) != null) {
      return (Boolean) ASMUtils.getInterface("f6fd8930f08a6fd30c55f22802be21a3", 1)
          .accessFunc(1, new Object[]{cacheBean}, this);
    }
    // hotelTotal must equal exactly 1; a total of 0 or 2 hides the header whatever the nearby list
    // holds.
    boolean shouldShow = cacheBean.hotelTotal == 1 && !cacheBean.nearbyHotelsList.isEmpty();
    return shouldShow;
  }

  @Override
  protected void updateContent(HotelListCacheBean cacheBean) {
    if (ASMUtils.getInterface("f6fd8930f08a6fd30c55f22802be21a3", 2) != null) {
      ASMUtils.getInterface("f6fd8930f08a6fd30c55f22802be21a3", 2)
          .accessFunc(2, new Object[]{cacheBean}, this);
      return;
    }

  }

  @Override
  public View onHeaderCreate(View convertView, ViewGroup parent) {
    if (ASMUtils.getInterface("f6fd8930f08a6fd30c55f22802be21a3", 3) != null) {
      return (View) ASMUtils.getInterface("f6fd8930f08a6fd30c55f22802be21a3", 3)
          .accessFunc(3, new Object[]{convertView, parent}, this);
    }
    // A recycled view is returned unchanged, since nothing in it depends on the bean.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.hotel_view_nearby_header, parent, false);
    }
    return convertView;
  }
}
