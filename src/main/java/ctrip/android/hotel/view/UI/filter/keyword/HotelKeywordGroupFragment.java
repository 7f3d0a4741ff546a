/*
 * Loads the hotel keyword filter tree, puts recent searches from the local history database in
 * front of it, and shows the resulting groups in an expandable list. onAttach takes the filter
 * root from the session, or a default root, and wraps it in a HotelKeyWordRoot. onViewCreated
 * builds the adapter, and setData stores the search context and starts loadKeywords, so setData
 * must come after the view exists. If the keyword root is already open, the nodes are built on the
 * calling thread. Otherwise the root is opened on the filter worker and the list is filled back on
 * the UI thread, provided the activity is still alive.
 */
package ctrip.android.hotel.view.UI.filter.keyword;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.UI.inquire.TabTypeUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelKeyWordRoot;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.util.StringUtils;

public class HotelKeywordGroupFragment extends CtripServiceFragment {
    /**
     * Passed to cancelOtherSession when the view is destroyed.
     */
    private static final String TAG = HotelKeywordGroupFragment.class.getSimpleName();
    /**
     * Used for the history database query and passed to the adapter. It stays 0 until setData
     * runs.
     */
    private int hotelType = 0;
    private HotelKeywordAdapter2 adapter;
    private CtripLoadingLayout loadingLayout;
    private ListView keywordList;
    private boolean useFilterFlag;
    /**
     * Set by the cast in onAttach, so a host of any other type fails there with
     * ClassCastException.
     */
    private HotelKeywordActivity activity;
    private HotelDateViewModel dateModel;
    private HotelCommonAdvancedFilterRoot filterRoot;
    private HotelKeyWordRoot keywordRoot;
    /**
     * setData replaces this. buildHistoryGroup compares its cityID, districtID and provinceId with
     * each saved entry, and also passes it to the overseas check.
     */
    private HotelCity city = new HotelCity();

