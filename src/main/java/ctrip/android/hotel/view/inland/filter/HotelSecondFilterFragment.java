/*
 * Shows a second-level filter page for one FilterGroup handed in through configure, with the
 * group's display name as the title. For page type 2 the tree hides its "unlimited" node and does
 * not mark selections. A node click does not select anything here; it closes this page and
 * forwards the click to the target fragment when that fragment is a HotelFilterBaseFragment.
 */
package ctrip.android.hotel.view.inland.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;

public class HotelSecondFilterFragment extends HotelFilterBaseFragment {

	private FilterGroup filterGroup = new FilterGroup();
	/**
	 * Default 1; only the value 2 changes how the tree behaves.
	 */
	private int pageType = 1;
	private FilterTreeView filterTreeView;

	public HotelSecondFilterFragment() {
	}

	/**
	 * Call before the view is created, because onCreateView reads pageType and onViewCreated reads
	 * the group's name.
	 */
	public void configure(FilterGroup filterGroup, int pageType) {
		this.filterGroup = filterGroup;
		this.pageType = pageType;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hotel_filter_second_page_layout, container, false);
		filterTreeView = (FilterTreeView) view.findViewById(R.id.filter_tree);
		// 类型2的页面不显示"不限"节点，也不标示选中状态
		if (pageType == 2) {
			filterTreeView.setContainUnlimitedNode(false);
			filterTreeView.setIndicateSelectState(false);
		}
		return view;
	}

	@Override
	protected FilterTreeView createTreeView() {
		return filterTreeView;
	}

	@Override
	protected FilterGroup createFilterGroup() {
		return filterGroup;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		CtripTitleView titleBar = (CtripTitleView) view.findViewById(R.id.title_bar);
		titleBar.setTitleText(filterGroup.getDisplayName());
	}

	@Override
	public void onNodeClick(FilterTreeView treeView, View view, FilterGroup parentGroup, FilterNode clickNode,
			int nodeDepth) {
		CtripActionLogUtil.logCode("c_item_left");

		// Dismisses first and then forwards the click with this page's tree view and group; no
		// target of the right type means the click only closes the page.
		dismissFilter();

		Fragment fragment = getTargetFragment();
		if (fragment instanceof HotelFilterBaseFragment) {
			((HotelFilterBaseFragment) fragment).onNodeClick(treeView, view, parentGroup, clickNode, nodeDepth);
		}
	}
}
