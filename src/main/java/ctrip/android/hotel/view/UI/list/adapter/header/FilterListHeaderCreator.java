/*
 * Builds the header that lists the currently selected filter tags under the hotel list, reusing
 * the tag rendering of FilterTagHeaderCreator. shouldShow combines list state, an A/B result that
 * is only checked once an adapter with rows is set through setAdapter, and a pre-display switch.
 * onHeaderCreate renders the tags unless that switch is on, and it logs a bottom-of-list trace on
 * every bind.
 */
package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.ab.HotelABTMaping;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

import java.util.List;

public class FilterListHeaderCreator extends FilterTagHeaderCreator {

  /**
   * Only read by shouldShow; while it is null or empty, the A/B check is skipped and cannot hide
   * the header.
   */
  private HotelListAdapter adapter;

  public FilterListHeaderCreator(Activity activity, HotelListCacheBean cacheBean) {
    super(activity, cacheBean);
  }

  public void setAdapter(HotelListAdapter adapter) {
    // When ASMUtils returns an interface for this index, the call goes to it and the local body is
    // skipped; the methods below use the same guard under their own indexes.
    if (ASMUtils.getInterface("9f56ba331d1f58e06706970aadd2bfd0", 1) != null) {
      ASMUtils.getInterface("9f56ba331d1f58e06706970aadd2bfd0", 1)
          .accessFunc(1, new Object[]{adapter}, this);
      return;
    }

    this.adapter = adapter;
  }

  @Override
  protected boolean shouldShow(HotelListCacheBean cacheBean) {
    if (ASMUtils.getInterface("9f56ba331d1f58e06706970aadd2bfd0", 2) != null) {
      return (Boolean) ASMUtils.getInterface("9f56ba331d1f58e06706970aadd2bfd0", 2)
          .accessFunc(2, new Object[]{cacheBean}, this);
    }
    if (cacheBean == null || cacheBean.hotelCommonFilterRoot == null) {
      return false;
    }

    List<FilterNode> filterNodes = cacheBean.hotelCommonFilterRoot
        .getSelectedLeafNodesForResultEmpty();
    boolean hotelListFilterWYJDispalyB = false;

    // Example: an overseas list with rows asks ABT_HOI_WYJH and a domestic one asks ABT_HOD_WYJH;
    // hitting B hides the header.
    if (adapter != null && !adapter.isEmpty()) {
      hotelListFilterWYJDispalyB = (cacheBean.isOverseasHotel()
          ? HotelABTMaping.ABT_HOI_WYJH : HotelABTMaping.ABT_HOD_WYJH).isHitB();
    }
    // Reads the inherited bean field rather than the cacheBean parameter to choose overseas or
    // domestic.
    boolean hitPreDisplay = HotelUtils
        .isHitPreDisplay(bean != null && bean.isOverseasHotel());
    // The hasMoreHotel clause reduces to: no more hotels, or more hotels and also more recommended
    // ones, or a collapsed bottom list. For example, hasMoreHotel true, hasMoreRecommentHotel
    // false and no collapse hides the header.
    boolean shouldShow = !filterNodes.isEmpty()
            //在列表为空，他们推荐酒店模块没有请求完时，不显示选项
        && !cacheBean.isInterestedHotel
        && (!cacheBean.hasMoreHotel
        || (cacheBean.hasMoreHotel && cacheBean.hasMoreRecommentHotel)
        || cacheBean.isBottomListCollapse())
        && !cacheBean.isListEmpty()
        && !hotelListFilterWYJDispalyB
        && !hitPreDisplay;
    return shouldShow;
  }

  @Override
  public View onHeaderCreate(View convertView, ViewGroup parent) {
    if (ASMUtils.getInterface("9f56ba331d1f58e06706970aadd2bfd0", 3) != null) {
      return (View) ASMUtils.getInterface("9f56ba331d1f58e06706970aadd2bfd0", 3)
          .accessFunc(3, new Object[]{convertView, parent}, this);
    }
    FilterListViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.hotel_list_filter_layout, parent, false);
      holder = new FilterListViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (FilterListViewHolder) convertView.getTag();
    }
    if (activity != null) {
      // 10dp is converted to pixels for the current display and applied on all four sides on every
      // bind.
      int padding = HotelUtils.dip2px(activity, 10);
      holder.container.setPadding(padding, padding, padding, padding);
    }
    boolean hitPreDisplay = HotelUtils
        .isHitPreDisplay(bean != null && bean.isOverseasHotel());
    if (!hitPreDisplay) {
      renderTags(holder.container);
    }
    // With pre-display on, the tags are not rendered and the whole view collapses, yet the trace
    // below is still logged.
    convertView.setVisibility(hitPreDisplay ? View.GONE : View.VISIBLE);
    logBottomTrace();
    return convertView;
  }

  private void logBottomTrace() {
    if (ASMUtils.getInterface("9f56ba331d1f58e06706970aadd2bfd0", 4) != null) {
      ASMUtils.getInterface("9f56ba331d1f58e06706970aadd2bfd0", 4)
          .accessFunc(4, new Object[0], this);
      return;
    }
    // Logs only from a HotelListActivity that has a bean; the trace key depends on whether the
    // bean is overseas.
    if (activity instanceof HotelListActivity) {
      if (bean != null) {
        HotelListActivity hotelListActivity = (HotelListActivity) activity;
        String key = bean.isOverseasHotel() ? "o_hotel_oversea_mainlist_bottom"
            : "o_hotel_inland_mainlist_bottom";
        if (hotelListActivity != null) {
          hotelListActivity.logListTrace(key, SharedUtils.traceMainListBottom(bean));
        }
      }
    }
  }

  private static class FilterListViewHolder {

    ViewGroup container;

    private FilterListViewHolder(View convertView) {
      // The inflated root is the tag container itself.
      container = (ViewGroup) convertView;
    }
  }
}
