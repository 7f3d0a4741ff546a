/*
 * Shows the hotel keyword start screen: a recent-search section, a hot-search section and a tabbed
 * pager of keyword categories. In onAttach it takes the host HotelKeywordActivity and a
 * HotelKeyWordViewModel scoped to that activity. onViewCreated wires the views and subscribes to
 * the view model's history group, hot group and node list, so data reaches the screen only through
 * those LiveData callbacks. The inner GroupViewHolder draws each group; a click on one of its
 * chips logs traces, then either opens an H5 topic page or hands the chosen keyword back to the
 * activity. Deleting history goes through a confirm dialog that clears the stored history and
 * posts a null group, which empties the recent section.
 */
package ctrip.android.hotel.view.UI.filter.keyword.HotelKeyWordNew;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.extension.span.HotelSpannedCompat;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.view.pressdown.HotelPressDownLinearLayout;
import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordActivity;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelKeyWordRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Needs a HotelKeywordActivity host, because onAttach casts to it. setShadowView may be called at
 * any time, since the scroll listener tolerates a null shadow.
 */
public class HotelKeywordGroupFragmentNew extends CtripServiceFragment {
    /**
     * Simple class name, used as the session tag that is cancelled in onDestroyView.
     */
    private static final String TAG = HotelKeywordGroupFragmentNew.class.getSimpleName();
    private LayoutInflater inflater;
    private HotelKeywordActivity activity;// 宿主activity
    private LinearLayout recentSearchedLayout;
    private LinearLayout hotSearchedLayout;
    private CtripLoadingLayout loadingLayout;
    private ScrollView keywordScrollView;
    private TabLayout tabLayout;// tab布局
    private HotelKeyWordViewPager viewPager;
    private HotelKeyWordPagerAdapter pagerAdapter;// adapter
    private HotelKeyWordRoot keyWordRoot;// 过滤条件
    private HotelCommonAdvancedFilterRoot filterRoot;// 过滤条件
    private HotelKeyWordViewModel viewModel;//数据源
    private int index = 0;
    private View shadowView;// 阴影view
    /**
     * Tag passed along when the clear-history confirm dialog is shown.
     */
    private String historyDeleteTag = "HOTEL_HISTORY_DELETE";

