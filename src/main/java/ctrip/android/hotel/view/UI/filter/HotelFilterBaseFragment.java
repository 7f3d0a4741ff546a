/*
 * Base fragment for a hotel filter screen that shows a FilterGroup tree, supplied by subclasses
 * through getFilterGroup and getFilterTreeView, in a FilterTreeView. Setup runs once in
 * addFloatingBackground, which fetches both, saves the group state and wires the tree. A group
 * that still needs opening is opened on the FilterUtils worker by InitialLoadTask and bound on the
 * UI thread; otherwise onViewCreated binds it at once, and child groups open lazily through
 * SubTreeLoadTask. Clicks toggle nodes, open subtrees or a second-level screen, and send a
 * c_filter_item trace; back restores the saved state and onDestroy clears the config tags. Each
 * method first hands its call to an ASMUtils handler when one is returned for its key and index,
 * and then skips its own body.
 */
package ctrip.android.hotel.view.UI.filter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelBaseFragment;
import ctrip.android.hotel.view.common.view.HotelFragmentBackable;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the group-open callbacks so InitialLoadTask can pass this fragment to
 * FilterGroup.open, and acts as the tree's item click listener and as the back-press handler.
 */
public abstract class HotelFilterBaseFragment extends HotelBaseFragment implements FilterGroup.FilterGroupOpenListener, FilterTreeView.OnItemClickListener, HotelFragmentBackable {

    /**
     * Forwarded to the tree only in InitialLoadTask's UI step, so it must be set before that step
     * runs; the immediate binding path in onViewCreated does not pass it on.
     */
    protected boolean mIsNotShowCheckBoxUI;
	
