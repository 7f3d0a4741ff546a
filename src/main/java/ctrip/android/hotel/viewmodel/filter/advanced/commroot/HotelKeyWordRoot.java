/*
 * Keyword filter root that fetches its options for one scenario string and also keeps the
 * top-hotel list from the same response. The constructor picks "7" for tile style or "11"
 * otherwise, and setIsInn(true) switches it to "10". createScenario and fetchScenario both read
 * that value, so setIsInn must be called before performOpen for the fetch to use it. performOpen
 * builds the tree into this root and may switch it to single choice; getTopHotels returns what the
 * last successful open stored.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelCommonFilterResponse;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.contract.model.LocalTopHotelInfo;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;

import java.util.ArrayList;
import java.util.Iterator;

public class HotelKeyWordRoot extends HotelCommFilterRoot {
    private HotelCommonAdvancedFilterRoot advancedFilterRoot;

    private final String rootKey = "keyword_root";

    /**
     * Empty until a performOpen gets a non-null response, which replaces it with that response's
     * list.
     */
    private ArrayList<LocalTopHotelInfo> topHotels = new ArrayList<>();

    public HotelKeyWordRoot(HotelCommonAdvancedFilterRoot root, boolean isTileStyle) {
        this.advancedFilterRoot = root;
        if (isTileStyle) {
            scenario = "7";
        } else {
            scenario = "11";
        }
        setIsNeedSycWhenOpend(true);
    }

    /**
     * Although declared after the constructor, this initializer runs before the constructor body,
     * so the "7" or "11" set there is not overwritten with "".
     */
    private String scenario = "";

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener async) {
        if (ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 1) != null) {
            return ((Boolean) ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 1).accessFunc(1, new Object[]{async}, this)).booleanValue();
        }
        // Without the advanced root there is no request or city model to fetch with, so opening
        // fails.
        if (advancedFilterRoot == null) {
            return false;
        }

        HotelCommonSearch commonSearch = advancedFilterRoot.buildCommonFilterSearchRequest();
        ArrayList<String> scenarios = createScenario();
        ArrayList<HotelCommonFilterData> queryItems = new ArrayList<>(1);
        HotelCommonFilterResponse response = HotelAdvancedFilterDataSource.getInstance()
                .fetcthFilterResponse(advancedFilterRoot.getCityModel(), scenarios,
                        queryItems, commonSearch);
        if (response == null) {
            // A failed fetch returns false and leaves both the tree and topHotels unchanged.
            return false;
        }

        if (response.filters.size() > 0) {
            HotelCommonFilterItem advanceItem = response.filters.get(0);
            // Mode 1 on the first filter item turns the whole root to single choice; any other
            // mode leaves the choice setting as it was.
            if (advanceItem.operation.mode == 1) {
                setSingleChoice();
            }
            ArrayList<HotelCommonFilterItem> subItems = advanceItem.subItems;
            advancedFilterRoot.buildFilterDataTree(this, subItems);
        }
        // Set for any non-null response, even when filters is empty.
        topHotels = response.topHotels;

        return true;
    }

    public ArrayList<LocalTopHotelInfo> getTopHotels() {
        if (ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 2) != null) {
            return (ArrayList<LocalTopHotelInfo>) ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 2).accessFunc(2, new Object[0], this);
        }
        return topHotels;
    }

    public ArrayList<String> createScenario() {
        if (ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 3) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 3).accessFunc(3, new Object[0], this);
        }
        ArrayList<String> scenarios = new ArrayList<>(1);
        scenarios.add(scenario);
        return scenarios;
    }

    @Override
    public String fetchScenario() {
        if (ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 4) != null) {
            return (String) ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 4).accessFunc(4, new Object[0], this);
        }
        return scenario;
    }

    /**
     * With no replacement returned, this method does nothing.
     */
    public void onSelectChange(FilterNode node, boolean isSelected) {
        if (ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 5) != null) {
            ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 5).accessFunc(5, new Object[]{node, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this);
        }
    }

    @Override
    public void discardHistory() {
        // The lock is taken before the replacement check, so a replacement also runs under it; the
        // body does not call super.discardHistory and only forces leaves off, so the child nodes
        // stay in the tree.
        synchronized (this) {
            if (ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 6) != null) {
                ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 6).accessFunc(6, new Object[0], this);
                return;
            }
            // deselect every leaf, recursing into sub-groups
            Iterator<FilterNode> iter = childNodes.iterator();
            while (iter.hasNext()) {
                FilterNode n = iter.next();
                if (n instanceof FilterGroup) {
                    ((FilterGroup) n).discardHistory();
                } else {
                    n.forceSelect(false);
                }
            }
        }
    }

    public void setIsInn(boolean yes) {
        if (ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 7) != null) {
            ASMUtils.getInterface("2f616f79a1ac0ee65894197e19b1c18f", 7).accessFunc(7, new Object[]{new Byte(yes ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Passing false leaves the scenario unchanged, so it never switches back to "7" or "11".
        if (yes) {
            scenario = "10";
        }
    }
}