    /**
     * Retry action of the loading layout; it reloads keyword nodes through refreshUI.
     */
    private View.OnClickListener refreshListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshUI();
        }
    };

    /**
     * Binds one FilterGroup into a section view that holds a title, an optional icon and a
     * wrapping ParagraphLayoutKeyWord of item chips. A new holder is made on every render over the
     * same container view, so each bind must reset every view it touches.
     */
    private class GroupViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private ParagraphLayoutKeyWord paragraphLayout;

        private GroupViewHolder(View view) {
            titleView = view.findViewById(R.id.group_title_new);
            iconView = view.findViewById(R.id.group_icon_new);
            paragraphLayout = view.findViewById(R.id.filter_item_new);
            // Chips get 8dp gaps both across and down; align type 1 is passed to the layout as is.
            paragraphLayout.setHorizionMargin(DeviceUtil.getPixelFromDip(8));
            paragraphLayout.setVerticalMargin(DeviceUtil.getPixelFromDip(8));
            paragraphLayout.setAlignType(1);
        }

        public void bind(FilterGroup filterGroup, int recentOrSearch, HotelCity bindCity) {
            // Everything is hidden first, so a null group, a null city or a group with no children
            // leaves the whole section invisible rather than showing stale content.
            titleView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            paragraphLayout.setVisibility(View.GONE);

            if (filterGroup == null || bindCity == null || filterGroup.getChildren(false).size() <= 0) {
                return;
            }

            FilterViewModelData filterData = (FilterViewModelData) (filterGroup.getData());
            if (filterData != null && (filterData.realData.data.sceneBitMap & 8L) == 8L) {
            }
            FilterViewModelData data = (FilterViewModelData) (filterGroup.getData());
            // Missing data gives -1, which matches no group type below, so no delete icon is
            // shown.
            int type = data != null ? StringUtil.toInt(data.realData.data.type) : -1;

            iconView.setVisibility(View.GONE);
            titleView.setText(filterGroup.getDisplayName());
            titleView.setVisibility(View.VISIBLE);
            // Only the search-history group (type 33) gets the delete icon, and clicking it opens
            // the clear-history confirm dialog.
            if (type == StringUtil.toInt("33")) {// 搜索历史
                iconView.setImageResource(R.drawable.hotel_keyword_icon_delete);
                iconView.setVisibility(View.VISIBLE);
                iconView.setOnClickListener(deleteListener);
            }

            bindItems(filterGroup);
            // Items are built before this check, so the chip area shows only when buildItems added
            // at least one view.
            paragraphLayout.setVisibility(paragraphLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }

        void bindItems(FilterGroup filterGroup) {
            if (filterGroup == null) {
                return;
            }
            // Order matters: the old chips are dropped, the arrow view is set, and then setData
            // receives the new chip list.
            paragraphLayout.removeAllViews();
            initArrow();
            buildItems(filterGroup);
        }

        /**
         * Gives the paragraph layout a 14dp arrow image with 4dp padding on each side; what the
         * layout does with it is decided inside ParagraphLayoutKeyWord.
         */
        private void initArrow() {
            if (paragraphLayout == null) {
                return;
            }
            ImageView image = new ImageView(HotelKeywordGroupFragmentNew.this.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(
                    DeviceUtil.getPixelFromDip(14),
                    DeviceUtil.getPixelFromDip(14)));
            image.setPadding(DeviceUtil.getPixelFromDip(4), DeviceUtil.getPixelFromDip(4), DeviceUtil.getPixelFromDip(4), DeviceUtil.getPixelFromDip(4));
            Drawable drawable = getResources().getDrawable(R.drawable.hotel_expense_filter);
            image.setImageDrawable(drawable);
            paragraphLayout.setArrowView(image);
        }

        private void buildItems(FilterGroup filterGroup) {
            if (paragraphLayout == null || filterGroup == null) {
                return;
            }

            // The index i stored on each chip is its place in this list. Null nodes get no chip
            // but still use up an index, so ranks can skip numbers.
            List<FilterNode> nodes = filterGroup.getAllChildren();
            List<View> list = new ArrayList<>();
            for (int i = 0; i < nodes.size(); i++) {
                FilterNode node = nodes.get(i);
                HotelPressDownLinearLayout childLayout = (HotelPressDownLinearLayout) HotelKeywordGroupFragmentNew.this.inflater.inflate(R.layout.hotel_keyword_filter_item_layout, null);
                ImageView iconView = childLayout.findViewById(R.id.hotel_small_icon);
                TextView itemText = childLayout.findViewById(R.id.hotel_keyword_filter_text);

                if (node != null) {
                    StringBuilder textBuilder = new StringBuilder("");
                    int length = node.getDisplayName().length();
                    int bonusWidth = 0;
                    boolean isHotelType = false;
                    // Type 31 nodes show the hotel icon, and the icon counts as one extra
                    // character of width when deciding whether to cut the name.
                    if ("31".equals(((FilterViewModelData) node.getData()).realData.data.type)) {// 酒店
                        iconView.setImageResource(R.drawable.hotel_keyword_icon_hotel);
                        iconView.setVisibility(View.VISIBLE);
                        bonusWidth = 1;
                        isHotelType = true;
                    } else {
                        iconView.setVisibility(View.GONE);
                    }

                    // Names beyond the 12-character budget are cut and end in "...". A
                    // 12-character hotel name gives 12 + 1 = 13 > 12, so its first 10 characters
                    // plus "..." are shown. A 12-character non-hotel name gives 12 > 12, which is
                    // false, so it is shown whole. A 13-character non-hotel name shows 11
                    // characters plus "...".
                    if (length + bonusWidth > 12) {
                        if(isHotelType) {
                            textBuilder.append(node.getDisplayName().substring(0, 10));
                        }else{
                            textBuilder.append(node.getDisplayName().substring(0,11));
                        }
                        textBuilder.append("...");
                    } else {
                        textBuilder.append(node.getDisplayName().substring(0, length));
                    }
                    itemText.setText(textBuilder.toString());
                    // Chips without the icon get their own text padding; hotel chips keep the
                    // layout's padding.
                    if(!isHotelType){
                        itemText.setPadding(DeviceUtil.getPixelFromDip(8), DeviceUtil.getPixelFromDip(7),DeviceUtil.getPixelFromDip(7), DeviceUtil.getPixelFromDip(8));
                    }
                    itemText.setVisibility(View.VISIBLE);

                    // 点击事件
                    childLayout.setOnClickListener(itemClickListener);
                    // Position and node ride on view tags so that the single shared click listener
                    // can tell the chips apart.
                    childLayout.setTag(R.id.tag_view_position, i);
                    childLayout.setTag(R.id.tag_filterNode, node);
                    list.add(childLayout);
                }
            }
            paragraphLayout.setData(list);
        }

        /**
         * Shared by all chips of this holder. It logs the click twice, as an action trace and a
         * keyword click trace, with the chip's position as rank. It then reports the auto-complete
         * trace to the host activity and finally routes the keyword.
         */
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object position = v.getTag(R.id.tag_view_position);
                Object tag = v.getTag(R.id.tag_filterNode);
                // A view without a position tag is ignored, and one whose node tag is not a
                // FilterNode does nothing either.
                if (position == null) {
                    return;
                }
                if (tag instanceof FilterNode) {
                    FilterNode node = (FilterNode) tag;
                    int layoutPosition = (int)position;
                    FilterViewModelData viewModelData = (FilterViewModelData) node.getData();
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", viewModelData.realData.data.type);
                    map.put("id", viewModelData.realData.data.filterID);
                    map.put("name", viewModelData.realData.data.title);
                    map.put("rank", String.valueOf(layoutPosition));
                    HotelActionLogUtil.logTrace("c_keyword_click", map);
                    HotelLogUtil.logHotKeywordClickTrace(node, viewModel.getState().getCity(), layoutPosition);

                    // Stays 0 if parsing throws, and getModule(0) returns an empty module.
                    int type = 0;
                    try {
                        type = StringUtil.toInt(viewModelData.realData.data.type);
                    } catch (Exception e) {
                    }
                    String module = getModule(type);// 模块

                    // 上报大数据
                    if (HotelKeywordGroupFragmentNew.this.activity instanceof HotelKeywordActivity) {
                        activity.logActionTrace("o_hotel_inquire_keyword", HotelLogUtil.traceKeywordAutoCompleteClickLog(viewModelData.realData, viewModel.getState().getCity(), type, module, "", "", "", ""));
                    }

                    // 73类型关键词跳转H5主题页
                    if ("73".equals(String.valueOf(type))) {
                        openTopicPage(viewModelData.realData.data.value);
                    } else {
                        if (HotelKeywordGroupFragmentNew.this.activity instanceof HotelKeywordActivity) {
                            activity.returnKeywordResult((FilterViewModelData) node.getData());
                        }
                    }
                }
            }
        };
    }

    /**
     * Attached only to the search-history group's delete icon.
     */
    private View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showClearHistoryDialog(v);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a HotelKeywordActivity. The inflater is
        // taken from the host and used to build the chips.
        this.activity = (HotelKeywordActivity) activity;
        this.inflater = this.activity.getLayoutInflater();
        try {
            if (getActivity() != null) {
                // Scoped to the host activity, so any component that asks that activity's
                // ViewModelProvider for HotelKeyWordViewModel gets this same instance. A failure
                // here is swallowed and leaves viewModel null, which makes the observe methods do
                // nothing.
                viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(HotelKeyWordViewModel.class);
            }
        } catch (Exception e) {
        }

        // Uses the filter root held in the shared Session under "filterRoot", falls back to the
        // default root when it is absent or null, and then wraps it in a HotelKeyWordRoot.
        if (Session.getSessionInstance().hasAttribute("filterRoot")) {
            filterRoot = (HotelCommonAdvancedFilterRoot) Session.getSessionInstance().getAttribute("filterRoot");
        }
        if (filterRoot == null) {
            filterRoot = HotelCommonAdvancedFilterRoot.getDefaultFilterRoot();
        }
        keyWordRoot = new HotelKeyWordRoot(filterRoot, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_keyword_group_fragment_layout2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loadingLayout = view.findViewById(R.id.loading_layout);
        loadingLayout.setRefreashClickListener(refreshListener);
        keywordScrollView = view.findViewById(R.id.keyword_scrollview);
        // Any touch on the list hides the soft keyboard; returning false lets the ScrollView still
        // scroll.
        keywordScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(keywordScrollView.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        // Shows a top gradient shadow once content scrolls off the top and hides it at scroll 0.
        // The visibility checks avoid resetting the background on every scroll tick.
        keywordScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (keywordScrollView.getScrollY() == 0) {
                    if (shadowView != null && shadowView.getVisibility() != View.GONE) {
                        shadowView.setVisibility(View.GONE);
                    }
                } else {
                    if (shadowView != null && shadowView.getVisibility() != View.VISIBLE) {
                        shadowView.setBackground(HotelDrawableUtils.build_solid_14000000_to_00000000_270());
                        shadowView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The screen starts without the loading indicator; content comes from the observers
        // subscribed below.
        loadingLayout.removeProcess();
        recentSearchedLayout = view.findViewById(R.id.recent_searched);
        hotSearchedLayout = view.findViewById(R.id.hot_searched);
        tabLayout = view.findViewById(R.id.keyword_tabLayout);
        viewPager = view.findViewById(R.id.keyword_viewPager);
        // The tab indicator is a 3dp left-to-right blue gradient with 2dp corners.
        HotelKeyWordTintDrawable drawable = new HotelKeyWordTintDrawable();
        drawable.setColors(new int[]{Color.parseColor("#00A7FA"), Color.parseColor("#0076F5")});
        drawable.setCornerRadius(DeviceUtil.getPixelFromDip(2));
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        tabLayout.setSelectedTabIndicatorHeight(DeviceUtil.getPixelFromDip(3));
        tabLayout.setSelectedTabIndicator(drawable);
        // Selected tabs get size-14 dark text with the bold flag set, and unselected tabs get
        // lighter text without it. The text is trimmed before it is rebuilt as a spannable.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    UBTLogUtil.logDevTrace("o_keyword_click_type", null);
                    tab.setText(HotelSpannedCompat.getSpannable(tab.getText().toString().trim(), 14, "#333333", true));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    tab.setText(HotelSpannedCompat.getSpannable(tab.getText().toString().trim(), 14, "#666666", false));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Subscriptions come last, after every view they write to has been found. LiveData hands
        // an already held value to a new observer once its owner is active.
        observeRecentGroup();
        observeHotGroup();
        observeKeywords();
    }

    /**
     * 订阅最近搜索的关键字组
     */
    private void observeRecentGroup() {
        if (viewModel != null && getActivity() != null) {
            // Observed with the host activity as lifecycle owner, so updates follow the activity's
            // lifecycle.
            viewModel.getHistoryGroup().observe(getActivity(), new Observer<FilterGroup>() {
                @Override
                public void onChanged(FilterGroup filterGroup) {
                    dispatchRecentGroup(filterGroup);
                }

                public void dispatchRecentGroup(FilterGroup group) {
                    HotelKeywordGroupFragmentNew.this.renderRecentGroup(group);
                }
            });
        }
    }

    /**
     * 订阅热搜关键字组
     */
    private void observeHotGroup() {
        if (viewModel != null && getActivity() != null) {
            viewModel.getKeywordGroup().observe(getActivity(), new Observer<FilterGroup>() {
                @Override
                public void onChanged(FilterGroup filterGroup) {
                    dispatchHotGroup(filterGroup);
                }

                public void dispatchHotGroup(FilterGroup group) {
                    HotelKeywordGroupFragmentNew.this.renderHotGroup(group);
                }
            });
        }
    }

    /**
     * 订阅关键字
     */
    private void observeKeywords() {
        if (viewModel != null && getActivity() != null) {
            viewModel.getNodes().observe(getActivity(), new Observer<List<FilterNode>>() {
                @Override
                public void onChanged(List<FilterNode> filterNodes) {
                    dispatchNodes(filterNodes);
                }

                public void dispatchNodes(List<FilterNode> nodes) {
                    // Exceptions from building tabs are caught and counted as a metric, which
                    // leaves the previous tabs in place.
                    try {
                        HotelKeywordGroupFragmentNew.this.setupTabs(nodes);
                    } catch (Exception e) {
                        Map<String, Object> map = new HashMap<>();
                        UBTLogUtil.logMetric("o_hotel_keyword_exception", 1, map);
                    }
                }
            });
        }
    }

    /**
     * 渲染最近搜索关键字组
     */
    private void renderRecentGroup(FilterGroup group) {
        // Builds a new holder over the recent section's view each time. The city comes from the
        // view model state, and a null city hides the section.
        new GroupViewHolder(recentSearchedLayout).bind(group, 0, viewModel.getState().getCity());
    }

    /**
     * 渲染热搜关键字组
     */
    private void renderHotGroup(FilterGroup group) {
        // Same as the recent section, but over the hot-search container.
        new GroupViewHolder(hotSearchedLayout).bind(group, 1, viewModel.getState().getCity());
    }

    /**
     * 展示关键字组
     * @param nodes         FilterNode们，关键字
     */
    private void setupTabs(List<FilterNode> nodes) {
        if (HotelKeywordGroupFragmentNew.this.getActivity() == null) {
            return;
        }
        // A null or empty list returns early and keeps any tabs already shown.
        if (CollectionUtils.isListEmpty(nodes)) {
            return;
        }

        pagerAdapter = new HotelKeyWordPagerAdapter(getChildFragmentManager(), nodes);
        viewPager.setAdapter(pagerAdapter);// 设置viewpager数据
        // Keeps every page alive; with 5 keyword nodes, all 5 child pages stay created while the
        // user swipes.
        viewPager.setOffscreenPageLimit(nodes.size());//使ViewPager保存对应数量的view
        // Tabs are built from the adapter's page titles, and scrollable mode lets many categories
        // run past the screen width.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 刷新
     */
    public void refreshUI() {
        // The loading view is removed as soon as loadKeywordNodes returns. New data reaches the
        // screen through the LiveData observers.
        loadingLayout.showProcess();
        requestData();
        loadingLayout.removeProcess();
    }

    /**
     * 重新加载关键字数据
     */
    private void requestData() {
        // Assumes viewModel is non-null. Results arrive through getNodes and the group LiveData,
        // not through a return value.
        viewModel.loadKeywordNodes();
    }

    /**
     * Set by the host; the scroll listener checks for null, so it may be left unset.
     */
    public void setShadowView(View shadow) {
        this.shadowView = shadow;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the base service fragment to cancel other sessions under TAG once the view is gone.
        cancelOtherSession(TAG, null);
    }

    /**
     * 清空搜索历史弹窗提示
     */
    private void showClearHistoryDialog(View deleteIcon) {
        // The view is only checked for null; it plays no other part in the dialog.
        if (deleteIcon == null) {
            return;
        }
        CtripDialogCallBackContainer callbackContainer = new CtripDialogCallBackContainer();
        // On confirm, the stored history for the state's history key is deleted and then a null
        // group is posted. The recent-group observer then binds null, which hides the whole
        // section.
        callbackContainer.positiveClickCallBack = new CtripDialogHandleEvent() {
            @Override
            public void callBack() {
                // 日志
                UBTLogUtil.logDevTrace("o_clean_search_history_confirm", null);

                HotelDBUtils.cleanSearchHistoryOfHotel(viewModel.getState().getSearchHistoryKey());

                // 日志
                UBTLogUtil.logDevTrace("c_clean_search_history", null);
                viewModel.getHistoryGroup().postValue(null);
            }
        };
        callbackContainer.negativeClickCallBack = new CtripDialogHandleEvent() {
            @Override
            public void callBack() {
                // 日志
                UBTLogUtil.logDevTrace("o_clean_search_history_cancel", null);
            }
        };
        // Cancel is the negative button and confirm is the positive one, matching the callbacks
        // set above.
        HotelUtils.showExcuteDialog(historyDeleteTag, "取消", "确认", "确认删除全部历史记录？", "", true, true, callbackContainer, getActivity());
    }

    /**
     * 点击主题关键字打开H5页面
     */
    private void openTopicPage(String value) {
        UBTLogUtil.logDevTrace("c_keywords_hotelcontent", null);
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // Keeps the text after the first "|": "abc|xyz" gives "xyz". A value with no "|" is used
        // whole, because indexOf returns -1 and -1 + 1 = 0. A value ending in "|" gives an empty
        // topic, which opens nothing.
        String topic = value.substring(value.indexOf("|") + 1);
        // A topic page opens only when the session also holds the inquire cache bean, which
        // makeTopicJumpUrl takes together with the topic.
        final HotelInquireMainCacheBean inquireMainCacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
        if (!TextUtils.isEmpty(topic) && inquireMainCacheBean != null) {
            HotelUtils.goHotelH5Page(activity, HotelUtils.makeTopicJumpUrl(topic, inquireMainCacheBean, 0, ""));
        }
    }

    /**
     * 获取module
     * @param type 关键字类型
     */
    public static String getModule(int type) {
        String module = "";
        switch (type) {
            case 1:// feature
                module = "特色";
                break;
            case 2:// brand
                module = "品牌";
                break;
            case 8:// business
                module = "商业区";
                break;
            case 9:// districts
                module = "行政区";
                break;
            case 10:// airport_bus
                module = "机场车站";
                break;
            case 11:// subway
                module = "地铁站";
                break;
            case 18://spot
                module = "景点";
                break;
            case 30:// hot keyword
                module = "热搜关键字";
                break;
            case 45:// around
                module = "周边";
                break;
            case 33:// search history
                module = "搜索历史";
                break;
        }
        return module;
    }
}
