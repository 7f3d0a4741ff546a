/*
 * Fast-filter root that, when opened, rebuilds its children from the out-filter items the
 * HotelCommonAdvancedFilterRoot already holds, with no fetch. performOpen saves the current
 * selection, closes the group, builds the tree, restores the selection and marks itself opened;
 * close clears that flag so hasOpened reports false again. Every method first asks
 * ASMUtils.getInterface for a replacement keyed by the class string and a method index; when one
 * exists, the call goes to its accessFunc and the local body is skipped.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;

import java.util.ArrayList;
import java.util.List;

public class HotelFastFilterRoot extends FilterGroup {
    private HotelCommonAdvancedFilterRoot advancedFilterRoot;
    private List<String> userActionSelectedFilterIds = new ArrayList<>();

    public HotelFastFilterRoot(HotelCommonAdvancedFilterRoot root) {
        this.advancedFilterRoot = root;
        this.filterKey = "filter_root_fast";

        setIsNeedSycWhenOpend(true);
    }

    public void setUserActionSelectedFilterIds(List<String> list) {
        if (ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 1) != null) {
            ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 1).accessFunc(1, new Object[]{list}, this);
        } else {
            userActionSelectedFilterIds = list;
        }
    }

    @Override
    public boolean canOpen() {
        if (ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 2) != null) {
            return ((Boolean) ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 2).accessFunc(2, new Object[0], this)).booleanValue();
        }
        return true;
    }

    @Override
    public boolean hasOpened() {
        if (ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 3) != null) {
            return ((Boolean) ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 3).accessFunc(3, new Object[0], this)).booleanValue();
        }
        // Reads the flag directly, so the result reflects only what performOpen and close have
        // set.
        return opened;
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener async) {
        if (ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 4) != null) {
            return ((Boolean) ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 4).accessFunc(4, new Object[]{async}, this)).booleanValue();
        }
        // save runs before closeFilterGroup so that restore below has the earlier selection to
        // reapply once the tree is rebuilt.
        save();
        closeFilterGroup();
        ArrayList<HotelCommonFilterItem> outFilters = advancedFilterRoot.getOutFilters();
        // A null or empty list skips the build, but the root is still marked opened and true is
        // returned.
        if (outFilters != null && outFilters.size() > 0)
            advancedFilterRoot.buildFilterDataTree(this, outFilters);

        restore();
        opened = true;
        return opened;
    }

    /**
     * With no replacement returned, this method does nothing.
     */
    public void onSelectChange(FilterNode node, boolean isSelected) {
        if (ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 5) != null) {
            ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 5).accessFunc(5, new Object[]{node, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this);
        }
    }

    public void close() {
        if (ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 6) != null) {
            ASMUtils.getInterface("f2346781bd5e208c1139ba086dbd52eb", 6).accessFunc(6, new Object[0], this);
        } else {
            // Resets only the flag; the children and saved selection are left in place.
            opened = false;
        }
    }
}