    /**
     * The loading layout's refresh button repeats the whole keyword load.
     */
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("af077165916307766d554e464a1a8fbc", 1) != null) {//isSupport
                ASMUtils.getInterface("af077165916307766d554e464a1a8fbc", 1).accessFunc(
                        1, new Object[]{view}, this);
                return;
            }
            loadKeywords();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        if (ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 1) != null) {//isSupport
            ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 1).accessFunc(
                    1, new Object[]{activity}, this);
            return;
        }
        super.onAttach(activity);
        this.activity = (HotelKeywordActivity) activity;
        // A root stored in the session under "filterRoot" is reused as the same object. If none is
        // stored, or it is null, a default root is built.
        if (Session.getSessionInstance().hasAttribute("filterRoot")) {
            filterRoot = (HotelCommonAdvancedFilterRoot) Session.getSessionInstance().getAttribute("filterRoot");
        }
        if (filterRoot == null) {
            filterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
        }
        // Built once per attach from whichever root was chosen above. loadKeywords opens it and
        // reads its children.
        keywordRoot = new HotelKeyWordRoot(filterRoot, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 2) != null) {//isSupport
            return (View) ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 2).accessFunc(
                    2, new Object[]{
                        inflater, container,
                        savedInstanceState}, this);
        }
        return inflater.inflate(R.layout.hotel_keyword_group_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 3) != null) {//isSupport
            ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 3).accessFunc(
                    3, new Object[]{view, savedInstanceState}, this);
            return;
        }
        loadingLayout = (CtripLoadingLayout) view.findViewById(R.id.loading_layout);
        // The listener is wired before any load, so refresh can retry at any time after the view
        // is created.
        loadingLayout.setRefreashClickListener(refreshClickListener);
        keywordList = (ListView) view.findViewById(R.id.keyword_list);
        // Progress stays hidden until setData starts the first load.
        loadingLayout.removeProcess();
        // The host activity receives the list's scroll events, so it has to implement
        // AbsListView.OnScrollListener.
        keywordList.setOnScrollListener(activity);
        // An empty View becomes the only header and takes ListView position 0. It is added before
        // setAdapter, which older Android versions require.
        View header = new View(getActivity());
        keywordList.addHeaderView(header);
        adapter = new HotelKeywordAdapter2(getActivity());
        keywordList.setAdapter(adapter);
    }

    /**
     * Replaces filterRoot and, only when the adapter already exists, passes it the root's source
     * tag. keywordRoot was built from the earlier root in onAttach and is not rebuilt here.
     */
    public void setHotelCommAdvanceRoot(HotelCommonAdvancedFilterRoot filterRoot) {
        if (ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 4) != null) {//isSupport
            ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 4).accessFunc(
                    4, new Object[]{filterRoot}, this);
            return;
        }
        this.filterRoot = filterRoot;

        if (null != adapter && null != this.filterRoot) {
            adapter.setSourceTag(this.filterRoot.getSourceFromTag());
        }
    }

    public void setData(int hotelType, HotelCity city, HotelDateViewModel dateModel, String refer, String tag, boolean useFilterFlag) {
        if (ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 5) != null) {//isSupport
            ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 5).accessFunc(
                    5, new Object[]{
                        new Integer(hotelType),
                            city, dateModel, refer,
                            tag, new Byte(useFilterFlag ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.hotelType = hotelType;
        this.city = city;
        this.useFilterFlag = useFilterFlag;
        this.dateModel = dateModel;
        // dateModel must be non-null here, because its isInn flag is copied into keywordRoot
        // before loading.
        keywordRoot.setIsInn(this.dateModel.isInn);
        // The listener is replaced on every setData call, and then a new load starts at the end of
        // this method.
        adapter.setOnExpandListener(new HotelKeywordAdapter2.OnExpandListener() {
            @Override
            public void onExpanded(final int position) {
                if (ASMUtils.getInterface("a063d1df1b70e3bb13d1103a20ec80f3", 1) != null) {//isSupport
                    ASMUtils.getInterface("a063d1df1b70e3bb13d1103a20ec80f3", 1).accessFunc(
                            1, new Object[]{position}, this);
                    return;
                }
                // Posting to a new Handler on the current looper delays the check to a later
                // message, after the expanded row has been laid out.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (ASMUtils.getInterface("9bd524fafdafcb68a04025da9e383250", 1) != null) {//isSupport
                            ASMUtils.getInterface("9bd524fafdafcb68a04025da9e383250", 1).accessFunc(
                                    1, new Object[0], this);
                            return;
                        }
                        int firstVisiblePosition = keywordList.getFirstVisiblePosition();
                        int lastVisiblePosition = keywordList.getLastVisiblePosition();
                        // Only a row currently on screen is checked. Its child index is position
                        // minus the first visible position: first visible 3 and position 5 give
                        // child 2.
                        if (firstVisiblePosition <= position && lastVisiblePosition >= position) {
                            View clickView = keywordList.getChildAt(position - firstVisiblePosition);
                            int viewHeight = clickView.getHeight();
                            int bottomY = clickView.getBottom();
                            int listHeight = keywordList.getHeight();
                            // When the row's bottom falls below the list, it is scrolled so that
                            // its top sits listHeight - viewHeight down, which puts its bottom on
                            // the list's lower edge. For example, with a list 1000 tall and a row
                            // 300 tall whose bottom is at 1100, the row's top moves to 700.
                            if (bottomY > listHeight) {
                                keywordList.smoothScrollToPositionFromTop(position, listHeight - viewHeight);
                            }
                        }
                    }
                });
            }
        });
        loadKeywords();
    }

    private void loadKeywords() {
        if (ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 6) != null) {//isSupport
            ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 6).accessFunc(
                    6, new Object[0], this);
            return;
        }
        // Progress is shown before either branch. Each branch hides it again once its nodes are
        // ready.
        loadingLayout.showProcess();
        if (keywordRoot == null) return;
        // An already opened root is read synchronously. Both branches take the children through
        // getChildren(false).
        if (keywordRoot.canOpen() && (keywordRoot != null && keywordRoot.hasOpened())) {
            List<FilterNode> nodes = buildFilterNodes(keywordRoot.getChildren(false));
            loadingLayout.removeProcess();
            adapter.setKeywordData(nodes, hotelType, city, useFilterFlag);
            adapter.setDateModel(dateModel);
            adapter.notifyDataSetChanged();
        } else {
            // open(null) runs off the UI thread, and the adapter is touched only inside the
            // runOnUiThread block below.
            FilterUtils.getFilterSingleThreadWorker().execute(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("17b308ce6b40b2688e31192919712c28", 1) != null) {//isSupport
                        ASMUtils.getInterface("17b308ce6b40b2688e31192919712c28", 1).accessFunc(
                                1, new Object[0], this);
                        return;
                    }
                    keywordRoot.open(null);
                    Activity activity = getActivity();
                    // The activity is checked before posting and again inside the posted runnable,
                    // because it can finish between the two.
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ASMUtils.getInterface("b41240605be800f203138ffafe8795ea", 1) != null) {//isSupport
                                    ASMUtils.getInterface("b41240605be800f203138ffafe8795ea", 1).accessFunc(
                                            1, new Object[0], this);
                                    return;
                                }
                                Activity activity = getActivity();
                                if (activity == null || activity.isFinishing() || null == keywordRoot) {
                                    return;
                                }
                                loadingLayout.removeProcess();
                                List<FilterNode> groups = keywordRoot.getChildren(false);
                                adapter.setDateModel(dateModel);
                                List<FilterNode> nodes = buildFilterNodes(groups);
                                adapter.setKeywordData(nodes, hotelType, city, useFilterFlag);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The result lists the history group first, when there is one, and then each entry of groups
     * that is a FilterGroup with at least one child. Entries of other types are dropped. For null
     * or empty groups the result holds only the history group, or nothing.
     */
    private List<FilterNode> buildFilterNodes(List<FilterNode> groups) {
        if (ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 7) != null) {//isSupport
            return (List) ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 7).accessFunc(
                    7, new Object[]{groups}, this);
        }
        List<FilterNode> nodes = new ArrayList<FilterNode>();
        FilterGroup history = buildHistoryGroup(keywordRoot);
        if (history != null) nodes.add(history);
        if(groups == null || groups.isEmpty()) return nodes;
        for (FilterNode node : groups) {
            if (node instanceof FilterGroup) {
                FilterGroup g = (FilterGroup) node;
                List<FilterNode> cnodes = g.getChildren(false);
                if (null == cnodes || cnodes.size() <= 0) continue;
                // On an inn tab, the group whose filter id is "2" is left out even when it has
                // children.
                if (null != activity && TabTypeUtils.isInnTabType(activity.getTabType())) {
                    if ("2".equals(g.getFilterId())) {
                        continue;
                    }
                }
                nodes.add(g);
            }
        }
        return nodes;
    }

    /**
     * Builds a single-choice group from searches saved for hotelType, with parent as its parent.
     * Returns null when there are no saved searches or when every entry is skipped.
     */
    private FilterGroup buildHistoryGroup(FilterGroup parent) {
        if (ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 8) != null) {//isSupport
            return (FilterGroup) ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 8).accessFunc(
                    8, new Object[]{parent}, this);
        }
        int count = 0;
        ArrayList<FilterSimpleDataModel> list = HotelDBUtils.getSearchQueryHistoryOfHotel(hotelType);
        // isEmpty is called directly, so the database helper has to return a list, never null.
        if (list.isEmpty()) return null;
        FilterGroup group = new FilterGroup();
        group.setParent(parent);
        FilterViewModelData data = new FilterViewModelData();
        data.realData = new HotelCommonFilterItem();
        data.realData.data.type = "33";
        data.realData.data.title = "历史记录";
        data.realData.operation.mode = 1;
        group.setDisplayName("历史记录");
        group.setSingleChoice();
        group.setData(data);
        for (FilterSimpleDataModel model : list) {
            HotelCommonFilterItem hcf = model.filterItem;
            if (hcf == null) continue;

            // Entries without a title are skipped and do not count toward the limit.
            if (StringUtil.emptyOrNull(hcf.data.title)) {
                continue;
            }
            // An entry is dropped when three things hold. First, it is a plain keyword with an
            // empty directSearchKeywordType, and for an overseas city it must also be a direct
            // search. Second, it has at least one nonzero location id. Third, one of its city,
            // district or province ids differs from the current city. For example, a domestic
            // entry with cityId 2, viewed from cityID 1, is skipped, while the same entry with all
            // ids 0 is kept.
            boolean isOverseases = HotelUtils.isOverseasCity(city);
            // skip plain keyword entries that were recorded for a different location
            if (((!isOverseases && StringUtils.isEmpty(model.directSearchKeywordType))
                    || (isOverseases && StringUtils.isEmpty(model.directSearchKeywordType)
                    && model.isDirectSearch))
                    && (model.cityId != 0 || model.districtId != 0 || model.provinceId != 0)
                    && (model.cityId != city.cityID || model.districtId != city.districtID
                    || model.provinceId != city.provinceId)) {
                continue;
            }
            FilterNode node = FilterUtils.justMakeFilterNode(hcf);
            group.addNode(node);
            count++;
            // at most 8 history entries
            if (count == 8) {
                break;
            }
        }

        // count is still 0 when every entry was skipped, and then the group is discarded instead
        // of showing an empty header.
        if (count > 0) return group;
        return null;
    }

    @Override
    public void onDestroyView() {
        if (ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 9) != null) {//isSupport
            ASMUtils.getInterface("f7badac36dd790039a56cb07a0eec4b2", 9).accessFunc(
                    9, new Object[0], this);
            return;
        }
        super.onDestroyView();
        // Runs after the super call, with TAG and a null second argument.
        cancelOtherSession(TAG, null);
    }
}
