/*
 * Shows one page of keyword filter options as a two-column grid that does not scroll, with up to
 * sixteen entries, each marked by a numbered hot icon, plus a "more" entry that opens the whole
 * group in a deeper view. The owner passes in a FilterGroup and a page index through setmData
 * before the view is built. onCreateView then reads search state from the activity-scoped
 * HotelKeyWordViewModel, decides whether the group has more than sixteen items, and wires the grid
 * in updateUI. Tapping an entry logs traces, then either opens a topic web page or returns the
 * item to the hosting HotelKeywordActivity. Tapping "more" pushes a second-level filter fragment
 * or an all-keyword fragment, chosen by the city's country and the group type. Most methods first
 * ask ASMUtils for a handler under their key and index; when one exists it gets the arguments and
 * the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.filter.keyword.HotelKeyWordNew;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.HotelCommFilterRoot;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.view.pressdown.HotelPressDownButton;
import ctrip.android.hotel.framework.view.pressdown.HotelPressDownLinearLayout;
import ctrip.android.hotel.view.UI.filter.keyword.HotelAllKeywordFragment;
import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordActivity;
import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordSecondFilterFragment;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment for one page of keyword groups; its state comes from setmData and from the host
 * activity's shared view model.
 */
public class FilterViewpagerFragment extends CtripServiceFragment {

    /**
     * Clickable container for the "more" action; it carries the group and page index as tags for
     * the shared listener.
     */
    private HotelPressDownLinearLayout moreDetailLayout;

    private RecyclerView recyclerView;
    /**
     * Sixteen rank icons, one for each index from 0 to 15, filled once by loadHotDrawables.
     */
    private List<Drawable> hotDrawables;
    /**
     * True only when the group has more than sixteen children; bind then hides every item from
     * index 16 on.
     */
    private boolean hasOverflow = false;
    private FilterNodeAdapter adapter;
    /**
     * Group shown on this page; it must be set through setmData before onCreateView, or updateUI
     * leaves the grid empty.
     */
    private FilterGroup filterGroup;
    /**
     * Activity-scoped state that supplies city, dates, city type and the source tag for searches.
     */
    private HotelKeyWordViewModel viewModel;
    /**
     * Host activity that receives chosen keywords and action traces; it also owns the fragment
     * manager used to push detail fragments.
     */
    private HotelKeywordActivity hostActivity;
    private TextView moreDetailText;
    /**
     * Page index from setmData, stored as a tag on both "more" views.
     */
    private int position;
    /**
     * Source tag copied from the search parameters in onCreateView and passed on to searches built
     * in openSecondFilterGroup.
     */
    private String sourceFromTag = "";

