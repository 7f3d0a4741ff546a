package ctrip.android.hotel.viewmodel.filter;

import ctrip.android.hotel.framework.filter.FilterGroup;

/**
 * 筛选树的根节点
 */
public class FilterRoot extends FilterGroup {
}
