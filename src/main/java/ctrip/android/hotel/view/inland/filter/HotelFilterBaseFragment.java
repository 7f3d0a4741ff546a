/*
 * Base fragment for filter pages that show a tree of filter groups in a FilterTreeView. Subclasses
 * supply the tree view and the root group. ensureInitialized fetches both once, saves the root's
 * selection state so restoreFilters can roll it back, and wires up clicks and lazy loading. A root
 * that still needs opening is opened on a background thread after the entry animation, then styled
 * and shown on the UI thread; any other root is shown straight away in onViewCreated.
 * applyGroupStyle attaches a FilterGroupTag to each group, and click handling later reads these
 * tags. onDestroy strips the tags.
 */
package ctrip.android.hotel.view.inland.filter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.fragment.HotelBaseFragment;
import ctrip.android.hotel.framework.filter.AllFilterNode;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HotelFilterBaseFragment extends HotelBaseFragment implements FilterActionListener, FilterGroup.FilterGroupOpenListener {

    /**
     * Guards ensureInitialized, which is called from both onViewCreated and onAnimationFinished,
     * so the tree view and root are fetched and saved only once.
     */
    private boolean initialized = false;
    FilterTreeView treeView;

    FilterGroup rootGroup;

    private int itemHeightBig;
    private int itemHeightSmall;

    /**
     * Maps a group type to an action log code; subclasses fill it through fillLogCodes in
     * onAttach, and logGroupAction reads it.
     */
    private Map<String, String> typeLogCodes = new HashMap<>();

    /**
     * Each lazy-load request starts its own thread running GroupLoaderTask for that group and list
     * position.
     */
    private LazyLoader lazyLoader = new LazyLoader() {
        @Override
        public void load(FilterTreeView treeView, FilterGroup filterGroup, int position, FilterLoadCallback callback) {
            new Thread(new GroupLoaderTask(HotelFilterBaseFragment.this, filterGroup, position, callback)).start();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Subclasses read their filter root to choose the page code, so the root must already be
        // set when the fragment attaches, as their newInstance methods do.
        pageName = getFilterPageCode();
        fillLogCodes(typeLogCodes);
        Resources res = activity.getResources();
        itemHeightBig = res.getDimensionPixelSize(R.dimen.hotel_filter_item_height_big);
        itemHeightSmall = res.getDimensionPixelSize(R.dimen.hotel_filter_item_height_small);
    }

    @Override
    public void onAnimationFinished() {
        ensureInitialized();
        // Only a root that can open and has not opened yet is handled here; onViewCreated has
        // already shown every other root.
        if (rootGroup.canOpen() && !rootGroup.hasOpened()) {
            // open the group here
            treeView.setProgressBarVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Opening runs off the UI thread with this fragment as the open listener, and
                    // the result is posted back to the UI thread.
                    rootGroup.open(HotelFilterBaseFragment.this);
                    Activity context = getActivity();
                    // If the fragment has been detached, nothing is posted. getActivity is checked
                    // again on the UI thread because detaching may happen after the post.
                    if (context != null) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    treeView.setProgressBarVisibility(View.GONE);
                                    applyGroupStyle(rootGroup);
                                    treeView.setFilterGroup(rootGroup);
                                }
                            }
                        });
                    }
                }
            }).start();

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ensureInitialized();
        // The exact complement of the condition in onAnimationFinished, so each root is styled and
        // shown by exactly one of the two paths.
        if (!rootGroup.canOpen() || rootGroup.hasOpened()) {
            applyGroupStyle(rootGroup);
            treeView.setFilterGroup(rootGroup);
        }
    }

    private void ensureInitialized() {
        if (!initialized) {
            treeView = createTreeView();
            rootGroup = createFilterGroup();

            // Snapshot of the selections on entry; restoreFilters rolls back to it.
            rootGroup.save();

            treeView.setOnItemClickListener(this);
            treeView.setLazyLoader(lazyLoader);
            initialized = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending work on the shared data source, then strips the tags so no FilterGroupTag
        // stays on the groups.
        HotelAdvancedFilterDataSource.getInstance().cancelAllTask();
        clearGroupTags(rootGroup);
    }

    /**
     * Cancels outstanding data-source tasks first, then returns the root to the snapshot taken in
     * ensureInitialized.
     */
    public void restoreFilters() {
        HotelAdvancedFilterDataSource.getInstance().cancelAllTask();
        rootGroup.restore();
    }

    @Override
    public void onOpenStart(FilterGroup group) {

    }

    @Override
    public void onOpenSuccess(FilterGroup group) {
        String type = group.getType();
        if (!TextUtils.isEmpty(type)) {
            LogUtil.d(this.getClass().getSimpleName(), "onOpenSuccess: " + type);
        }
    }

    @Override
    public void onOpenFail(FilterGroup group, String errorInfo) {
        String type = group.getType();
        if (!TextUtils.isEmpty(type)) {
            LogUtil.d(this.getClass().getSimpleName(), "onOpenFail: " + type);
        }
    }

    @Override
    public void onNodeClick(FilterTreeView treeView, View view, FilterGroup parent, FilterNode child, int position) {
        CtripActionLogUtil.logCode("c_item_right");
        // Taps are ignored on an already-selected "unlimited" or "all" node, and on an
        // already-selected node in a single-choice group, so those cannot be cleared by tapping
        // again; any other tap toggles the node.
        if ((child.isSelected() && (child instanceof UnlimitedFilterNode || child instanceof AllFilterNode)) || (child.isSelected() && parent.isSingleChoice())) {
            return;
        }
        child.requestSelect(!child.isSelected());
        this.treeView.refresh();
    }

    @Override
    public void onGroupClick(FilterTreeView treeView, View view, FilterGroup parent, FilterGroup child, int position) {
        // A child of the root group is a tap in the leftmost column; any deeper group logs as the
        // middle column.
        if (parent == rootGroup) {
            CtripActionLogUtil.logCode("c_item_left");
        } else {
            CtripActionLogUtil.logCode("c_item_middle");
        }

        logGroupAction(child);

        Object tag = child.getTag();
        // A group without a FilterGroupTag is styled now, because the tree view relies on tags to
        // lay it out.
        if (!(tag instanceof FilterGroupTag)) {
            applyGroupStyle(child);
        }
        // The parent's tag decides the presentation: openInNewPage pushes a second filter page,
        // otherwise the group expands in place at its list position.
        FilterGroupTag parentTag = (FilterGroupTag) parent.getTag();
        if (parentTag.openInNewPage) {
            showSecondFilter(child);
        } else {
            treeView.openGroup(position);
        }
    }

    protected void showSecondFilter(FilterGroup group) {
        final HotelSecondFilterFragment fragment = new HotelSecondFilterFragment();
        // This fragment becomes the target so the second page can report back to it.
        fragment.setTargetFragment(this, 0);
        fragment.configure(group, 1);
        CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), fragment, HotelSecondFilterFragment.class.getSimpleName());
    }

    /**
     * The group's style is chosen once, from its first child that is a group, or from its last
     * child if none is. If that child is a leaf, the group gets a grey list style; otherwise it
     * gets a column style. For example, children [leaf, leaf, group] pick the column style from
     * the third child, while [leaf, leaf] pick the list style from the last leaf. Every child
     * group is then styled in turn.
     */
    protected void applyGroupStyle(FilterGroup group) {
        FilterGroupTag tag = new FilterGroupTag();
        group.setTag(tag);
        List<FilterNode> children = group.getChildren(true);
        boolean set = false;
        for (int i = 0, size = children.size(); i < size; i++) {
            FilterNode child = children.get(i);
            if (!set && (child instanceof FilterGroup || i == size - 1)) {
                if (child.isLeaf()) {
                    tag.backgroundColor = Color.parseColor("#dddddd");
                    tag.padding = DeviceInfoUtil.getPixelFromDip(5);
                    // Reads the parent's tag. The recursion tags a parent before its children, so
                    // this holds below a styled group, but a directly styled non-root group needs
                    // a tagged parent.
                    FilterGroup parentGroup = (FilterGroup) group.getParent();
                    FilterGroupTag pTag = (FilterGroupTag) parentGroup.getTag();
                    // Leaf lists directly under a FilterRoot, under the page's root group, or
                    // under a group that opens in a new page use the small row height; deeper ones
                    // use the big height.
                    if (parentGroup instanceof FilterRoot || parentGroup == rootGroup || pTag.openInNewPage) {
                        tag.itemHeight = itemHeightSmall;
                    } else {
                        tag.itemHeight = itemHeightBig;
                    }
                } else {
                    // The root group's column is the grey top-level one at 0.28 of the width;
                    // nested group columns take 0.4 with padding.
                    if (group == rootGroup) {
                        tag.topLevel = true;
                        tag.backgroundColor = Color.parseColor("#dddddd");
                        tag.widthRatio = 0.28f;
                        tag.itemHeight = itemHeightBig;
                    } else {
                        tag.widthRatio = 0.4f;
                        tag.itemHeight = itemHeightBig;
                        tag.padding = DeviceInfoUtil.getPixelFromDip(5);
                    }
                }
                set = true;
            }
            if (child instanceof FilterGroup) {
                applyGroupStyle((FilterGroup) child);
            }
        }
    }

    private void clearGroupTags(FilterGroup group) {
        group.setTag(null);
        List<FilterNode> children = group.getChildren(true);
        for (FilterNode child : children) {
            if (child instanceof FilterGroup) {
                clearGroupTags((FilterGroup) child);
            }
        }
    }

    protected abstract FilterTreeView createTreeView();

    protected abstract FilterGroup createFilterGroup();

    /**
     * An empty page code by default; subclasses return one based on hotel type.
     */
    protected String getFilterPageCode() {
        return "";
    }

    private void logGroupAction(FilterGroup group) {
        String groupType = group.getType();
        // Groups without a type, or with a type missing from typeLogCodes, log nothing.
        if (TextUtils.isEmpty(groupType)) {
            return;
        }
        String actionName = typeLogCodes.get(groupType);
        if (!TextUtils.isEmpty(actionName)) {
            CtripActionLogUtil.logCode(actionName);
        }
    }

    /**
     * Called once from onAttach with the empty map; subclasses add their type-to-code entries.
     */
    protected void fillLogCodes(Map<String, String> typeLogCodes) {

    }

    protected void dismissFilter() {
        CtripFragmentExchangeController.removeFragment(getFragmentManager(), this);
    }

}
