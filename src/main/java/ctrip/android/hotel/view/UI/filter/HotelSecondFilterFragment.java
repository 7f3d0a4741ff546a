/*
 * Shows a second-level filter page for a single FilterGroup. The caller supplies the group and a
 * type through setFilterGroupAndType. onCreateView inflates the tree layout and, for TYPE_KEYWORD,
 * turns off the unlimited node and the selection indicator. onViewCreated colors the status bar
 * and inserts a title bar named after the group. A leaf click closes this page and passes the same
 * arguments on to the target fragment when it is a HotelFilterBaseFragment. Every method first
 * defers to an ASMUtils handler when one is registered for its index.
 */
package ctrip.android.hotel.view.UI.filter;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogUtil;

public class HotelSecondFilterFragment extends HotelFilterBaseFragment {

    /**
     * Type values are compared only against filterType, and only in onCreateView.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_KEYWORD = 2;

    private FilterTreeView filterTreeView2;
    /**
     * Starts as an empty group so getFilterGroup returns non-null until a caller replaces it; a
     * null group passed later leaves the title unset.
     */
    private FilterGroup filterGroup2 = new FilterGroup();
    private int filterType = TYPE_NORMAL;

    /**
     * The type must be set before onCreateView runs, because that is the only place it is read.
     */
    public void setFilterGroupAndType(FilterGroup group, int filterType) {
        if (ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 1) != null) {
            ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 1).accessFunc(1, new Object[]{group, filterType}, this);
        } else {
            this.filterGroup2 = group;
            this.filterType = filterType;
        }
    }

    protected FilterTreeView getFilterTreeView() {
        if (ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 3) != null) {
            return (FilterTreeView) ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 3).accessFunc(3, new Object[0], this);
        } else {
            return this.filterTreeView2;
        }
    }

    protected FilterGroup getFilterGroup() {
        if (ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 4) != null) {
            return (FilterGroup) ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 4).accessFunc(4, new Object[0], this);
        } else {
            return this.filterGroup2;
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 2) != null) {
            return (View) ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 2).accessFunc(2, new Object[]{inflater, container, savedInstanceState}, this);
        } else {
            View rootView = inflater.inflate(R.layout.hotel_filter_second_page_layout, container, false);
            this.filterTreeView2 = (FilterTreeView) rootView.findViewById(R.id.filter_tree);
            // Keyword pages hide the unlimited node and the selection indicator; the null check
            // covers a layout without the filter_tree id.
            if (this.filterType == TYPE_KEYWORD && this.filterTreeView2 != null) {
                this.filterTreeView2.setContainUnlimitedNode(false);
                this.filterTreeView2.setIndicateSelectState(false);
            }

            return rootView;
        }
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 5) != null) {
            ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 5).accessFunc(5, new Object[]{view, savedInstanceState}, this);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // On Android 6.0 and later the status bar gets a light color with light mode on; on
            // 5.x a gray-title helper is used instead; older versions are left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CtripStatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#F7F7F7"));
                CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
            }
            CtripTitleView mTitleView = new CtripTitleView(getActivity(), true);
            // The title bar is full width and 50dp tall, converted to pixels, and it is inserted
            // at index 0 so it sits above the tree.
            mTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(50.0F)));
            ((ViewGroup) view).addView(mTitleView, 0);
            mTitleView.setLeftButtonVisible(View.VISIBLE);
            // The title is set only when a group exists, so a null group yields an untitled bar.
            if (this.filterGroup2 != null) {
                mTitleView.setTitleText(this.filterGroup2.getDisplayName());
            }

        }
    }

    /**
     * This page closes first and then forwards the click; if the target fragment is null or of
     * another type, the click only closes the page.
     */
    public void onLeafItemClick(FilterTreeView filterTreeView, View view, FilterGroup filterGroup, FilterNode filterNode, int position) {
        if (ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 6) != null) {
            ASMUtils.getInterface("c6810659e8e2524828d31e2afa486d02", 6).accessFunc(6, new Object[]{filterTreeView, view, filterGroup, filterNode, position}, this);
        } else {
            UBTLogUtil.logDevTrace("c_item_left", null);
            this.dismissSelf();
            Fragment targetFragment = this.getTargetFragment();
            if (targetFragment instanceof HotelFilterBaseFragment) {
                ((HotelFilterBaseFragment) targetFragment).onLeafItemClick(filterTreeView, view, filterGroup, filterNode, position);
            }

        }
    }
}
