/*
 * Shows the room filter page, where a tree view displays the root's virtual filter root and a
 * FilterPresenter separately drives the "filter_top" self-defined group. The root must be set
 * through newInstance before onCreateView, which saves the self-defined group so that
 * restoreFilters can bring it back. Each tree click and each reset refreshes the presenter so its
 * view keeps up with the shared root. Submit commits the virtual root, notifies a listener and
 * dismisses the page.
 */
package ctrip.android.hotel.view.inland.filter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.group.HotelRoomSelfDefineFilterGroup;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Desc 房间过滤
 */
public class HotelRoomFilterFragment extends HotelFilterBaseFragment implements View.OnClickListener {

	/* 可以在onCreateView之前设置 */
	private HotelRoomFilterRoot roomFilterRoot = new HotelRoomFilterRoot();
	/**
	 * Group that the tree draws and that submit commits; it is assigned in onCreateView, so
	 * createFilterGroup returns null if it is called before then.
	 */
	private FilterRoot virtualFilterRoot;
	/**
	 * Snapshot is taken in onCreateView and brought back by restoreFilters.
	 */
	private HotelRoomSelfDefineFilterGroup selfDefineGroup;

	private FilterTreeView filterTreeView;
	/**
	 * Presenter for the self-defined group; it is refreshed after every node click and every reset
	 * because the tree does not redraw it.
	 */
	private FilterPresenter roomFilterBinder;
	/**
	 * Pixel height read in onAttach and written into each group's tag in applyGroupStyle.
	 */
	private int itemHeight;

	public HotelRoomFilterFragment() {
	}

	/**
	 * Use this factory so the root is in place before onCreateView reads it; otherwise the default
	 * empty root is used.
	 */
	public static HotelRoomFilterFragment newInstance(HotelRoomFilterRoot filterRoot) {
		HotelRoomFilterFragment fragment = new HotelRoomFilterFragment();
		fragment.setRoomFilterRoot(filterRoot);
		return fragment;
	}

	/**
	 * 设置数据。可以在onCreateView之前调用
	 */
	private void setRoomFilterRoot(HotelRoomFilterRoot filterRoot) {
		this.roomFilterRoot = filterRoot;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before the view is created, so the height is already known when groups are
		// styled.
		itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.hotel_filter_item_height_big);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		pageName = "hotel_roomFilter";
		View view = inflater.inflate(R.layout.hotel_room_filter_fragment, container, false);
		filterTreeView = (FilterTreeView) view.findViewById(R.id.filter_tree);

		// The tree shows the root's virtual root (bed, breakfast, payment), while the "filter_top"
		// child is bound separately through the presenter.
		virtualFilterRoot = roomFilterRoot.getVirtualFilterRoot();
		// The cast requires the "filter_top" child to be a HotelRoomSelfDefineFilterGroup; any
		// other type throws ClassCastException.
		selfDefineGroup = (HotelRoomSelfDefineFilterGroup) roomFilterRoot.getChild("filter_top");
		// Saved before any user change, so restore returns the group to its state when the page
		// opened.
		selfDefineGroup.save();

		// 自定义筛选绑定view
		roomFilterBinder = new FilterPresenter(selfDefineGroup);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		CtripTitleView titleBar = (CtripTitleView) view.findViewById(R.id.title_bar);
		titleBar.setTitleText(R.string.hotel_room_filter_title);
		view.findViewById(R.id.btn_reset).setOnClickListener(this);
		view.findViewById(R.id.btn_submit).setOnClickListener(this);

		// Binding needs both the inflated page and the tree view, so it waits until the view
		// exists.
		roomFilterBinder.bindView(view, filterTreeView, getActivity());
	}

	@Override
	protected FilterTreeView createTreeView() {
		return filterTreeView;
	}

	@Override
	protected FilterGroup createFilterGroup() {
		return virtualFilterRoot;
	}

	@Override
	protected void applyGroupStyle(FilterGroup filterGroup) {
		super.applyGroupStyle(filterGroup);
		((FilterGroupTag) filterGroup.getTag()).itemHeight = itemHeight;
	}

	@Override
	public void onNodeClick(FilterTreeView treeView, View view, FilterGroup parentGroup, FilterNode clickNode,
			int nodeDepth) {
		super.onNodeClick(treeView, view, parentGroup, clickNode, nodeDepth);
		// Refresh runs after the base class has applied the click, so the presenter shows the new
		// selection.
		roomFilterBinder.refresh();
	}

	@Override
	public void restoreFilters() {
		super.restoreFilters();
		// The tree is restored by the base class first, then the self-defined group from its
		// snapshot.
		selfDefineGroup.restore();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.btn_submit) {
			virtualFilterRoot.submit();
			// 通知目标页面或所在Activity筛选已提交
			Fragment targetFragment = getTargetFragment();
			// The target fragment takes precedence and the activity is told only when the target
			// is not a listener; with neither, the page simply closes.
			if (targetFragment instanceof FilterResultListener2) {
				((FilterResultListener2) targetFragment).onFilterConfirmed();
			} else if (getActivity() instanceof FilterResultListener2) {
				((FilterResultListener2) getActivity()).onFilterConfirmed();
			}
			dismissFilter();
			return;
		}

		if (id == R.id.btn_reset) {
			CtripActionLogUtil.logCode("c_restore");
			// Resets the whole room root, then redraws both the tree and the presenter because
			// both display parts of it.
			roomFilterRoot.resetFilterTree(true);
			filterTreeView.notifyDataChanged();
			roomFilterBinder.refresh();
		}
	}

}
