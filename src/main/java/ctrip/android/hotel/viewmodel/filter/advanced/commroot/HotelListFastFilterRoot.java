/*
 * Map fast-filter root that rebuilds its children from the list out-filter items held by the
 * HotelCommonAdvancedFilterRoot, with no fetch. performOpen saves the selection, closes the group,
 * builds the tree, restores the selection and sets opened; close clears that flag so the next
 * hasOpened returns false. restore and closeFilterGroup only add a replacement check before
 * calling the superclass. Every method first checks ASMUtils.getInterface for a replacement and,
 * when one exists, forwards to its accessFunc.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;

import java.util.ArrayList;

public class HotelListFastFilterRoot extends HotelCommFilterRoot {
    private HotelCommonAdvancedFilterRoot advancedFilterRoot;
    private String scenario = "";

    public HotelListFastFilterRoot(HotelCommonAdvancedFilterRoot root) {
        this.advancedFilterRoot = root;
        this.filterKey = "filter_root_map_fast";
        // "18" is what createScenario and fetchScenario report; performOpen itself does not use
        // it.
        scenario = "18";
        //when open filter panel，need to synchronize list's select
        setIsNeedSycWhenOpend(true);
    }

    @Override
    public boolean hasOpened() {
        if (ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 1) != null) {
            return ((Boolean) ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 1).accessFunc(1, new Object[0], this)).booleanValue();
        }
        // Returns the field directly, bypassing the superclass check.
        return opened;
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener async) {
        if (ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 2) != null) {
            return ((Boolean) ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 2).accessFunc(2, new Object[]{async}, this)).booleanValue();
        }
        // save runs before closeFilterGroup so that restore below can reapply the earlier
        // selection to the rebuilt nodes.
        save();
        closeFilterGroup();

        ArrayList<HotelCommonFilterItem> listOutFilters = advancedFilterRoot.getListOutFilters();

        // A null or empty list leaves the group without rebuilt children, yet the root is still
        // marked opened and true is returned.
        if (listOutFilters != null && listOutFilters.size() > 0) {
            advancedFilterRoot.buildFilterDataTree(this, listOutFilters);
        }

        restore();

        opened = true;

        return opened;
    }

    public ArrayList<String> createScenario() {
        if (ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 3) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 3).accessFunc(3, new Object[0], this);
        }
        // A new one-element list is built on each call, so callers never share it.
        ArrayList<String> l = new ArrayList<>(1);
        l.add(scenario);
        return l;
    }

    @Override
    public String fetchScenario() {
        if (ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 4) != null) {
            return (String) ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 4).accessFunc(4, new Object[0], this);
        }
        return scenario;
    }

    @Override
    public synchronized void restore() {
        if (ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 5) != null) {
            ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // With no replacement returned, this behaves exactly as the inherited restore.
        super.restore();
    }

    @Override
    public void closeFilterGroup() {
        if (ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 6) != null) {
            ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 6).accessFunc(6, new Object[0], this);
            return;
        }
        super.closeFilterGroup();
    }

    public void close() {
        if (ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 7) != null) {
            ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 7).accessFunc(7, new Object[0], this);
        } else {
            // Resets only the opened flag; the children and saved selection stay.
            opened = false;
        }
    }

    /**
     * With no replacement returned, this method does nothing.
     */
    public void onSelectChange(FilterNode node, boolean isSelected) {
        if (ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 8) != null) {
            ASMUtils.getInterface("8d3d39cbd317a58e721b00be830d8433", 8).accessFunc(8, new Object[]{node, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this);
        }
    }
}
