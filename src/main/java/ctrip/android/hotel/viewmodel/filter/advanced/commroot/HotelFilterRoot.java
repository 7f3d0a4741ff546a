/*
 * List filter root that fetches its tree each time it opens. performOpen snapshots the selected
 * leaves and, when a reopen is allowed or the root is not yet opened, saves and closes the group.
 * It then builds a search request for scenario "2", fetches through HotelAdvancedFilterDataSource,
 * builds the tree from the first filter's sub-items and reapplies the saved selection. Both
 * performOpen and hasOpened read the data source's isCanReOpen flag, which keeps the root
 * reporting as not opened. Each method first checks ASMUtils.getInterface for a replacement and,
 * if one is found, forwards to accessFunc.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelCommonFilterResponse;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.framework.utils.LongShortRentUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;

import java.util.ArrayList;

public class HotelFilterRoot extends HotelCommFilterRoot {
    private HotelCommonAdvancedFilterRoot advancedFilterRoot;
    private String scenario = "";
    private boolean isTileStyle;

    /**
     * Static, so a single pending skip is shared by every HotelFilterRoot instance; only hasOpened
     * sets and clears it.
     */
    private static boolean reopenSkipPending;

    public void setIsTileStyle(boolean isTile) {
        if (ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 1) != null) {
            ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 1).accessFunc(1, new Object[]{new Byte(isTile ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Read by performOpen, which then sends a fixed scene bitmap with the request.
        isTileStyle = isTile;
    }

    public HotelFilterRoot(HotelCommonAdvancedFilterRoot root) {
        this.advancedFilterRoot = root;
        this.filterKey = "filter_root_list";
        this.scenario = "2";
        setIsNeedSycWhenOpend(true);
    }

    private void cleanInvisibleGroup() {
        if (ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 4) != null) {
            ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Snapshot the selected leaves before the tree is rebuilt
        savedSelectedNodes = getSelectedLeafNodes();
        // Save and close only when a reopen is allowed or the root has not been opened yet;
        // otherwise the existing tree stays and only the snapshot above is taken.
        if (HotelAdvancedFilterDataSource.getInstance().isCanReOpen()
                || !opened) {
            save();
            closeFilterGroup();
        }
    }

    private void restoreSelection() {
        if (ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 5) != null) {
            ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // Uses the same test as cleanInvisibleGroup, so when neither isCanReOpen nor opened has
        // changed in between, this restore pairs with that earlier save; each snapshotted leaf is
        // then re-added with addSelectNode.
        if (HotelAdvancedFilterDataSource.getInstance().isCanReOpen()
                || !opened) {
            restore();
            for (FilterNode n : savedSelectedNodes) {
                addSelectNode(n);
            }
        }
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener async) {
        if (ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 6) != null) {
            return ((Boolean) ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 6).accessFunc(6, new Object[]{async}, this)).booleanValue();
        }
        cleanInvisibleGroup();

        // The request comes from the advanced root's current search state; the two steps below
        // change it only for long rent and tile style.
        HotelCommonSearch commonSearch = advancedFilterRoot.buildCommonFilterSearchRequest();

        //long rent，add tag
        if (LongShortRentUtils.INSTANCE.isLongRent()) {
            commonSearch.sourceFromTag = "hotel_long_short_rent";
        }

        if (isTileStyle) {
            // Non-tile requests keep whatever bitmap the request builder set.
            commonSearch.sceneBitMap = 6L;
        }

        ArrayList<String> scenarios = createScenario();
        // No query items are passed, so the fetch is driven by the scenario list, which holds just
        // "2".
        ArrayList<HotelCommonFilterData> queryItems = new ArrayList<>(1);
        HotelCommonFilterResponse response = HotelAdvancedFilterDataSource.getInstance()
                .fetcthFilterResponse(advancedFilterRoot.getCityModel(),
                        scenarios, queryItems, commonSearch);
        // On a failed fetch the method returns early, after restoring the saved tree and selection.
        if (response == null) {
            restoreSelection();
            return false;
        }

        // The tree is built into the root that the advanced root has registered under this key,
        // which need not be this instance; an empty filters list skips the build but the method
        // still returns true.
        HotelFilterRoot root = (HotelFilterRoot) advancedFilterRoot.getVirtualFilterRoot(filterKey);
        if (response.filters.size() > 0) {
            ArrayList<HotelCommonFilterItem> subItems = response.filters.get(0).subItems;
            advancedFilterRoot.buildFilterDataTree(root, subItems);
        }
        // While a reopen is allowed, the root stays marked as not opened even after a successful
        // fetch.
        if (HotelAdvancedFilterDataSource.getInstance().isCanReOpen()) {
            opened = false;
        }
        restoreSelection();
        return true;
    }

    @Override
    public boolean canOpen() {
        if (ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 3) != null) {
            return ((Boolean) ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 3).accessFunc(3, new Object[0], this)).booleanValue();
        }
        return true;
    }

    /**
     * With no replacement returned, this method does nothing.
     */
    public void onSelectChange(FilterNode node, boolean isSelected) {
        if (ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 2) != null) {
            ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 2).accessFunc(2, new Object[]{node, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this);
        }
    }

    /**
     * Returns a new one-element list on each call, so a caller can change it without touching the
     * field.
     */
    public ArrayList<String> createScenario() {
        if (ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 7) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 7).accessFunc(7, new Object[0], this);
        }
        ArrayList<String> scenarios = new ArrayList<>(1);
        scenarios.add(scenario);
        return scenarios;
    }

    @Override
    public String fetchScenario() {
        if (ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 8) != null) {
            return (String) ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 8).accessFunc(8, new Object[0], this);
        }
        return scenario;
    }

    @Override
    public boolean hasOpened() {
        if (ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 9) != null) {
            return ((Boolean) ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 9).accessFunc(9, new Object[0], this)).booleanValue();
        }

        // After a reopen request, report "not opened" once more on the following call
        if (HotelAdvancedFilterDataSource.getInstance().isCanReOpen()) {
            opened = false;
            reopenSkipPending = true;
            return opened;
        }
        // Example: call 1 with isCanReOpen true returns false and sets the pending flag; call 2
        // with it false takes this branch, returns false and clears the flag; call 3 falls through
        // to super.hasOpened().
        if (reopenSkipPending) {
            opened = false;
            reopenSkipPending = false;
            return opened;
        }
        return super.hasOpened();
    }

    public void close() {
        if (ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 10) != null) {
            ASMUtils.getInterface("ca6107688c2d44e00cd42ee7b09fd50f", 10).accessFunc(10, new Object[0], this);
        } else {
            // Resets only the opened flag; the tree and reopenSkipPending are left as they are.
            opened = false;
        }
    }
}
