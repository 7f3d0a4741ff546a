/*
 * Shows the advanced filter root's exposed items as a separate filter group. Opening saves the
 * current selection, closes the group, rebuilds its children from the root's getExposedFilters
 * through buildFilterDataTree, then restores the saved selection and sets the opened flag; close
 * only clears that flag. Each method first checks ASMUtils.getInterface and delegates to the
 * handler when one is found.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;

import java.util.ArrayList;

public class HotelExposedFilterRoot extends FilterGroup {
    private HotelCommonAdvancedFilterRoot advancedFilterRoot;

    /**
     * The root supplies both the exposed item list and the tree builder used in performOpen.
     */
    public HotelExposedFilterRoot(HotelCommonAdvancedFilterRoot root) {
        super();
        advancedFilterRoot = root;
        this.mType = "filter_root_exposed_poi_fast";
        setIsNeedSycWhenOpend(true);
    }

    @Override
    public boolean canOpen() {
        if (ASMUtils.getInterface("8d81cf3af81c486a2472f3b6b43c2614", 1) != null) {
            return (boolean) ASMUtils.getInterface("8d81cf3af81c486a2472f3b6b43c2614", 1).accessFunc(1, new Object[0], this);
        }
        return true;
    }

    @Override
    public boolean hasOpened() {
        if (ASMUtils.getInterface("8d81cf3af81c486a2472f3b6b43c2614", 2) != null) {
            return (boolean) ASMUtils.getInterface("8d81cf3af81c486a2472f3b6b43c2614", 2).accessFunc(2, new Object[0], this);
        }
        return this.opened;
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener listener) {
        if (ASMUtils.getInterface("8d81cf3af81c486a2472f3b6b43c2614", 3) != null) {
            return (boolean) ASMUtils.getInterface("8d81cf3af81c486a2472f3b6b43c2614", 3).accessFunc(3, new Object[]{listener}, this);
        }
        save();
        closeFilterGroup();
        ArrayList<HotelCommonFilterItem> items = advancedFilterRoot.getExposedFilters();
        if (items != null && items.size() > 0) {
            advancedFilterRoot.buildFilterDataTree(this, items);
        }

        restore();
        this.opened = true;
        return this.opened;
    }

    public void onSelectChange(FilterNode node, boolean from) {
        if (ASMUtils.getInterface("8d81cf3af81c486a2472f3b6b43c2614", 4) != null) {
            ASMUtils.getInterface("8d81cf3af81c486a2472f3b6b43c2614", 4).accessFunc(4, new Object[]{node, new Byte(from ? (byte) 1 : (byte) 0)}, this);
            return;
        }
    }

    /**
     * Clears only the flag, so hasOpened returns false afterwards; this method does not remove any
     * nodes.
     */
    public void close() {
        if (ASMUtils.getInterface("8d81cf3af81c486a2472f3b6b43c2614", 5) != null) {
            ASMUtils.getInterface("8d81cf3af81c486a2472f3b6b43c2614", 5).accessFunc(5, new Object[0], this);
            return;
        }
        this.opened = false;
    }
}