    @Override
    public void onAttach(@NonNull Activity activity) {
        // When ASMUtils returns a handler for this key and index, the call goes to it and the
        // default attach logic below is skipped.
        if (ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 1) != null) {
            ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 1).accessFunc(1, new Object[]{activity}, this);
            return;
        }
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        hostActivity = (HotelKeywordActivity) activity;
        try {
            if (getActivity() != null) {
                // Scoping the provider to the activity means every caller using the same activity
                // and class gets the same view model instance, so this page sees the state the
                // rest of the keyword screen writes.
                viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(HotelKeyWordViewModel.class);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Inflates the page, caches its views, loads the icons and computes the overflow flag before
     * updateUI, because binding depends on both.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 2) != null) {
            return (View) ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 2).accessFunc(2, new Object[]{inflater, container, savedInstanceState}, this);
        }
        View view = inflater.inflate(R.layout.hotel_keyword_group_viewpager_fragment, container, false);
        moreDetailLayout = view.findViewById(R.id.hotel_keyword_more_detail_id);
        recyclerView = view.findViewById(R.id.hotel_keyword_group_item);
        moreDetailText = view.findViewById(R.id.more_detail_text);
        // Reads through viewModel, which onAttach must already have set.
        sourceFromTag = viewModel.getState().getSearchParam().getSourceFromTag();
        loadHotDrawables();
        // Example: a group with 20 children gives true, so only the first sixteen show and the
        // "more" text appears; a null group or one with 16 or fewer children gives false.
        hasOverflow = filterGroup == null || !(filterGroup.getChildren(false).size() > 16) ? false : true;
        updateUI();
        return view;
    }

    /**
     * Does nothing beyond the ASMUtils dispatch; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 3) != null) {
            ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 3).accessFunc(3, new Object[]{view, savedInstanceState}, this);
            return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 4) != null) {
            ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 4).accessFunc(4, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the group and page index; call it before the view is created, because onCreateView
     * and updateUI read both fields.
     */
    public void setmData(FilterGroup group, int position) {
        if (ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 5) != null) {
            ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 5).accessFunc(5, new Object[]{group, position}, this);
            return;
        }
        this.filterGroup = group;
        this.position = position;
    }

    /**
     * Adapter whose rows are the group's children, read with getChildren(false) on each count and
     * bind.
     */
    private class FilterNodeAdapter extends RecyclerView.Adapter<FilterNodeViewHolder> {

        /**
         * Group held by the adapter; it is the same object as the fragment's filterGroup at
         * creation time.
         */
        private FilterGroup filterGroup;

        @Override
        public void onBindViewHolder(@NonNull FilterNodeViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        @NonNull
        @Override
        public FilterNodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public FilterNodeAdapter(FilterGroup group) {
            this.filterGroup = group;
        }

        /**
         * Inflates one grid cell; every row uses the same layout whatever the view type.
         */
        @NonNull
        public FilterNodeViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            if (ASMUtils.getInterface("e9d59bc7a9f10521d8688b7a312ae498", 1) != null) {
                return (FilterNodeViewHolder) ASMUtils.getInterface("e9d59bc7a9f10521d8688b7a312ae498", 1).accessFunc(1, new Object[]{parent, viewType}, this);
            }
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_keyword_group_recyclerview_detail, parent, false);
            return new FilterNodeViewHolder(v);
        }

        public void bindHolder(@NonNull FilterNodeViewHolder holder, int position) {
            if (ASMUtils.getInterface("e9d59bc7a9f10521d8688b7a312ae498", 2) != null) {
                ASMUtils.getInterface("e9d59bc7a9f10521d8688b7a312ae498", 2).accessFunc(2, new Object[]{holder, position}, this);
                return;
            }
            // Looks the child up by adapter position, so the list must not shrink between
            // getItemCount and binding.
            FilterNode filterNode = filterGroup.getChildren(false).get(position);
            holder.bind(filterNode, position);
        }

        @Override
        public int getItemCount() {
            if (ASMUtils.getInterface("e9d59bc7a9f10521d8688b7a312ae498", 3) != null) {
                return (int) ASMUtils.getInterface("e9d59bc7a9f10521d8688b7a312ae498", 3).accessFunc(3, new Object[0], this);
            }
            // Count of all children, including any past sixteen; bind hides those when hasOverflow
            // is true.
            return filterGroup.getChildren(false).size();
        }
    }

    /**
     * One grid cell: a rank icon plus a text button; the button's click runs onClick below.
     */
    private class FilterNodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView icon;
        private HotelPressDownButton textButton;

        public FilterNodeViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.recyclerview_detail_Num_icon);
            textButton = itemView.findViewById(R.id.recyclerview_detail_text);
            // The holder listens to its own button; bind stores the position and node on the
            // button as tags for onClick to read back.
            textButton.setOnClickListener(this);
        }

        /**
         * Fills the cell for a node; a null node or negative position leaves the cell untouched.
         */
        public void bind(@Nullable FilterNode filterNode, int position) {
            if (ASMUtils.getInterface("99e4d8e15397ab116a021ef467a18fd6", 1) != null) {
                ASMUtils.getInterface("99e4d8e15397ab116a021ef467a18fd6", 1).accessFunc(1, new Object[]{filterNode, position}, this);
                return;
            }
            if (filterNode == null || position < 0) {
                return;
            }
            String name = filterNode.getDisplayName();
            Drawable drawable;
            // With overflow, indices 0 to 15 get icon and text, and later ones are hidden and
            // return before their tags are set.
            if (hasOverflow) {
                // The icon list holds exactly sixteen drawables, so index 16 or more would be out
                // of range here.
                if (position < 16) {
                    drawable = hotDrawables.get(position);
                    icon.setImageDrawable(drawable);
                    icon.setVisibility(View.VISIBLE);
                    textButton.setText(name);
                    textButton.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so hidden cells take up no space in the grid.
                    icon.setVisibility(View.GONE);
                    textButton.setVisibility(View.GONE);
                    return;

                }
            } else {
                // Without overflow the group has at most sixteen children, so indices stay within
                // 0 to 15 and match the icon list.
                if (position <= 15) {
                    drawable = hotDrawables.get(position);
                    icon.setImageDrawable(drawable);
                    icon.setVisibility(View.VISIBLE);
                    textButton.setText(name);
                    textButton.setVisibility(View.VISIBLE);
                }
            }

            // The position and node are kept on the button so onClick can read them without a
            // reference to the holder.
            textButton.setTag(R.id.tag_view_position, position);
            textButton.setTag(R.id.tag_filterNode, filterNode);
        }

        /**
         * Handles a tap on an entry: logs a click trace, then opens a topic page or returns the
         * entry to the host.
         */
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("99e4d8e15397ab116a021ef467a18fd6", 2) != null) {
                ASMUtils.getInterface("99e4d8e15397ab116a021ef467a18fd6", 2).accessFunc(2, new Object[]{v}, this);
                return;
            }
            // The position tag is written in bind together with the node tag.
            int position = (int) v.getTag(R.id.tag_view_position);
            Object dataObj = v.getTag(R.id.tag_filterNode);
            if (dataObj == null) {
                return;
            }
            // Assumes the node's data is a FilterViewModelData with filled realData.data fields;
            // type, id, title and value are all read from it.
            if (dataObj instanceof FilterNode) {
                FilterNode filterNode = (FilterNode) dataObj;
                FilterViewModelData data = (FilterViewModelData) filterNode.getData();
                HashMap<String, Object> tag = new HashMap<>();
                tag.put("type", data.realData.data.type);
                tag.put("id", data.realData.data.filterID);
                tag.put("name", data.realData.data.title);
                // Rank is the zero-based grid position as a string, so the first cell logs "0".
                tag.put("rank", String.valueOf(position));
                HotelActionLogUtil.logTrace("c_keyword_click", tag);

                HotelCity city = viewModel.getState().getCity();
                HotelLogUtil.logHotKeywordClickTrace(filterNode, city, position);
                // Stays 0 when the type string cannot be parsed, which selects the module for type
                // 0.
                int filterType = 0;
                try {
                    filterType = StringUtil.toInt(data.realData.data.type);
                } catch (Exception e) {
                }
                // Module name for the trace comes from a static lookup in
                // HotelKeywordGroupFragmentNew.
                String module = HotelKeywordGroupFragmentNew.getModule(filterType);
                if (hostActivity instanceof HotelKeywordActivity) {
                    hostActivity.logActionTrace("o_hotel_inquire_keyword", HotelLogUtil.traceKeywordAutoCompleteClickLog(data.realData, viewModel.getState().getCity(), filterType, module, "", "", "", ""));
                }
                // Type 73 opens a topic page using the node's value; every other type returns the
                // node data to the activity as the keyword result.
                if ("73".equals(String.valueOf(filterType))) {
                    openTopicPage(data.realData.data.value);
                } else {
                    if (hostActivity instanceof HotelKeywordActivity) {
                        hostActivity.returnKeywordResult(data);
                    }
                }
            }
        }
    }

    /**
     * Builds the grid adapter, a two-column non-scrolling layout and the "more" click handling for
     * the current group; it returns early if no group is set.
     */
    public void updateUI() {
        if (ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 6) != null) {
            ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 6).accessFunc(6, new Object[0], this);
            return;
        }
        if (filterGroup == null) {
            return;
        }
        adapter = new FilterNodeAdapter(filterGroup);
        recyclerView.setAdapter(adapter);
        // Vertical scrolling is turned off, so the grid takes its full height inside whatever
        // parent scrolls the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                if (ASMUtils.getInterface("d8eb33bc14316ffb8cd39799a0d38319", 1) != null) {
                    return (boolean) ASMUtils.getInterface("d8eb33bc14316ffb8cd39799a0d38319", 1).accessFunc(1, new Object[0], this);
                }
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        // The untagged slot holds the group and a keyed slot holds the page index; the listener
        // reads both.
        moreDetailLayout.setTag(filterGroup);
        moreDetailLayout.setTag(R.id.hotel_keyword_position_id, position);
        // One listener serves both the layout and the text; it needs the same tags on each view.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("8296ac7f9dcc022c27b6c533fd4cb30d", 1) != null) {
                    ASMUtils.getInterface("8296ac7f9dcc022c27b6c533fd4cb30d", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // Only a FilterGroup tag goes on; any other tag makes the click do nothing.
                Object dataObj = v.getTag();
                FilterGroup group = new FilterGroup();
                if (dataObj instanceof FilterGroup) {
                    group = (FilterGroup) dataObj;
                    if (group == null) {
                        return;
                    }
                    FilterViewModelData data = (FilterViewModelData) group.getData();
                    // Stays -1 when the group has no view-model data, and that value is passed to
                    // the module lookup.
                    int filterType = -1;
                    if (data != null) {
                        filterType = StringUtil.toInt(data.realData.data.type);
                    }
                    HashMap<String, Object> logMap = new HashMap<>();
                    logMap.put("module", HotelKeywordGroupFragmentNew.getModule(filterType));
                    HotelCity city = viewModel.getState().getCity();
                    HotelLogUtil.pushRegionIdAndRegionType(city, logMap);
                    logMap.put("regionname", city.cityName);
                    // Special regions overwrite the region type in the log map with 5, after
                    // pushRegionIdAndRegionType has filled it.
                    if (viewModel.getState().isSpecialRegion()) {
                        logMap.put("regiontype", 5);
                    }
                    // City type 2 logs the overseas expand event; every other value logs the
                    // inland event.
                    if (viewModel.getState().getCityType() == 2) {
                        HotelActionLogUtil.logTrace("o_hotel_oversea_hotkeyword_arrow_updown_expand", logMap);
                    } else {
                        HotelActionLogUtil.logTrace("o_hotel_inland_hotkeyword_arrow_updown_expand", logMap);
                    }


                    group.getChildren(false);
                    ((Integer) v.getTag(R.id.hotel_keyword_position_id)).intValue();
                    // Domestic cities always open the second-level filter list; other cities open
                    // it only for group type "41" (compared ignoring case) and otherwise open the
                    // all-keyword fragment.
                    if (city.countryEnum == CityModel.CountryEnum.Domestic) {

                        openSecondFilterGroup(group);

                    } else {
                        if ("41".equalsIgnoreCase(group.getType())) {
                            openSecondFilterGroup(group);
                        } else {
                            openAllKeyWordFragment(group);
                        }
                    }
                }
            }
        };
        // The text view gets the same tags as the layout so that a tap on either reaches the same
        // branch.
        moreDetailText.setTag(filterGroup);
        moreDetailText.setTag(R.id.hotel_keyword_position_id, position);
        moreDetailText.setOnClickListener(listener);
        moreDetailLayout.setOnClickListener(listener);
        // The "more" text is shown only when the group has more than sixteen children, the same
        // threshold as hasOverflow.
        int filterSize = filterGroup.getChildren(false).size();
        if (filterSize > 16) {
            String title = filterGroup.getDisplayName();
            // Thin rounded outline: stroke width 0.5, colour #2698F7 and radius 4 on each corner.
            Drawable strokeDrawable = HotelDrawableUtils.build_stroke_radius(0.5f, "#2698F7", 4f, 4f, 4f, 4f);
            moreDetailText.setBackground(strokeDrawable);
            moreDetailText.setText("更多" + title);
            moreDetailText.setVisibility(View.VISIBLE);
        } else {
            moreDetailText.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the icon list once; later calls keep the existing list.
     */
    private void loadHotDrawables() {
        if (ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 7) != null) {
            ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 7).accessFunc(7, new Object[0], this);
            return;
        }
        if (hotDrawables == null) {
            hotDrawables = new ArrayList<>();
            // The order here sets the rank icon, so index 0 holds the first icon and index 15 the
            // sixteenth.
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_one));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_two));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_three));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_four));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_five));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_six));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_seven));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_eight));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_nine));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_ten));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_eleven));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_twelve));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_thirteen));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_fourteen));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_fifteen));
            hotDrawables.add(getResources().getDrawable(R.drawable.hotel_hot_sixteen));
        }
    }

    /**
     * Pushes a fragment showing every keyword of the group for the current city; a null group does
     * nothing.
     */
    public void openAllKeyWordFragment(FilterGroup node) {
        if (ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 8) != null) {
            ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 8).accessFunc(8, new Object[]{node}, this);
            return;
        }
        if (node == null) {
            return;
        }
        HotelAllKeywordFragment keywordFragment = new HotelAllKeywordFragment();
        keywordFragment.setData(node);
        keywordFragment.setCity(viewModel.getState().getCity());
        // Added under the simple name of HotelKeywordSecondFilterFragment as its tag, the same tag
        // openSecondFilterGroup uses.
        CtripFragmentExchangeController.addFragment(((FragmentActivity) hostActivity).getSupportFragmentManager(), keywordFragment, HotelKeywordSecondFilterFragment.class.getSimpleName());
    }

    /**
     * Opens the second-level filter list for a group; types 2 and 41 get a new root group loaded
     * by search, other types get the group as passed.
     */
    public void openSecondFilterGroup(FilterGroup filterGroup) {
        if (ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 9) != null) {
            ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 9).accessFunc(9, new Object[]{filterGroup}, this);
            return;
        }
        // Returns without logging or navigation when the group or its view-model data is missing.
        if (filterGroup == null) {
            return;
        }
        // New root that will hold children fetched for types 2 and 41; other types leave it
        // unused.
        FilterGroup group = new HotelCommFilterRoot();
        FilterViewModelData viewData = (FilterViewModelData) filterGroup.getData();

        if (viewData == null) {
            return;
        }
        // The group type as an integer; it decides whether a search runs, which group is shown and
        // whether checkboxes are hidden.
        int type = StringUtil.toInt(viewData.realData.data.type);
        HotelDateViewModel checkWrap = viewModel.getState().getDateModel();
        HotelCity hotelCity = viewModel.getState().getCity();
        // Only types 2 and 41 build a search-backed group; the copied item keeps the source's
        // filter id and type.
        if (type == StringUtil.toInt("2") || type == StringUtil.toInt("41")) {
            FilterViewModelData filterViewModelData = new FilterViewModelData();
            HotelCommonFilterItem commonFilterItem = new HotelCommonFilterItem();
            filterViewModelData.realData = commonFilterItem;
            filterViewModelData.realData.data.filterID = viewData.realData.data.filterID;
            filterViewModelData.realData.data.type = viewData.realData.data.type;
            // Marks the new item as having children and clears subItems, so its children come only
            // from the asynchronous search.
            filterViewModelData.realData.operation.mode = 1;
            filterViewModelData.realData.extra.hasChild = true;
            filterViewModelData.realData.subItems = null;
            group.setData(filterViewModelData);
            // With no date model, the dates default to today for check-in and one day later for
            // check-out; field 5 is Calendar.DATE.
            if (checkWrap == null) {
                checkWrap = new HotelDateViewModel();
                Calendar Cal = DateUtil.getCurrentCalendar();
                checkWrap.checkInDate = DateUtil.getCalendarStrBySimpleDateFormat(Cal, 6);
                checkWrap.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(Cal, 5, 1), 6);
            }

            // Builds a common filter search from the city and the check-in and check-out strings.
            HotelCommonSearch search = FilterUtils.createCommonFilterSearch(hotelCity,
                    checkWrap.checkInDate,
                    checkWrap.checkOutDate);
            search.sourceFromTag = sourceFromTag;
            // Loads the root's children in the background; the new fragment below gets this same
            // root object.
            FilterUtils.setFilterGroupAsynchronous(group, search, hotelCity);
        }
        // Logs the group type for every call that passes the null checks, whether or not a search
        // ran.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        HotelActionLogUtil.logTrace("o_hotel_more", map);
        HotelKeywordSecondFilterFragment keywordSecondFilterFragment = new HotelKeywordSecondFilterFragment();
        // Same type test as above, so the fragment shows the search-backed root exactly when one
        // was built.
        if (type == StringUtil.toInt("2") || type == StringUtil.toInt("41")) {
            keywordSecondFilterFragment.setFilterGroup(group, hotelCity);
        } else {
            keywordSecondFilterFragment.setFilterGroup(filterGroup, hotelCity);
        }
        // Only type 2 hides the checkboxes; type 41 keeps them even though it also uses a
        // search-backed root.
        boolean settmNotShowCheckBoxUI = type == StringUtil.toInt("2");
        if (settmNotShowCheckBoxUI) {
            keywordSecondFilterFragment.setIsNotShowCheckBoxUI(true);
        }
        // Adds the fragment on the host activity's fragment manager, tagged with its own simple
        // class name.
        CtripFragmentExchangeController.addFragment(((FragmentActivity) hostActivity).getSupportFragmentManager(), keywordSecondFilterFragment, HotelKeywordSecondFilterFragment.class.getSimpleName());
    }

    /**
     * Opens a topic web page from a value shaped as "text|url", using only the part after the
     * first '|'.
     */
    private void openTopicPage(String value) {
        if (ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 10) != null) {
            ASMUtils.getInterface("defb4a11099ebd9eedcc8b48c355aff3", 10).accessFunc(10, new Object[]{value}, this);
            return;
        }
        // The dev trace is logged before the value is checked, so even an empty value records it.
        UBTLogUtil.logDevTrace("c_keywords_hotelcontent", null);
        /*value以[xxx|url]格式传入，取|之后的url*/
        if (TextUtils.isEmpty(value) || !value.contains("|") || !(value.length() > value.indexOf("|") + 1)) {
            return;
        }
        // Example: "name|path" gives "path"; any later '|' stays part of the url.
        String url = value.substring(value.indexOf("|") + 1);
        // Topic URLs need the inquiry cache bean from the session; if it is absent, no page opens.
        HotelInquireMainCacheBean cacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
        if (!TextUtils.isEmpty(url) && cacheBean != null) {
            // makeTopicJumpUrl combines the url with the cached inquiry state before the host
            // opens the H5 page.
            HotelUtils.goHotelH5Page(hostActivity, HotelUtils.makeTopicJumpUrl(url, cacheBean, 0, ""));
        }
    }
}
