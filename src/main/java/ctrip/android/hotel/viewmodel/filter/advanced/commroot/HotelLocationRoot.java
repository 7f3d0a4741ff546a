/*
 * Loads the location filter options for an advanced filter root. When the group opens, it builds a
 * search request from the parent root, adjusts the request's tag and scene bits, and fetches a
 * filter response for its single scenario "3". It then builds the first returned item's sub-items
 * into the tree of the root that the parent registers under this root's key. Each method except
 * the constructor first asks ASMUtils for a handler at its slot and, if one exists, runs that
 * handler instead of its own body.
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

public class HotelLocationRoot extends HotelCommFilterRoot {

    private HotelCommonAdvancedFilterRoot advancedRoot;
    private String scenario = "";

    /**
     * Keeps the parent root, which supplies the request, city, hotel type and tree builder used by
     * performOpen; the scenario set here is the one sent with every fetch.
     */
    public HotelLocationRoot(HotelCommonAdvancedFilterRoot advancedFilterRoot) {
        this.advancedRoot = advancedFilterRoot;
        rootKey = "filter_root_location";
        scenario = "3";
        setIsNeedSycWhenOpend(true);
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener calback) {
        if (ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 2) != null) {
            return (boolean) ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 2).accessFunc(2, new Object[]{calback}, this);
        }

        HotelCommonSearch searchRequest = advancedRoot.buildCommonFilterSearchRequest();
        // In long-rent mode the request's source tag is overwritten; otherwise the tag the parent
        // root built is kept.
        if (LongShortRentUtils.INSTANCE.isLongRent()) {
            searchRequest.sourceFromTag = "hotel_long_short_rent";
        }
        boolean isAmericanHotel = advancedRoot.getHotelType() == 2;
        // OR-ing 4 sets that one bit and keeps any bits the parent already set; for hotel type 2
        // the bitmap is sent unchanged.
        if (!isAmericanHotel)
            searchRequest.sceneBitMap |= 4L;

        ArrayList<String> scenarios = createScenario();
        // An empty list with capacity one, passed as the request content alongside the scenario
        // list from createScenario, e.g. ["3"].
        ArrayList<HotelCommonFilterData> reqContent = new ArrayList<>(1);
        HotelCommonFilterResponse filterResponse = HotelAdvancedFilterDataSource.getInstance().fetcthFilterResponse(advancedRoot.getCityModel(), scenarios, reqContent, searchRequest);
        // A null response means the fetch produced nothing, so opening reports failure and no tree
        // is built.
        if (filterResponse == null) {
            return false;
        }
        // The tree is built on whichever root the parent holds under rootKey, which need not be
        // this instance.
        HotelLocationRoot root = (HotelLocationRoot) advancedRoot.getVirtualFilterRoot(rootKey);

        ArrayList<HotelCommonFilterItem> filters = filterResponse.filters;
        // Only the first item is read; with null or empty filters the method still returns true
        // and leaves the tree as it was.
        if (filters != null && filters.size() > 0) {
            HotelCommonFilterItem filterItem = filters.get(0);
            // mode 1 means single choice
            if (filterItem.operation.mode == 1){
                root.setSingleChoice();
            }

            // The item's sub-items, not the item itself, become the nodes of the tree.
            ArrayList<HotelCommonFilterItem> subItems = filterItem.subItems;
            advancedRoot.buildFilterDataTree(root, subItems);
        }
        return true;
    }

    public ArrayList<String> createScenario() {
        if (ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 3) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 3).accessFunc(3, new Object[0], this);
        }

        // A new list is built on every call, so callers may change it without touching the
        // scenario field.
        ArrayList<String> scenarios = new ArrayList<>(1);
        scenarios.add(scenario);
        return scenarios;
    }

    @Override
    public String fetchScenario() {
        if (ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 4) != null) {
            return (String) ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 4).accessFunc(4, new Object[0], this);
        }

        return scenario;
    }

    @Override
    public synchronized void restore() {
        if (ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 5) != null) {
            ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 5).accessFunc(5, new Object[0], this);
            return;
        }

        super.restore();
    }

    public void onSelectChange(FilterNode filterNode, boolean isParentFilterData) {
        if (ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 1) != null) {
            // With no handler this method does nothing; the boolean reaches the handler as a Byte,
            // 1 for true and 0 for false.
            ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 1).accessFunc(1, new Object[]{filterNode, new Byte(isParentFilterData ? (byte) 1 : (byte) 0)}, this);
            return;
        }

    }

    @Override
    public void closeFilterGroup() {
        if (ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 6) != null) {
            ASMUtils.getInterface("c27646bf4cd1a78b70342cee6895dd41", 6).accessFunc(6, new Object[0], this);
            return;
        }

        super.closeFilterGroup();
    }
}
