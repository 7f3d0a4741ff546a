/*
 * Shows one text header with the cache bean's recommendation text above the hotel list.
 * updateContent stores that text and onHeaderCreate writes it into a new or reused view, so
 * updateContent must run first for the text to be current.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

public class BrandPriceConflictHeaderCreator extends BaseHeaderCreator {

  /**
   * Starts empty, so a header bound before any updateContent shows no text.
   */
  private String recommendText = "";

  public BrandPriceConflictHeaderCreator(Activity activity, HotelListCacheBean cacheBean) {
    super(activity, cacheBean);
  }

  @Override
  protected boolean shouldShow(HotelListCacheBean cacheBean) {
    // When ASMUtils returns an interface for this index, the call and its arguments go to it and
    // the local body is skipped; the methods below use the same guard under their own indexes.
    if (ASMUtils.getInterface("df2e17b9f325e7d48e27121a7939fcd8", 1) != null) {
      return (Boolean) ASMUtils.getInterface("df2e17b9f325e7d48e27121a7939fcd8", 1)
          .accessFunc(1, new Object[]{cacheBean}, this);
    }
    // Shown only when recommendInfo is non-empty and hotelList holds at least one hotel.
    return !(TextUtils.isEmpty(cacheBean.recommendInfo)
        || cacheBean.hotelList.isEmpty());
  }

  @Override
  protected void updateContent(HotelListCacheBean cacheBean) {
    if (ASMUtils.getInterface("df2e17b9f325e7d48e27121a7939fcd8", 2) != null) {
      ASMUtils.getInterface("df2e17b9f325e7d48e27121a7939fcd8", 2)
          .accessFunc(2, new Object[]{cacheBean}, this);
      return;
    }

    recommendText = cacheBean.recommendInfo;
  }

  @Override
  public View onHeaderCreate(View convertView, ViewGroup parent) {
    if (ASMUtils.getInterface("df2e17b9f325e7d48e27121a7939fcd8", 3) != null) {
      return (View) ASMUtils.getInterface("df2e17b9f325e7d48e27121a7939fcd8", 3)
          .accessFunc(3, new Object[]{convertView, parent}, this);
    }
    BrandPriceConflictViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.hotel_view_brand_price_conflict_layout, parent, false);
      holder = new BrandPriceConflictViewHolder();
      // The layout's root is itself the TextView, so the holder keeps the cast root rather than
      // looking up a child.
      holder.textView = (TextView) convertView;
      convertView.setTag(holder);
    } else {
      // Reuse assumes convertView was made here and carries a BrandPriceConflictViewHolder tag.
      holder = (BrandPriceConflictViewHolder) convertView.getTag();
    }
    holder.textView.setText(recommendText);
    return convertView;
  }

  private static class BrandPriceConflictViewHolder {

    private TextView textView;
  }
}