    public void setIsNotShowCheckBoxUI(boolean mIsNotShowCheckBoxUI) {
        // When a handler is returned, the boolean goes to it boxed as a Byte of 1 or 0, and the
        // field is left unchanged.
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 1) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 1).accessFunc(1, new Object[]{new Byte(mIsNotShowCheckBoxUI ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.mIsNotShowCheckBoxUI = mIsNotShowCheckBoxUI;
    }
    private FilterTreeView filterTreeView;
    /**
     * Guards addFloatingBackground so the group and tree are fetched and wired only once per
     * fragment instance, although both onViewCreated and onViewCreateCompleted call it.
     */
    private boolean filterInitialized = false;
    /**
     * Not assigned in this class; when set, it is passed to the tree during setup and added as
     * cityid and cityname to the click traces.
     */
    protected HotelCity mCityModel;
    /**
     * Root of the filter tree, taken from getFilterGroup; its save and restore snapshot is what
     * onBackPressed rolls back to.
     */
    private FilterGroup filterGroup;
    /**
     * Pixel heights read from dimension resources in onAttach; bindViewConfig picks one of them
     * for each group's item minimum height.
     */
    private int itemHeightBig;
    private int itemHeightSmall;

    /**
     * Handed to the tree in addFloatingBackground; the tree calls it to load one child group, and
     * the work goes to the same FilterUtils worker that runs the initial load.
     */
    private FilterTreeView.LazyLoader lazyLoader = new FilterTreeView.LazyLoader() {
        @Override
        public void lazyLoad(FilterTreeView tree, FilterGroup parent, int groupPosition, FilterTreeView.SubTreeLoaderListener listener) {
            if (ASMUtils.getInterface("767c71670af8eaadcef5ab161d79ba7b", 1) != null) {
                ASMUtils.getInterface("767c71670af8eaadcef5ab161d79ba7b", 1).accessFunc(1, new Object[]{tree, parent, groupPosition, listener}, this);
                return;
            }

            SubTreeLoadTask task = new SubTreeLoadTask(parent, groupPosition, listener);
            FilterUtils.getFilterSingleThreadWorker().execute(task);
        }
    };
    /**
     * Opens one child group in the background and reports success or failure to the tree's
     * listener on the UI thread, passing the group and its position back unchanged.
     */
    private class SubTreeLoadTask implements Runnable {
        private FilterGroup filterGroup;
        private int position;
        FilterTreeView.SubTreeLoaderListener listener;

        public SubTreeLoadTask(FilterGroup filterGroup, int position, FilterTreeView.SubTreeLoaderListener listener) {
            this.filterGroup = filterGroup;
            this.position = position;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (ASMUtils.getInterface("35ffb544c8e23a44c664335f58241d0c", 1) != null) {
                ASMUtils.getInterface("35ffb544c8e23a44c664335f58241d0c", 1).accessFunc(1, new Object[0], this);
                return;
            }

            Activity activity = getActivity();
            // If the fragment is no longer attached, the task stops before opening and the
            // listener receives neither success nor failure.
            if (activity == null) {
                return;
            }
            // Opened with null instead of this fragment, unlike InitialLoadTask, so this fragment
            // is not handed to the open as its listener.
            final boolean opened = filterGroup.open(null);
            // Only a successful open is saved, making the new children part of the snapshot that
            // onBackPressed restores; their config tags are bound here because the tree was bound
            // before they were loaded.
            if (opened) {//主要把open后操作的数据保存下来
                //将二级筛选项的保存下来
                filterGroup.save();
                // 懒加载,筛选项子项的view属性在这里再次赋值
                bindViewConfig(filterGroup);
            }
            // The activity was captured above, so the listener is still called on the UI thread
            // even if the fragment detaches while the open runs.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("479de3f5f90d2dc4bfad34e2a3bb7781", 1) != null) {
                        ASMUtils.getInterface("479de3f5f90d2dc4bfad34e2a3bb7781", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    if (opened) {
                        listener.onLoadSuccess(filterGroup, position);
                    } else {
                        listener.onLoadFail(filterGroup, position);
                    }
                }
            });
        }
    }
    //第一次加载子view的任务
    private class InitialLoadTask implements Runnable {
        /**
         * Submitted once from onViewCreateCompleted: it opens the root with this fragment as
         * listener and saves, then on the UI thread hides the progress bar, binds configs, passes
         * the flag and group to the tree, and calls initViewForFilterAnchore.
         */
        @Override
        public void run() {
            if (ASMUtils.getInterface("b43c2a9356e6609a9678394742455511", 1) != null) {
                ASMUtils.getInterface("b43c2a9356e6609a9678394742455511", 1).accessFunc(1, new Object[0], this);
                return;
            }
            // Unlike SubTreeLoadTask, the result of open is not checked, so save runs whether or
            // not the open succeeded.
            filterGroup.open(HotelFilterBaseFragment.this);
            filterGroup.save();

            //初始化后，将要显示，因此可以在此初始化UI
            final Activity activity = getActivity();
            // Checked only after open and save, so the group state is updated even when the screen
            // is already closing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("071b046c0f3eabb3b78a39cce1f0d129", 1) != null) {
                        ASMUtils.getInterface("071b046c0f3eabb3b78a39cce1f0d129", 1).accessFunc(1, new Object[0], this);
                        return;
                    }

                    // Checked again because the fragment may detach between posting this runnable
                    // and running it.
                    Activity activity = getActivity();
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // onDestroyView nulls the field, so a view destroyed during the load skips all
                    // binding and the anchor hook.
                    if (filterTreeView != null) {
                        filterTreeView.setProgressBarVisibility(View.GONE);
                        bindViewConfig(filterGroup);
                        filterTreeView.setIsNotShowCheckBoxUI(mIsNotShowCheckBoxUI);
                        filterTreeView.setFilterGroup(filterGroup);
                        initViewForFilterAnchore();
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 2) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 2).accessFunc(2, new Object[]{activity}, this);
            return;
        }

        super.onAttach(activity);
        // The page code comes from getPageCode, which subclasses override; the base value is an
        // empty string.
        mPageCode = getPageCode();
        // Both heights are resolved here, before any view lifecycle method calls bindViewConfig.
        itemHeightBig = activity.getResources().getDimensionPixelSize(R.dimen.hotel_filter_item_height_big);
        itemHeightSmall = activity.getResources().getDimensionPixelSize(R.dimen.hotel_filter_item_height_small);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
        Bundle savedInstanceState) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 3) != null) {
            return (View) ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 3).accessFunc(3, new Object[]{inflater, container, savedInstanceState}, this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * @return the pageCode
     */
    protected String getPageCode() {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 20) != null) {
            return (String) ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 20).accessFunc(20, new Object[0], this);
        }
        // Default for subclasses that do not override; onAttach stores whatever this returns in
        // mPageCode.
        return "";
    }

    @Override
    public void onViewCreateCompleted() {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 4) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 4).accessFunc(4, new Object[0], this);
            return;
        }

        // Called here as well as in onViewCreated; the filterInitialized guard makes the later of
        // the two calls do nothing.
        addFloatingBackground();
        // The background load starts only for a group that can open and has not opened;
        // onViewCreated handles the opposite condition, so at the moment each check runs only one
        // of the two paths binds the group.
        if (filterGroup.canOpen() && !filterGroup.hasOpened()) {
            // Without a tree the load is never submitted, and the group stays unopened.
            if (filterTreeView != null) {
                filterTreeView.setProgressBarVisibility(View.VISIBLE);
                FilterUtils.getFilterSingleThreadWorker().execute(new InitialLoadTask());
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 5) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 5).accessFunc(5, new Object[]{view, savedInstanceState}, this);
            return;
        }

        super.onViewCreated(view, savedInstanceState);

        addFloatingBackground();
        // A group that is already opened or cannot open needs no loading, so configs are bound and
        // the tree is filled right away.
        if (!filterGroup.canOpen() || filterGroup.hasOpened()) {
            bindViewConfig(filterGroup);
            if (filterTreeView != null) {
                filterTreeView.setFilterGroup(filterGroup);
                initViewForFilterAnchore();
            }
        }

        // Runs on every view creation, whichever binding path was taken.
        initViewForTopStyle(view);
    }

    /**
     * 子类在这里布局
     */
    protected void initViewForFilterAnchore() {
        // Hook called right after the tree receives the group on either path; the base class does
        // nothing here.
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 6) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 6).accessFunc(6, new Object[0], this);
            return;
        }


    }

    private void addFloatingBackground() {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 7) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 7).accessFunc(7, new Object[0], this);
            return;
        }

        // One-time setup: fetch the root group and save it as the first restore baseline, then
        // fetch the tree and give it the city, the click listener and the lazy loader.
        if (!filterInitialized) {
            filterGroup = getFilterGroup();
            // Saved before any load, so onBackPressed has a snapshot even if the user leaves
            // before an open completes.
            filterGroup.save();
            filterTreeView = getFilterTreeView();
            if (filterTreeView != null) {
                filterTreeView.setCityModel(mCityModel);
                filterTreeView.setOnItemClickListener(this);
                filterTreeView.setLazyLoader(lazyLoader);
            }

            filterInitialized = true;
        }

    }

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 8) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 8).accessFunc(8, new Object[0], this);
            return;
        }

        // Tasks still queued see null here and skip all tree work.
        filterTreeView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 9) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 9).accessFunc(9, new Object[0], this);
            return;
        }

        super.onDestroy();

        // Removes every TreeViewConfig tag that bindViewConfig set on the group tree.
        clearGroupTags(filterGroup);
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 10) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // 按返回键，要恢复状态
        filterGroup.restore();
    }

    public void setIsTopStyle(boolean isTopStyle) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 11) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 11).accessFunc(11, new Object[]{new Byte(isTopStyle ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // Read by initViewForTopStyle from onViewCreated, so it has to be set before the view is
        // created.
        mIsTopStyle = isTopStyle;
    }

    @Override
    public void onOpenStart(FilterGroup group) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 12) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 12).accessFunc(12, new Object[]{group}, this);
            return;
        }

    }

    @Override
    public void onOpenSuccess(FilterGroup group) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 13) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 13).accessFunc(13, new Object[]{group}, this);
            return;
        }

        // Success and failure are only logged, and only when the group type is non-empty; the tree
        // itself is updated by InitialLoadTask.
        String type = group.getType();
        if (!TextUtils.isEmpty(type)) {
            LogUtil.d(this.getClass().getSimpleName(), "onOpenSuccess: " + type);
        }
    }

    @Override
    public void onOpenFail(FilterGroup group, String errorMsg) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 14) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 14).accessFunc(14, new Object[]{group, errorMsg}, this);
            return;
        }

        // The errorMsg argument is not included in the log line.
        String type = group.getType();
        if (!TextUtils.isEmpty(type)) {
            LogUtil.d(this.getClass().getSimpleName(), "onOpenFail: " + type);
        }
    }

    @Override
    public void onLeafItemClick(FilterTreeView filterTreeView, View view, FilterGroup parent, FilterNode node, int position) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 15) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 15).accessFunc(15, new Object[]{filterTreeView, view, parent, node, position}, this);
            return;
        }

        //增加连续点击的限制
        if (ClickThrottle.isFastClick()) {
            // A click that ClickThrottle reports as too fast is dropped completely: no toggle, no
            // refresh and no trace.
            return;
        }
        // Clicking the already selected node of a single-choice group requests the opposite state,
        // false, refreshes and returns without a trace; for example, selected node plus
        // single-choice group gives requestSelect(false) and no c_filter_item event.
        if (node.isSelected() && parent.isSingleChoice()) {
            node.requestSelect(!node.isSelected());
            // Uses the field rather than the parameter, so nothing is refreshed after
            // onDestroyView.
            if (this.filterTreeView != null) {
                this.filterTreeView.refresh();
            }
            return;
        } else {
            // Every other click, such as an unselected node or any node of a multi-choice group,
            // requests the opposite state, refreshes and falls through to the trace.
            if (!(node.isSelected() && parent.isSingleChoice())) {
                node.requestSelect(!node.isSelected());
                if (this.filterTreeView != null) {
                    this.filterTreeView.refresh();
                }
            }
        }
        // Runs after the request, so the trace's filterselectstate reflects the node's state after
        // the click.
        logNodeItemClick(parent, node);
    }

    @Override
    public void onGroupItemClick(FilterTreeView filterTreeView, View view, FilterGroup parent, FilterGroup group, int position) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 16) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 16).accessFunc(16, new Object[]{filterTreeView, view, parent, group, position}, this);
            return;
        }

        //分组
        if (!(group.getTag() instanceof FilterTreeView.TreeViewConfig)) {
            bindViewConfig(group);
        }

        // The choice between a separate screen and an inline subtree is read from the parent's
        // config, not from the clicked group's; a parent with no config opens inline.
        FilterTreeView.TreeViewConfig config = (FilterTreeView.TreeViewConfig) parent.getTag();
        if (config != null && config.openGrandChildrenInNewWindow) {
            //打开集团二级筛选项管理界面
            openChildrenInNewWindow(group);
        } else {
            // Here the tree passed to the listener is used, not the field.
            filterTreeView.openSubTree(position);
        }
        logGroupItemClick(parent, group);
    }

    /**
     * 打开二级筛选项
     */
    protected void openChildrenInNewWindow(FilterGroup itemGroup) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 17) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 17).accessFunc(17, new Object[]{itemGroup}, this);
            return;
        }

        // The second-level screen gets this fragment as its target, with request code 0, and the
        // clicked group as its parent node.
        HotelSecondFilterFragment secondFilterFragment = new HotelSecondFilterFragment();
        // 主要是后面第一个界面可以得到这个界面的点击回传的消息
        secondFilterFragment.setTargetFragment(this, 0);
        // 设置二级筛选项的父节点
        secondFilterFragment.setFilterGroupAndType(itemGroup, 1);
        // Needs an attached activity; the fragment is added under the tag taken from the second
        // screen's simple class name.
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), secondFilterFragment, HotelSecondFilterFragment.class.getSimpleName());
    }

    /**
     * Called once during setup; a null return is tolerated and leaves every tree step skipped.
     */
    protected abstract FilterTreeView getFilterTreeView();

    /**
     * Called once during setup and must not return null, since save is called on the result at
     * once and later lifecycle methods use it without a check.
     */
    protected abstract FilterGroup getFilterGroup();

    /** told by a filter screen that its selection was submitted */
    public interface FilterCallback {
        void onSelectFinish();
    }

    protected void bindViewConfig(FilterGroup group) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 18) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 18).accessFunc(18, new Object[]{group}, this);
            return;
        }

        // Builds one TreeViewConfig per group, recursively, and stores it as that group's tag; the
        // layout is decided by a single child, the first one that is a group or else the last one.
        FilterTreeView.TreeViewConfig config = new FilterTreeView.TreeViewConfig();
        // A null group returns before any tag is set.
        if (group == null) {
            return;
        }
        group.setTag(config);
        List<FilterNode> children = group.getChildren(true);
        // With no children the loop does not run, and the group keeps an unmodified config.
        int size = children.size();
        boolean isParentView = false;
        for (int i = 0; i < size; i++) {
            FilterNode node = children.get(i);
            // Example: children [leafA, leafB, groupC] decide at groupC, which is not a leaf,
            // giving the nested layout; children [leafA, leafB] decide at leafB, the last one,
            // giving the leaf layout.
            if (!isParentView && (node instanceof FilterGroup || i == size - 1)) {

                // Leaf lists get a divider and padding; the item height is big only for a group
                // with no parent, and small in every other case.
                if (node.isLeaf()) {
                    config.dividerColor = Color.parseColor("#ebedef");
                    config.padding = DeviceInfoUtil.getPixelFromDip(5.0F);
                    FilterGroup parentGroup = (FilterGroup) group.getParent();
                    if (parentGroup == null) {
                        config.itemMinHeight = itemHeightBig;
                    } else {
                        FilterTreeView.TreeViewConfig parentConfig = (FilterTreeView.TreeViewConfig) parentGroup.getTag();
                        if (parentGroup instanceof HotelCommFilterRoot || parentGroup == filterGroup ||
                            (parentConfig != null && parentConfig.openGrandChildrenInNewWindow)) {
                            config.itemMinHeight = itemHeightSmall;
                        } else {
                            config.itemMinHeight = itemHeightSmall;
                        }
                    }

                } else {
                    // Lists that hold groups: only the root is marked isRoot; deeper groups get
                    // padding and a different width weight, and both use the small item height.
                    if (group == filterGroup) {
                        config.isRoot = true;
                        config.dividerColor = Color.parseColor("#ebedef");
                        config.widthWeight = 0.25f;
                        config.itemMinHeight = itemHeightSmall;
                    } else {
                        config.widthWeight = 0.33252f;
                        config.itemMinHeight = itemHeightSmall;
                        config.padding = DeviceInfoUtil.getPixelFromDip(5.0F);
                        config.dividerColor = Color.parseColor("#ebedef");
                    }
                }

                // Set on the first match so later children cannot change the config.
                isParentView = true;
            }
            // Recursion covers every child group whatever the layout choice, and the parent's tag
            // is already set when a child reads it as parentConfig.
            if (node instanceof FilterGroup) {
                bindViewConfig((FilterGroup) node);
            }
        }
    }

    /**
     * 清除建树过程中 FilterTreeView.TreeViewConfig 的标记.
     */
    private void clearGroupTags(FilterGroup group) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 19) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 19).accessFunc(19, new Object[]{group}, this);
            return;
        }

        if (group == null) {
            return;
        }
        // Depth first over the same getChildren(true) traversal that bindViewConfig uses, so every
        // group tagged there is cleared.
        group.setTag(null);
        List<FilterNode> children = group.getChildren(true);
        for (FilterNode node : children) {
            if (node instanceof FilterGroup) {
                clearGroupTags((FilterGroup) node);
            }
        }
    }

    // 用户行为数据点击某一个Item的表现
    private void logGroupItemClick(FilterGroup parent, FilterGroup group) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 21) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 21).accessFunc(21, new Object[]{parent, group}, this);
            return;
        }


        // The event is sent even when group or its data is missing, in that case with an empty
        // map.
        Map<String, Object> map = new HashMap<>();
        //点击筛选项统计，埋点:（item的类型，item的名称，item的id）
        if (group != null) {
            FilterViewModelData groupData = (FilterViewModelData) group.getData();
            if (groupData != null && groupData.realData != null) {
                map.put("filtertype", groupData.realData.data.type);

                map.put("filtername", groupData.realData.data.title);

                map.put("filterid", groupData.realData.data.filterID);
                map.put("filtersubtype", groupData.realData.data.subType);
                if (parent != null) {
                    map.put("filtertitle", parent.getDisplayName());
                } else {
                    map.put("filtertitle", "");
                }

                if (mCityModel != null) {
                    map.put("cityid", mCityModel.cityID);
                    map.put("cityname", mCityModel.cityName);
                }
            }
        }
        UBTLogUtil.logDevTrace("c_filter_item", map);

    }

    private void logNodeItemClick(FilterGroup parent, FilterNode node) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 22) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 22).accessFunc(22, new Object[]{parent, node}, this);
            return;
        }


        Map<String, Object> map = new HashMap<>();
        //点击筛选项统计，埋点:（item的类型，item的名称，item的id）
        int pos = FilterUtils.getFilterPosition(parent, node);
        if (node != null) {
            FilterViewModelData data = (FilterViewModelData) node.getData();
            if (data != null && data.realData != null) {
                map.put("filtertype", data.realData.data.type);
                map.put("filtername", data.realData.data.title);
                map.put("filterid", data.realData.data.filterID);
                map.put("filterposition", pos);
                // Read after the click's select request, so 1 means the node reports selected
                // after the click.
                map.put("filterselectstate", node.isSelected() ? "1" : "0");
                map.put("filtersubtype", data.realData.data.subType);
                if (parent != null) {
                    map.put("filtertitle", parent.getDisplayName());
                } else {
                    map.put("filtertitle", "");
                }

                if (mCityModel != null) {
                    map.put("cityid", mCityModel.cityID);
                    map.put("cityname", mCityModel.cityName);
                }
            }
        }
        // Shares the c_filter_item event with group clicks; node events add the filterposition and
        // filterselectstate keys.
        UBTLogUtil.logDevTrace("c_filter_item", map);


    }

    /**
     * 如果是顶部风格，执行顶部风格的一些属性
     */
    protected void initViewForTopStyle(View view) {
        if (ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 23) != null) {
            ASMUtils.getInterface("82250e81eb937dbc1f0b26edf293c4f1", 23).accessFunc(23, new Object[]{view}, this);
            return;
        }

        // In top style the title view is hidden, and the padding is set to 100 dp at the bottom,
        // converted to pixels, and zero on the other three sides, replacing the root view's
        // previous padding.
        if (mIsTopStyle && view != null) {
            HotelUtils.setViewVisiblity(view.findViewById(R.id.title_view), false);
            view.setPadding(0, 0, 0, DeviceInfoUtil.getPixelFromDip(100.0F));
        }
    }

    /**
     * Declared for other screens; this class neither implements nor calls it.
     */
    public interface FilterTargetFragmentCallback {


        void onDismissScrollUp();

        /**
         * 当子项可以独立选完的时候,调用会使筛选界面自己关闭向上滑动隐藏
         */
        void onSelectFinish();
    }


}
