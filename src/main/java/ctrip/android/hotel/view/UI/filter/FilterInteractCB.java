/*
 * Callbacks a filter menu uses to get the price/star window's anchor view and to report sort
 * clicks, window dismissals and the filter fragment starting to show.
 */
package ctrip.android.hotel.view.UI.filter;

import android.view.View;

import ctrip.android.hotel.framework.filter.FilterNode;

/**
 * 筛选项菜单事件回调
 */
public interface FilterInteractCB {
    public View getPriceStarWindowAnchorView();
    public void OnSortListItemClick(FilterNode filterNode);
    public void onSortPopWindowDismiss();
    public void onPriceStarWindowDismiss();
    public void onFilterFragmentStartShow();
}
